/*
 * Each test opens an H5 screen with WebBridgeTest.openPage and sends one bridge message by name
 * through callNative. It then checks what the app did in return: the activity it started, the
 * token and push alias it stored, whether the screen finished, the JavaScript run in the WebView,
 * the dialog it showed, or the file it offered to share. Tests that need a session log in with
 * AppDriver.logIn first and read it back through BusinessUtils.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.cynevik.cell.base.GoldDialActivity;
import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.base.WebActivity;
import com.cynevik.cell.business.cellreward.CellRewardWebActivity;
import com.cynevik.cell.business.login.LoginActivity;
import com.cynevik.cell.business.seckill.SecKillWebActivity;
import com.cynevik.cell.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.business.BusinessUtils;
import app.constants.AppConstants;
import app.core.JsBridge;
import cn.jpush.android.api.JPushInterface;

/**
 * The bridge calls of an H5 page that hand over or take the login, pay, open customer service,
 * close the page, or download a file to share.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void pageGetsTheTokenAndSendsTheUserToLoginWhenItHasNone() throws JSONException {
        AppDriver.logIn("13800000046");
        String token = BusinessUtils.getToken();
        Activity page = WebBridgeTest.openPage(WebActivity.class, "https://app.shop.example/share/#/invitefriends");
        JsBridge bridge = WebBridgeTest.bridge(page);
        // getUserInfo returns a JSON string; its token field must equal the token stored by the
        // login above.
        assertEquals(token, new JSONObject(bridge.getUserInfo()).getString("token"));

        bridge.callNative("exNoToken", "");
        // exNoToken must both start LoginActivity and drop the login, so afterwards the stored
        // session is gone.
        AppDriver.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(BusinessUtils.isLoggedIn());
    }

    @Test
    public void tokenFromThePageSignsTheAppInAndSetsThePushAlias() {
        AppDriver.logIn("13800000046");
        String token = BusinessUtils.getToken();
        // The token is read while logged in, then the session is dropped and the push alias reset
        // to null. A stored token and an alias of 9001 afterwards can therefore only come from the
        // page's getTokenMsg.
        BusinessUtils.logout();
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, null);
        Activity page = WebBridgeTest.openPage(WebActivity.class, "https://app.shop.example/share/#/login");

        WebBridgeTest.bridge(page).callNative("getTokenMsg", token);
        assertEquals(token, BusinessUtils.getToken());
        assertTrue(AppDriver.waitFor(() -> "9001".equals(JPushInterface.getAlias())));
    }

    @Test
    public void backClosesThePage() {
        Activity page = WebBridgeTest.openPage(SecKillWebActivity.class, "https://app.mall.example/welfare-h5/#/secondsKill?isShare=2&code=SK1");
        WebBridgeTest.bridge(page).callNative("skGoBackMsg", "");
        // isFinishing is read right after callNative with no waiting, so the back message must
        // finish the activity within that call.
        assertTrue(page.isFinishing());

        // a daily task done elsewhere in the app closes the gold dial it was picked on
        Activity dial = WebBridgeTest.openPage(GoldDialActivity.class, "https://app.example/share/#/goldDial?token=&type=app");
        WebBridgeTest.bridge(dial).callNative("growthLogStatusMsg", "{\"type\":2}");
        assertTrue(dial.isFinishing());
    }

    @Test
    public void welfarePayIsReportedToThePageOnlyAsTheServerHoldsIt() {
        AppDriver.logIn("13800000046");
        Activity page = WebBridgeTest.openPage(CellRewardWebActivity.class, AppConstants.welfareIndexUrl);
        // The data field is a JSON string nested inside the message's JSON, hence the escaped
        // quotes. Handling the message stores payment info of type cell_reward before any answer
        // from WeChat arrives.
        WebBridgeTest.bridge(page).callNative("welfarePayMsg", "{\"orderId\":\"80001\",\"type\":\"1\","
                + "\"data\":\"{\\\"appId\\\":\\\"wx1\\\",\\\"prepayId\\\":\\\"p1\\\"}\"}");
        assertEquals("cell_reward", BusinessUtils.getPaymentInfo().getType());

        // WeChat answers that the user paid; the server holds no payment for the order
        WXPayEntryActivity answer = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", WXPayEntryActivity.class.getName()));
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        answer.onResp(paid);
        WebView web = WebBridgeTest.findWebView(page.getWindow().getDecorView());
        assertTrue(AppDriver.waitFor(() -> shadowOf(web).getLastEvaluatedJavascript() != null));
        String told = shadowOf(web).getLastEvaluatedJavascript();
        // A success reported by WeChat does not reach the page as such: the JavaScript run in the
        // WebView calls setPayStatus with order 80001 and 4000. It is polled for, because it is
        // not evaluated at once.
        assertTrue(told, told.startsWith("javascript:setPayStatus(") && told.contains("80001") && told.contains("4000"));
    }

    @Test
    public void goodsPageOpensCustomerServiceWithTheGoodsCard() {
        AppDriver.logIn("13800000046");
        Activity page = WebBridgeTest.openPage(WFWebActivity.class, "exhId=31&to=shopGoods&id=1001");
        WebBridgeTest.bridge(page).callNative("exChartCtmMsg", "{\"goodsId\":\"1001\",\"title\":\"星空系列手办\","
                + "\"goodsActivityCode\":3,\"exhibitionId\":\"31\",\"salePrice\":\"199.00\",\"maxSalePrice\":\"219.00\","
                + "\"merchantInfo\":{\"shopId\":\"2001\"},\"introduceBean\":{\"images\":\"goods1.png\"}}");
        AppDriver.idle();
        List<String> shown = AppDriver.texts(AppDriver.dialog().getWindow().getDecorView());
        // Worked example of the card: salePrice 199.00 and maxSalePrice 219.00 show as "¥
        // 199.00-219.00". The goodsId 1001 and exhibitionId 31 give the shopGoods link with
        // fromchannel=kefu.
        assertTrue(shown.toString(), shown.contains("细胞客服") && shown.contains("星空系列手办") && shown.contains("¥ 199.00-219.00")
                && shown.contains("https://app.shop.example/share/#/shopGoods?id=1001&fromchannel=kefu&exhId=31"));
        // The store id comes from merchantInfo.shopId in the message, as the page URL carries no
        // shop.
        assertEquals("2001", BusinessUtils.getStoreId());
    }

    @Test
    public void downloadedTemplateIsSharedThroughTheFileProvider() throws Exception {
        byte[] letter = "申请公函".getBytes(StandardCharsets.UTF_8);
        // The template is put on the test server under the path that downloadModel fetches, so its
        // bytes can be compared at the end.
        AppDriver.server().putObject("template/细胞平台认证申请公函.docx", letter);
        Activity page = WebBridgeTest.openPage(WebActivity.class, "https://app.shop.example/share/#/apply");
        WebBridgeTest.bridge(page).callNative("downloadModel", "");
        assertTrue(AppDriver.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose EXTRA_STREAM is a content Uri from the app's
        // file provider.
        Uri file = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.cynevik.cell.fileProvider", file.getAuthority());
        // Reading through the content resolver checks that the provider serves exactly the
        // downloaded bytes.
        try (InputStream in = page.getContentResolver().openInputStream(file)) {
            assertArrayEquals(letter, in.readAllBytes());
        }
    }
}
