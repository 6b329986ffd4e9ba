/*
 * Checks the login gate on the main screen's publish button through the activity it starts.
 * publishFromMain starts the server, launches MainActivity, clears what has started so far and
 * taps llPublish. It then returns the class of the next activity the application started. Each
 * test sets the login state first and expects LoginActivity when signed out and PublishActivity
 * when signed in.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynevik.cell.business.login.LoginActivity;
import com.cynevik.cell.business.publish.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.business.BusinessUtils;

/** The @LoginRequired gate on the main screen's publish button (woven LoginFilterAspect). */
@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {

    private static String publishFromMain() {
        AppDriver.server();
        Activity main = AppDriver.launch(new Intent()
                .setClassName("com.cynevik.cell", MainActivity.class.getName()));
        // Clearing drops whatever the main screen started while launching, so the next intent is
        // the one the tap caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.tap(main.findViewById(R.id.llPublish));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If the tap started nothing, started is null and this line throws.
        return started.getComponent().getClassName();
    }

    @Test
    public void publishWithoutLoginOpensLogin() {
        BusinessUtils.saveToken("");
        assertEquals(LoginActivity.class.getName(), publishFromMain());
    }

    @Test
    public void publishWhenLoggedInOpensPublisher() {
        AppDriver.logIn("13800000001");
        assertEquals(PublishActivity.class.getName(), publishFromMain());
    }
}
