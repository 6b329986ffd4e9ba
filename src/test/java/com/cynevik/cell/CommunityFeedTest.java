/*
 * Checks the recommend feed of the community tab and a like. The test reads post 5004's praiseNum
 * from the stub server before the app starts. It waits for the post "星空系列发售" in the feed and taps
 * the like control in that post's row. The server's count must then be one higher: for example, 10
 * before means 11 after.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The community tab (FragmentOne): the recommend feed from the server, and liking a post there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityFeedTest {

    @Test
    public void communityFeedShowsPostsAndLikes() {
        AppDriver.logIn("13800000002");
        int likes = AppDriver.server().getPost("5004").get("praiseNum").getAsInt();
        Activity main = AppDriver.launchMain();
        AppDriver.tap(main.findViewById(R.id.ll_home));
        AppDriver.advance(1000);
        View root = main.getWindow().getDecorView();
        boolean shown = AppDriver.waitFor(() -> AppDriver.find(root, "星空系列发售") != null);
        AppDriver.show("community", root);
        assertTrue(shown);

        // The row is taken as the title's direct parent, so llLike must be found inside that same
        // parent.
        View row = (View) AppDriver.find(root, "星空系列发售").getParent();
        AppDriver.tap(row.findViewById(R.id.llLike));
        AppDriver.waitFor(() -> AppDriver.server().getPost("5004").get("praiseNum").getAsInt() == likes + 1);
        // The wait's result is ignored; this assertion reports both counts when the server did not
        // reach likes + 1.
        assertEquals(likes + 1, AppDriver.server().getPost("5004").get("praiseNum").getAsInt());
    }
}
