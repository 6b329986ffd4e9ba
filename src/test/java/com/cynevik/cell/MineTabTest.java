/*
 * Checks the Mine tab in its two states. Logged in, the tab shows the profile loaded from the
 * server. With the saved token overwritten, tapping the tab starts LoginActivity instead. Both
 * tests launch through main, which starts the server first.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynevik.cell.business.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.business.BusinessUtils;

/** The Mine tab (FragmentFour): the user's profile from the server, or the login page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest {

    private static Activity main() {
        AppDriver.server();
        return AppDriver.launchMain();
    }

    @Test
    public void mineShowsTheUsersProfile() {
        AppDriver.logIn("13800000002");
        Activity main = main();
        AppDriver.tap(main.findViewById(R.id.ll_mine));
        // The result is kept and asserted after show, so the tab is passed to show even if the
        // profile never loads.
        boolean shown = AppDriver.waitFor(() -> AppDriver.find(main.getWindow().getDecorView(), "细胞ID：10009001") != null);
        AppDriver.show("mine", main.getWindow().getDecorView());
        assertTrue(shown);
    }

    @Test
    public void mineWithoutLoginOpensLogin() {
        // The token is overwritten before the main screen starts, so the tab tap finds it as saved
        // here.
        BusinessUtils.saveToken("");
        Activity main = main();
        // Starts recorded during launch are cleared, so the Intent read next can only come from
        // the tab tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.tap(main.findViewById(R.id.ll_mine));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
