package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cynevik.cell.base.GoldDialActivity;
import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.business.active.ActivePageActivity;
import com.cynevik.cell.business.boot.SplashActivity;
import com.cynevik.cell.business.cellreward.CellRewardWebActivity;
import com.cynevik.cell.business.info.InfoDetailActivity;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mall.BrandActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.IPActivity;
import com.cynevik.cell.business.mall.SaleThisWeekActivity;
import com.cynevik.cell.business.mall.SellDetailActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.seckill.SecKillWebActivity;
import com.cynevik.cell.business.topic.TopicDetailActivity;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

import app.cell.core.config.PrefKeys;
import app.constants.AppConstants;

/**
 * A deep link given to the launcher opens, once the main screen is up, the screen that
 * MainActivity.handleSchemeData routes its path to, with the extras that screen reads (space
 * separated key=value pairs; a value ending in "*" is a part of the extra). The screens
 * themselves are tested with their jobs.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * The name pattern {0} labels each run with its link path.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> links() {
        // Each row is the link path, the expected screen and the expected extras. For
        // /dynamic/details, type=0 expects ImageDetailActivity and type=1 expects TikTok1Activity
        // with jsonData holding "id":"5002", so type picks the screen. The welfare rows join an
        // AppConstants URL with the id, as /welfare/detail?id=41 expecting welfareDetailUrl
        // followed by 41.
        return Arrays.asList(new Object[][]{
                {"/commodity/details?id=1001", GoodsDetailActivity.class, "id=1001"},
                {"/store/details?id=2001", StoreDetailActivity.class, "id=2001"},
                {"/goods/brand?id=3001", BrandActivity.class, "brandId=3001"},
                {"/info/details?id=7001", InfoDetailActivity.class, "id=7001"},
                {"/dynamic/details?id=5001&type=0", ImageDetailActivity.class, "id=5001 type=from_main"},
                {"/dynamic/details?id=5002&type=1", TikTok1Activity.class, "fromType=from_main jsonData=\"id\":\"5002\"*"},
                {"/goldDial", GoldDialActivity.class, "type=from_scheme url=https://app.example/share/#/goldDial?token=*"},
                {"/daily", GoldDialActivity.class, "type=from_scheme"},
                {"/wf/home?exhId=31&to=welcome", WFWebActivity.class, "url=exhId=31&to=welcome"},
                {"/wf/home?exhId=31&to=shop&id=2001", WFWebActivity.class, "url=exhId=31&to=shop&shopId=2001"},
                {"/welfare/home", CellRewardWebActivity.class, "url=" + AppConstants.welfareIndexUrl},
                {"/welfare/detail?id=41", CellRewardWebActivity.class, "url=" + AppConstants.welfareDetailUrl + "41"},
                {"/welfare/firstPrizeDetail?id=42", CellRewardWebActivity.class, "url=" + AppConstants.firstPrizeDetailUrl + "42"},
                {"/welfare/secKill?id=SK1", SecKillWebActivity.class, "url=https://app.mall.example/welfare-h5/#/secondsKill?isShare=2&code=SK1"},
                {"/welfare/promotionPage?id=43", ActivePageActivity.class, "url=https://app.mall.example/welfare-h5/#/promotionPage?isShare=2&id=43"},
                {"/goods/group?id=T1", SaleThisWeekActivity.class, "tagCode=T1 desc= title="},
                {"/goods/ip?id=51", IPActivity.class, "ipId=51"},
                {"/goods/details?id=1002", SellDetailActivity.class, "id=1002"},
                {"/goods/details/help?id=1002&userId=9001", SellDetailActivity.class, "id=1002 userId=9001"},
                {"/topic/details?id=61", TopicDetailActivity.class, "id=61"},
        });
    }

    private final String link;
    /**
     * The activity class the routed intent must name.
     */
    private final Class<? extends Activity> screen;
    /**
     * The expected extras, in the key=value format the class comment describes.
     */
    private final String extras;

    /**
     * The runner calls this once per row of links(), with the row's three values in order.
     */
    public DeepLinkTest(String link, Class<? extends Activity> screen, String extras) {
        this.link = link;
        this.screen = screen;
        this.extras = extras;
    }

    @Test
    public void linkOpensItsScreen() {
        AppDriver.server();
        // a signed-in user: the exhibition link needs one
        AppDriver.logIn("13800000045");
        // The agreement flag is written to the default MMKV store before the launcher starts.
        MMKV.defaultMMKV().encode(PrefKeys.AGREEMENT_ACCEPTED, true);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("cell://app" + link))
                .setClassName("com.cynevik.cell", SplashActivity.class.getName());
        Activity splash = AppDriver.launch(view);
        // the splash goes on to the ad page; the main screen then routes the stored link
        AppDriver.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The splash's own next start is consumed and not run, and the main screen is launched by
        // hand instead.
        shadowOf(splash).getNextStartedActivity();

        // The copy keeps the view intent's action but drops its data, so any routing must come
        // from the link the splash stored.
        Activity main = AppDriver.launch(new Intent(view).setData(null)
                .setClassName("com.cynevik.cell", MainActivity.class.getName()));
        // a video post is fetched first, then its player opens
        AppDriver.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // getNextStartedActivity removes and returns the first intent the main screen started,
        // which is the routed one.
        Intent routed = shadowOf(main).getNextStartedActivity();
        assertNotNull(routed);
        assertEquals(screen.getName(), routed.getComponent().getClassName());
        AppDriver.assertExtras(routed, extras);
    }
}
