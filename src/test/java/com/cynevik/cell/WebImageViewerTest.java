package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.business.imagescan.ImageScanActivity;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.business.BusinessUtils;
import app.network.api.ApiClient;

/**
 * The image viewers of the Mine tab: the avatar opens the big-image preview, the profile
 * background opens the image scan screen (with the replace button, as it is the user's own), where
 * a new background is uploaded and kept on the profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebImageViewerTest {

    @Test
    public void mineTabOpensTheBackgroundViewerAndTheAvatarPreview() throws Exception {
        AppDriver.logIn("13800000047");
        Activity main = AppDriver.launchMain();
        AppDriver.tap(main.findViewById(R.id.ll_mine));
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(main.getWindow().getDecorView(), "细胞ID：10009001") != null));

        // the avatar first: the background viewer opens with a scene transition, which the test's
        // runtime never ends, so the Mine tab stays hidden behind it
        AppDriver.tap(main.findViewById(R.id.ivUserHead));
        Dialog preview = AppDriver.dialog();
        assertTrue(preview.isShowing());
        assertTrue(AppDriver.texts(preview.getWindow().getDecorView()).contains("1/1"));
        preview.dismiss();

        AppDriver.tap(main.findViewById(R.id.ivClick));
        Activity scan = AppDriver.next(main);
        assertTrue(scan instanceof ImageScanActivity);
        ViewPager pages = scan.findViewById(R.id.vp_image_list);
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.tvReplace).getVisibility());
        ImageView page = (ImageView) pages.getChildAt(0);
        assertTrue(AppDriver.waitFor(() -> page.getDrawable() != null));

        // replacing it: the picture picked in the gallery is uploaded and becomes the profile's backImg on the server
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppDriver.longAfterLastTap();
        AppDriver.tap(scan.findViewById(R.id.tvReplace));
        ShadowActivity.IntentForResult picker = shadowOf(scan).getNextStartedActivityForResult();
        assertNotNull(picker);
        shadowOf(scan).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(UploadTest.picture("background.png")))));
        assertTrue(AppDriver.waitFor(() -> String.valueOf(BusinessUtils.getUserInfo().getBackImg()).startsWith("userTop_image/")));
        UserInfoBean onServer = AppDriver.fetch((BaseNetCallBack<UserInfoBean> answer) -> new ApiClient().getUserInfo(answer));
        assertEquals(BusinessUtils.getUserInfo().getBackImg(), onServer.getBackImg());
        AppDriver.tap(scan.findViewById(R.id.ivCancel));
        assertTrue(scan.isFinishing());
    }
}
