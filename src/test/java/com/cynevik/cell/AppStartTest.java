package com.cynevik.cell;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.business.boot.GuidePageActivity;
import com.cynevik.cell.business.boot.SplashActivity;
import com.cynevik.cell.business.login.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from the launcher, as a device would, against the stub server: the agreement,
 * the ad, the guide, the login by SMS code, then the main screen. It prints each screen it
 * reaches and writes a picture of it to target/screens. With -Dcell.link=cell://app/PATH?id=…
 * the launch Intent carries that deep link, and the screen the app routes it to is shown last.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static final String PHONE = "13800000000";

    @Test
    public void launcherReachesMallTab() {
        AppDriver.server();
        String link = System.getProperty("cell.link", "");
        Intent intent = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClassName("com.cynevik.cell", SplashActivity.class.getName());
        Activity screen = AppDriver.launch(intent);

        Dialog agreement = AppDriver.dialog();
        assertNotNull("first launch shows the agreement", agreement);
        AppDriver.show("01-agreement", agreement.getWindow().getDecorView());
        assertTrue(AppDriver.click(agreement.getWindow().getDecorView(), "同意"));

        for (int step = 2; step < 12 && !(screen instanceof MainActivity); step++) {
            View root = screen.getWindow().getDecorView();
            if (screen instanceof PhoneLoginActivity) {
                // the code is read from the stub server, as a phone would receive it
                AppDriver.logInOnPage(screen, PHONE);
            } else if (screen instanceof GuidePageActivity) {
                // swipe to the last guide page, then enter
                ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(2);
                AppDriver.idle();
                assertTrue(AppDriver.click(root, "立即体验"));
            }
            screen = nextScreen(screen, step);
        }
        assertTrue(screen instanceof MainActivity);
        // The routed screen of a deep link, or the mall tab
        Activity main = screen;
        AppDriver.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                || AppDriver.find(main.getWindow().getDecorView(), "商城") != null);
        if (!link.isEmpty()) {
            screen = nextScreen(screen, 12);
        }
    }

    private static Activity nextScreen(Activity current, int step) {
        AppDriver.waitFor(() -> {
            AppDriver.advance(500);
            return shadowOf(current).peekNextStartedActivity() != null;
        });
        Activity next = AppDriver.next(current);
        assertNotNull("no screen after " + current.getClass().getSimpleName(), next);
        AppDriver.waitFor(() -> false);
        AppDriver.show(String.format("%02d-%s", step, next.getClass().getSimpleName()),
                next.getWindow().getDecorView());
        return next;
    }
}
