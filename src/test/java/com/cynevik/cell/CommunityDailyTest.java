/*
 * Follows the daily-task entry of the community tab. The test waits for the tvRead badge, taps
 * clDaily and expects GoldDialActivity. Its WebView must have loaded a URL that carries the user's
 * token. The page's bridge call is then made by hand, through the interface registered as
 * "BusinessBridgeModule", and the dial must close. findWebView finds the WebView inside the dial's
 * view tree.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.cynevik.cell.base.GoldDialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.business.BusinessUtils;
import app.core.JsBridge;

/** Daily tasks: the community tab's badge from the server, the gold dial page it opens, and a task that leads back to the community. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityDailyTest {

    @Test
    public void dailyEntryOpensTheGoldDial() {
        AppDriver.logIn("13800000002");
        MainActivity main = AppDriver.launchMain();
        AppDriver.tap(main.findViewById(R.id.ll_home));
        // Runs the work queued by the tab switch before the COMMUNITY fragment is looked up by its
        // tag.
        AppDriver.advance(1000);
        Fragment community = main.getSupportFragmentManager().findFragmentByTag("COMMUNITY");
        // a finished task's reward waits, so the badge shows
        assertTrue(AppDriver.waitFor(() -> community.getView().findViewById(R.id.tvRead).getVisibility() == View.VISIBLE));

        AppDriver.tap(community.getView().findViewById(R.id.clDaily));
        Activity dial = AppDriver.next(main);
        assertEquals(GoldDialActivity.class, dial.getClass());
        WebView web = findWebView(dial.getWindow().getDecorView());
        // The token must be in the loaded URL, as built from BusinessUtils.getToken; contains()
        // lets other query parameters vary.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("token=" + BusinessUtils.getToken()));

        // the page's "browse the community" task: the dial closes
        ((JsBridge) shadowOf(web).getJavascriptInterface("BusinessBridgeModule")).callNative("growthLogStatusMsg", "{\"type\":2}");
        // Lets anything the bridge call queued run before isFinishing is checked.
        AppDriver.idle();
        assertTrue(dial.isFinishing());
    }

    /**
     * Depth-first search in child order; returns the first WebView found, or null if the tree has
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
