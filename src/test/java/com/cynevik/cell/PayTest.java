package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import com.cynevik.cell.business.mall.ObtainSuccessActivity;
import com.cynevik.cell.business.order.MyOrderActivity;
import com.cynevik.cell.entity.CreateOrderRequestBean;
import com.cynevik.cell.entity.CreateOrderResponseBean;
import com.cynevik.cell.pay.PaySuccessActivity;
import com.cynevik.cell.pay.PayTypeActivity;
import com.cynevik.cell.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.business.BusinessUtils;
import app.network.api.ApiClient;
import cell.server.StubServer;

/**
 * Pay (PayTypeActivity; WXPayEntryActivity gets WeChat's answer): paid only when the app's
 * checkPayResult with the server says so; a failed, unpaid or cancelled pay never shows the
 * success page. The tests play the WeChat app through its answer; the served Alipay SDK answers
 * by itself (under Robolectric: failed or repeated request, never paid).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs an app (its signature is not the real one, so SDKs that check it find no partner). */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Creates a draw goods order (type 3) through the app's API call, as ConfirmOrderActivity does. */
    static String createDrawOrder() {
        CreateOrderRequestBean request = new CreateOrderRequestBean();
        request.setGoodsId("1003");
        request.setAddressId("4001");
        request.setItemAmount(1);
        return AppDriver.<CreateOrderResponseBean>fetch(answer -> new ApiClient().createOrder(request, answer)).getOrderId();
    }

    /** From the unpaid orders, "去付款" on the newest order opens the pay page; it is returned. */
    private static Activity payPage() {
        Activity orders = AppDriver.launch(new Intent(app(), MyOrderActivity.class).putExtra("type", "from_mine_new1"));
        View unpaid = OrderListTest.tab(orders, 1, "去付款");
        AppDriver.tap(AppDriver.find(CartTest.row(unpaid, "去付款"), "去付款"));
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        Activity page = AppDriver.launch(pay);
        AppDriver.show("pay-type", page.getWindow().getDecorView());
        return page;
    }

    /** The screens started since the last call. */
    private static List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    /** WeChat's answer to the pay request, as it reaches the app's WXPayEntryActivity. */
    static void weChatAnswers(int errCode) {
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        AppDriver.<WXPayEntryActivity>launch(new Intent(app(), WXPayEntryActivity.class)).onResp(answer);
        AppDriver.idle();
    }

    @Test
    public void weChatPaidOpensSuccessAfterTheServerCheck() {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13800000018");
        install("com.tencent.mm");
        String orderId = createDrawOrder();
        Activity pay = payPage();
        AppDriver.tap(pay.findViewById(R.id.clWechat));
        started();
        assertTrue(AppDriver.click(pay.getWindow().getDecorView(), "微信支付 ¥59.00"));
        assertTrue(AppDriver.waitFor(() -> "WXPAY_APP".equals(String.valueOf(server.order(orderId).get("payPlatform")).replace("\"", ""))));

        // the user pays in WeChat, which tells the server; the app checks with it
        server.markPaid(orderId);
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        Intent success = null;
        for (int i = 0; i < 200 && success == null; i++) {
            AppDriver.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
            Intent next = shadowOf(app()).getNextStartedActivity();
            success = next != null && next.getComponent().getClassName().equals(PaySuccessActivity.class.getName()) ? next : null;
        }
        assertEquals("59.00", success.getStringExtra("price"));
        // a draw goods order goes on to its obtain page
        AppDriver.launch(success);
        assertTrue(started().contains(ObtainSuccessActivity.class.getName()));
    }

    @Test
    public void unpaidOrCancelledPayNeverShowsSuccess() {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13800000018");
        install("com.eg.android.AlipayGphone");
        String orderId = OrderListTest.createOrder("1002", "100201");
        Activity pay = payPage();
        started();

        // the served Alipay SDK cannot pay here: its answer is a failure, and nothing is paid
        assertTrue(AppDriver.click(pay.getWindow().getDecorView(), "支付宝支付 ¥89.90"));
        assertTrue(AppDriver.waitFor(() -> Arrays.asList("订单支付失败", "重复请求").contains(ShadowToast.getTextOfLatestToast())));
        assertTrue(started().isEmpty());

        // WeChat says paid, the server does not: no success page
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(AppDriver.waitFor(() -> server.order(orderId).has("payChecks")));
        AppDriver.idle();
        assertTrue(started().isEmpty());

        // WeChat says cancelled: the flag that MyApplication reads, and the order list
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(BusinessUtils.isCancelPay());
        assertEquals(List.of(MyOrderActivity.class.getName()), started());
        // the next screen that resumes opens the order list too
        Robolectric.buildActivity(Activity.class).setup();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("from_pay_type_cancel_pay", next.getStringExtra("type"));
        assertEquals(0, server.order(orderId).get("payStatus").getAsInt());
    }
}
