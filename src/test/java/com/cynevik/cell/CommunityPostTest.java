/*
 * Opens the picture post 5001 straight from the main screen, with "from_recommend_dynamic" as its
 * source. The test waits for the existing comment "好看！" and sends a new comment through the
 * comment popup. The new text must then appear in the page's list. Finally it clicks the post's
 * linked goods and checks the Intent that click starts.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A picture post (ImageDetailActivity): its content and comments from the server, and a new comment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityPostTest {

    @Test
    public void commentOnAPicturePost() {
        AppDriver.logIn("13800000002");
        Activity main = AppDriver.launchMain();
        ImageDetailActivity.start(main, "5001", "from_recommend_dynamic");
        Activity detail = AppDriver.next(main);
        View root = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "好看！") != null));

        AppDriver.tap(detail.findViewById(R.id.clComment));
        // The comment box is a dialog, and it is expected to be showing right after the tap.
        View popup = AppDriver.dialog().getWindow().getDecorView();
        ((EditText) popup.findViewById(R.id.et_comment1)).setText("想要同款");
        AppDriver.tap(popup.findViewById(R.id.tvSend));
        // The new comment counts only once the page lists it, after the send has gone through the
        // server.
        boolean shown = AppDriver.waitFor(() -> AppDriver.find(root, "想要同款") != null);
        AppDriver.show("post-detail", root);
        assertTrue(shown);

        // the post's linked goods, and its page
        assertTrue(AppDriver.clickItem(root, "星空系列手办"));
        // getNextStartedActivity takes the Intent off the post page's queue; its "id" extra
        // carries the goods id, here 1001.
        Intent goods = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1001", goods.getStringExtra("id"));
    }
}
