package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cynevik.cell.business.boot.SplashActivity;
import com.cynevik.cell.business.info.InfoDetailActivity;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mall.BrandActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

import app.cell.core.config.PrefKeys;

/**
 * A deep link given to the launcher opens, once the main screen is up, the screen that
 * MainActivity.handleSchemeData routes its path to, filled from the stub server.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DeepLinkTest {

    @Parameters(name = "{0}")
    public static List<Object[]> links() {
        return Arrays.asList(new Object[][]{
                {"/commodity/details?id=1001", GoodsDetailActivity.class},
                {"/store/details?id=2001", StoreDetailActivity.class},
                {"/goods/brand?id=3001", BrandActivity.class},
                {"/info/details?id=7001", InfoDetailActivity.class},
                {"/dynamic/details?id=5001&type=0", ImageDetailActivity.class},
        });
    }

    private final String link;
    private final Class<? extends Activity> screen;

    public DeepLinkTest(String link, Class<? extends Activity> screen) {
        this.link = link;
        this.screen = screen;
    }

    @Test
    public void linkOpensItsScreen() {
        AppDriver.server();
        MMKV.defaultMMKV().encode(PrefKeys.AGREEMENT_ACCEPTED, true);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("cell://app" + link))
                .setClassName("com.cynevik.cell", SplashActivity.class.getName());
        Activity splash = AppDriver.launch(view);
        // the splash goes on to the ad page; the main screen then routes the stored link
        AppDriver.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        shadowOf(splash).getNextStartedActivity();

        Activity main = AppDriver.launch(new Intent(view).setData(null)
                .setClassName("com.cynevik.cell", MainActivity.class.getName()));
        Intent routed = shadowOf(main).getNextStartedActivity();
        assertNotNull(routed);
        assertEquals(screen.getName(), routed.getComponent().getClassName());
        Activity opened = AppDriver.launch(routed);
        AppDriver.waitFor(() -> false);
        assertEquals(screen, opened.getClass());
    }
}
