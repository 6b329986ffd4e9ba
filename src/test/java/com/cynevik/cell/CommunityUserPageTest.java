/*
 * Both tests open the home page of member 9002 from the main screen for a logged-in account and
 * wait for the profile's cell ID line. The first test follows back through the button found by its
 * label, then opens the follow list of 9001 and expects the member there. The second test blocks
 * the member through the page menu's dialog and expects them on the blacklist.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cynevik.cell.business.mine.BlackListActivity;
import com.cynevik.cell.business.mine.FollowActivity;
import com.cynevik.cell.business.mine.PersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A member's home page (PersonalInfoActivity): profile and posts, follow, the user's follow list, blocking. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CommunityUserPageTest {

    @Test
    public void followAMemberFromTheirPage() {
        AppDriver.logIn("13800000002");
        Activity main = AppDriver.launchMain();
        PersonalInfoActivity.launch(main, "9002", "from_main_follow");
        Activity page = AppDriver.next(main);
        View root = page.getWindow().getDecorView();
        // Waiting for both the ID line and a post title means the profile and its post list have
        // both been drawn.
        boolean shown = AppDriver.waitFor(() -> AppDriver.find(root, "细胞ID：10009002") != null && AppDriver.find(root, "新入手的手办") != null);
        AppDriver.show("user-page", root);
        assertTrue(shown);

        // 9002 follows this user already, so the button offers to follow back
        TextView follow = (TextView) AppDriver.find(root, "回关");
        // The same view is kept and watched for its new label, because after the tap its text no
        // longer matches the 回关 it was found by.
        AppDriver.tap(follow);
        AppDriver.waitFor(() -> "互相关注".contentEquals(follow.getText()));
        assertEquals("互相关注", follow.getText().toString());

        // FollowActivity is opened for user 9001 straight from the main screen; the member just
        // followed must then be listed there.
        FollowActivity.start(main, "9001");
        Activity list = AppDriver.next(main);
        boolean listed = AppDriver.waitFor(() -> AppDriver.find(list.getWindow().getDecorView(), "手办达人") != null);
        AppDriver.show("my-follows", list.getWindow().getDecorView());
        assertTrue(listed);
    }

    @Test
    public void blockAMemberFromTheirPageAndSeeThemBlacklisted() {
        AppDriver.logIn("13800000002");
        Activity main = AppDriver.launchMain();
        PersonalInfoActivity.launch(main, "9002", "from_main_follow");
        Activity page = AppDriver.next(main);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(page.getWindow().getDecorView(), "细胞ID：10009002") != null));
        // The menu opens a dialog; idle() lets it show before AppDriver.dialog() returns it.
        AppDriver.tap(page.findViewById(R.id.iv_menu));
        AppDriver.idle();
        // tvLahei is the block entry of that dialog.
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.tvLahei));
        // The block is done once the toast reads 已拉黑, so the blacklist is opened only after that.
        assertTrue(AppDriver.waitFor(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast())));

        // The blacklist is started from the user page and returned by next(page).
        BlackListActivity.start(page);
        Activity blacklist = AppDriver.next(page);
        boolean listed = AppDriver.waitFor(() -> AppDriver.find(blacklist.getWindow().getDecorView(), "手办达人") != null);
        AppDriver.show("blacklist-blocked", blacklist.getWindow().getDecorView());
        assertTrue(listed);
    }
}
