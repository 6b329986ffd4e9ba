/*
 * Checks, one case at a time, that a call from an H5 page through its screen's JavaScript bridge
 * starts the expected screen with the expected extras. Each row of calls gives the host screen,
 * the callNative method, its argument, the screen expected to start and the extras to match, and
 * the runner builds one test instance per row. The test opens the host with openPage, gets the
 * bridge with bridge, makes the call, idles, and checks the next started intent. openPage and
 * bridge also drive pages in other tests.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cynevik.cell.base.GoldDialActivity;
import com.cynevik.cell.base.TaskWebActivity;
import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.base.WebActivity;
import com.cynevik.cell.business.active.ActivePageActivity;
import com.cynevik.cell.business.cellreward.CellRewardWebActivity;
import com.cynevik.cell.business.mall.CartActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.SaleThisWeekActivity;
import com.cynevik.cell.business.mall.order.ConfirmBoxOrderActivity;
import com.cynevik.cell.business.mall.order.ConfirmOrderActivity;
import com.cynevik.cell.business.mall.order.ConfirmOrderCommonActivity;
import com.cynevik.cell.business.mine.PersonalInfoActivity;
import com.cynevik.cell.business.order.CommonOrderActivity;
import com.cynevik.cell.business.wf.WFShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

import app.constants.AppConstants;
import app.core.JsBridge;

/**
 * An H5 page calls the app through the JS object its screen adds ("BusinessBridgeModule"): each
 * callNative case that opens a screen opens it with the extras the screen reads (space separated
 * key=value pairs; a value ending in "*" is a part of the extra).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebBridgeTest {

    /**
     * Share payload for exHomeMsg; the WF share screen must receive it unchanged as its json
     * extra.
     */
    private static final String SHARE = "{\"shareUrl\":\"https://app.shop.example/share/#/wf\",\"title\":\"展会\",\"desc\":\"看展\",\"imgUrl\":\"wf.png\"}";

    /**
     * Each case is named by its method, the second column.
     */
    @Parameters(name = "{1}")
    public static List<Object[]> calls() {
        // growthLogStatusMsg shows the argument choosing the target: type 37 with tagCode T2 opens
        // SaleThisWeekActivity with tagCode=T2, while type 20 opens WebActivity whose url must
        // contain the invite link up to token=. In the exGoodsConfMsg row, the starred values only
        // need to be contained in the skuJson and goodsInfoJson extras.
        return Arrays.asList(new Object[][]{
                {CellRewardWebActivity.class, "welfareGoodsDetMsg", "{\"goodsId\":\"1001\"}", GoodsDetailActivity.class, "id=1001"},
                {ActivePageActivity.class, "proGoodsGroupMsg", "{\"tagCode\":\"T1\"}", SaleThisWeekActivity.class, "tagCode=T1"},
                {WFWebActivity.class, "exShopCartMsg", "", CartActivity.class, ""},
                {WFWebActivity.class, "exGoodsSaleMsg", "{\"goodsId\":1001}", ConfirmOrderActivity.class, "json={\"goodsId\":1001}"},
                {WFWebActivity.class, "exGoodsConfMsg", "{\"skuId\":100101,\"itemNum\":2,\"goodsVo\":{\"goodsId\":\"1001\",\"title\":\"星空系列手办\"}}", ConfirmOrderCommonActivity.class,
                        "type=from_wf_goods_detail skuJson=\"id\":\"100101\"* goodsInfoJson=\"goodsId\":\"1001\"* num=2"},
                {WFWebActivity.class, "exHomeMsg", SHARE, WFShareActivity.class, "json=" + SHARE},
                {TaskWebActivity.class, "toUserIndex", "9002", PersonalInfoActivity.class, "id=9002 type=from_invite_friend_web"},
                {TaskWebActivity.class, "toDailyTask", "{}", GoldDialActivity.class, "type=from_web"},
                {GoldDialActivity.class, "growthLogStatusMsg", "{\"type\":37,\"tagCode\":\"T2\"}", SaleThisWeekActivity.class, "tagCode=T2"},
                {GoldDialActivity.class, "growthLogStatusMsg", "{\"type\":20}", WebActivity.class, "title=邀请好友 url=https://app.shop.example/share/#/invitefriends?token=*"},
                {CellRewardWebActivity.class, "welfareHomeMsg", "", CellRewardWebActivity.class, "url=" + AppConstants.welfareIndexUrl},
                {CellRewardWebActivity.class, "welfareActDetMsg", "{\"businessId\":\"41\"}", CellRewardWebActivity.class, "url=" + AppConstants.activityDetailUrl + "41"},
                {CellRewardWebActivity.class, "welfarePrzDetMsg", "{\"businessId\":\"42\"}", CellRewardWebActivity.class, "url=" + AppConstants.firstPrizeDetailUrl + "42"},
                {CellRewardWebActivity.class, "welfareOrderDetMsg", "{\"orderId\":\"80001\"}", CommonOrderActivity.class, "orderId=80001"},
                {CellRewardWebActivity.class, "welfareBoxPayMsg", "{\"boxIds\":[\"71\",\"72\"]}", ConfirmBoxOrderActivity.class, "type=from_box boxIds=71,72"},
        });
    }

    /**
     * One row of calls, stored by the constructor the runner invokes for each row.
     */
    private final Class<? extends Activity> host;
    private final String method;
    private final String json;
    private final Class<? extends Activity> screen;
    private final String extras;

    public WebBridgeTest(Class<? extends Activity> host, String method, String json, Class<? extends Activity> screen, String extras) {
        this.host = host;
        this.method = method;
        this.json = json;
        this.screen = screen;
        this.extras = extras;
    }

    /** Opens an H5 screen as its callers do (extra "url", and "title" on the plain web page). */
    static Activity openPage(Class<? extends Activity> host, String url) {
        // The returned server is not kept; the call puts the stub server in place before the
        // screen starts.
        AppDriver.server();
        // The class is set by name, and type from_web is sent along with url and an empty title.
        return AppDriver.launch(new Intent().setClassName("com.cynevik.cell", host.getName())
                .putExtra("url", url).putExtra("title", "").putExtra("type", "from_web"));
    }

    /** The Java object the screen added to its page's JavaScript. */
    static JsBridge bridge(Activity page) {
        WebView web = findWebView(page.getWindow().getDecorView());
        assertNotNull("no WebView on " + page.getClass().getSimpleName(), web);
        // The object is looked up under the name the screen registered; the cast requires it to be
        // a JsBridge.
        return (JsBridge) shadowOf(web).getJavascriptInterface("BusinessBridgeModule");
    }

    /**
     * Depth-first search of the view tree that returns the first WebView in child order, or null
     * when there is none.
     */
    static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void callNativeOpensItsScreen() {
        // Every host opens on the same welfare page URL, so only the bridge call differs between
        // cases.
        Activity page = openPage(host, "https://app.mall.example/welfare-h5/#/home?isShare=2");
        bridge(page).callNative(method, json);
        AppDriver.idle();
        // getNextStartedActivity removes and returns the earliest intent not yet taken; null means
        // the call started nothing.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // assertExtras compares the started intent against the row's key=value string.
        AppDriver.assertExtras(started, extras);
    }
}
