package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.business.imagescan.ImageScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The image viewers of the Mine tab: the avatar opens the big-image preview, the profile
 * background opens the image scan screen (with the replace button, as it is the user's own; the
 * replacement is uploaded in UploadTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebImageViewerTest {

    @Test
    public void mineTabOpensTheBackgroundViewerAndTheAvatarPreview() {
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

        AppDriver.tap(scan.findViewById(R.id.ivCancel));
        assertTrue(scan.isFinishing());
    }
}
