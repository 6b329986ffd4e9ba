/*
 * Tests of MainActivity apart from its tabs, against the test server. The badge test reads the
 * unread total from the server and expects the same number in tvRead once the badge is visible.
 * The back test presses back with a real sleep in between, since the app times the presses by the
 * wall clock. The link test keeps a MainActivity running, sends a link to SplashActivity, then
 * delivers a new intent to that instance and expects the store screen.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cynevik.cell.business.boot.SplashActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.business.BusinessUtils;
import app.cell.core.config.PrefKeys;
import app.network.api.ApiClient;

/** MainActivity beyond its tabs: the message badge, the double-back exit, links while running. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Shared by the tests; the link test copies it before passing it to newIntent.
     */
    private static final Intent MAIN = new Intent().setClassName("com.cynevik.cell", MainActivity.class.getName());

    @Test
    public void badgeShowsTheUnreadCountOfTheServer() {
        AppDriver.logIn("13900000121");
        // The expected number is read from the server through ApiClient, not written into the
        // test; total > 0 gives the badge something to show.
        int total = AppDriver.fetch(new ApiClient()::getMessageHome).getTotalNum();
        assertTrue(total > 0);

        Activity main = AppDriver.launch(MAIN);
        TextView badge = main.findViewById(R.id.tvRead);
        // The badge is polled until visible, because the count arrives after launch.
        assertTrue(AppDriver.waitFor(() -> badge.getVisibility() == View.VISIBLE));
        assertEquals(String.valueOf(total), badge.getText().toString());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        AppDriver.server();
        BusinessUtils.saveToken("");
        Activity main = AppDriver.launch(MAIN);
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // too late (the app reads the wall clock): the first press is forgotten, the hint shows again
        ShadowToast.reset();
        // 2100 ms is just past the two-second window, so the first press no longer counts and the
        // hint shows again.
        sleep(2100);
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Pressed again at once, within the window, so the screen finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void linkWhileRunningIsRoutedByTheRunningMainScreen() {
        AppDriver.server();
        BusinessUtils.saveToken("");
        MMKV.defaultMMKV().encode(PrefKeys.AGREEMENT_ACCEPTED, true);
        // The controller is kept so that newIntent can later reach this same instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, MAIN).setup();
        MainActivity main = controller.get();
        AppDriver.idle();
        // Drops what the main screen started during setup, so any intent found later comes from
        // the link.
        shadowOf(main).clearNextStartedActivities();

        // the link reaches the launcher, which keeps it and goes on towards the main screen
        Activity splash = AppDriver.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("cell://app/store/details?id=2001"))
                .setClassName("com.cynevik.cell", SplashActivity.class.getName()));
        // The splash has taken the link once it starts its next activity.
        AppDriver.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Clearing the application's starts removes the splash's own one, so it cannot be taken
        // for the routed screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The running screen gets the plain main intent with no link; /store/details must come out
        // as StoreDetailActivity from the link the splash kept.
        controller.newIntent(new Intent(MAIN));
        Intent routed = shadowOf(main).getNextStartedActivity();
        assertNotNull(routed);
        assertEquals(StoreDetailActivity.class.getName(), routed.getComponent().getClassName());
    }

    /**
     * A blocking wall-clock pause; the back-press timing it serves is not under Robolectric's
     * clock.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it; the sleep may then end early.
            Thread.currentThread().interrupt();
        }
    }
}
