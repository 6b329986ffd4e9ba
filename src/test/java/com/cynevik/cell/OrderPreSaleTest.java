/*
 * Covers the pre-sale flow in two parts against the stub server. The first test goes from the mall
 * list through the goods page and its dialog to the deposit confirm page, places the deposit order
 * with OrderConfirmTest.placeOrder, and checks that the pre-sale list leaves out a common order
 * made alongside it. The second test prepares a paid deposit directly on the server and opens its
 * balance page from the list. It then changes the address and pays by WeChat. It relies on
 * paySuccess draining the application's started intents, so a success page counts only once the
 * server itself marks the balance paid.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynevik.cell.business.mall.order.ConfirmOrderPreSellActivity;
import com.cynevik.cell.business.order.MyPreSellOrderActivity;
import com.cynevik.cell.business.order.PreSellOrderActivity;
import com.cynevik.cell.pay.PaySuccessActivity;
import com.cynevik.cell.pay.PayTypeActivity;
import com.cynevik.cell.widgets.SwitchButton;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cell.server.StubServer;

/**
 * The deposit order of a pre-sale goods (ConfirmOrderPreSellActivity), the pre-sale order list
 * (MyPreSellOrderActivity) and the balance of a paid deposit (PreSellOrderActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderPreSaleTest {

    @Test
    public void depositOrderIsCreatedForTheDeposit() {
        StubServer server = AppDriver.server();
        // the pre-sale goods on the mall's goods list (its title after the pre-sale mark): its page takes the deposit
        Activity main = MallHomeTest.mallTab("13800000020", "[ 星空系列限定版");
        assertTrue(AppDriver.clickItem(main.getWindow().getDecorView(), "[ 星空系列限定版"));
        Activity detail = AppDriver.next(main);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(detail.getWindow().getDecorView(), "付定金") != null));
        AppDriver.show("pre-sale-goods", detail.getWindow().getDecorView());
        AppDriver.tap(detail.findViewById(R.id.clBuy));
        // The confirm page is started only after the dialog that the buy tap opens is submitted.
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.btn_submit));
        // peek leaves the intent in place for AppDriver.next to pick up.
        assertTrue(AppDriver.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Activity confirm = AppDriver.next(detail);
        assertTrue(confirm instanceof ConfirmOrderPreSellActivity);
        TextView total = confirm.findViewById(R.id.tvTotal);
        // Asserted only after the screenshot, so a wrong total still leaves a picture of the page.
        boolean priced = AppDriver.waitFor(() -> "100.00".equals(total.getText().toString()));
        AppDriver.show("pre-sale-order", confirm.getWindow().getDecorView());
        assertTrue(priced);
        // The balance is shown on its own line, apart from the 100.00 deposit total.
        assertEquals("尾款阶段 ¥299.00", ((TextView) confirm.findViewById(R.id.tvBalance)).getText().toString());

        ((SwitchButton) confirm.findViewById(R.id.switchButton)).setChecked(true);
        JsonObject order = OrderConfirmTest.placeOrder(server, confirm);
        assertEquals(5, order.get("orderType").getAsInt());
        // The server records only the deposit, 100.00, as the order amount.
        assertEquals("100.00", order.get("orderAmount").getAsString());
        assertEquals(0, order.get("payStatus").getAsInt());

        // the pre-sale orders (from the Mine tab) list it, and no common order
        OrderListTest.createOrder("1002", "100201");
        // The common order created just above is there to check that this list leaves it out.
        Activity preSaleOrders = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyPreSellOrderActivity.class)
                .putExtra("type", "from_mine_new4"));
        View all = OrderListTest.tab(preSaleOrders, 0, "支付定金");
        AppDriver.show("pre-sale-orders", preSaleOrders.getWindow().getDecorView());
        // A null row shows the common order is not listed among the pre-sale orders.
        assertNull(CartTest.row(all, "机甲拼装模型"));
    }

    /** The success page among the screens started since the last call, or null. */
    private static Intent paySuccess() {
        Intent success = null;
        // Every intent started since the previous call is drained, keeping the last
        // PaySuccessActivity one. Other screens are dropped, so a later call sees only newer
        // starts.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            success = next.getComponent().getClassName().equals(PaySuccessActivity.class.getName()) ? next : success;
        }
        return success;
    }

    @Test
    public void balanceOfAPaidDepositIsPaidToTheChosenAddressAfterTheServerCheck() {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13800000021");
        PayTest.install("com.tencent.mm");
        // Type 5 with a null address, following createOrder's own note for a deposit order.
        String orderId = OrderListTest.createOrder("1004", "100401", 5, null);
        // With the deposit paid on the server, the list shows the order as due for its balance.
        server.markPaid(orderId);
        String otherAddress = OrderDrawDetailTest.addAddress();

        // the pre-sale orders list it as due; its button opens the order
        Activity orders = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyPreSellOrderActivity.class)
                .putExtra("type", "from_mine_new4"));
        View all = OrderListTest.tab(orders, 0, "支付尾款");
        AppDriver.tap(AppDriver.find(CartTest.row(all, "支付尾款"), "支付尾款"));
        // The list's button only starts the balance page; the intent is taken here and launched by
        // hand.
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(PreSellOrderActivity.class.getName(), open.getComponent().getClassName());
        Activity order = AppDriver.launch(open);
        // the balance is quoted for the default address
        TextView freight = order.findViewById(R.id.tvFreight);
        // A freight of 0.00 shows the first quote, made for the default address, has loaded.
        assertTrue(AppDriver.waitFor(() -> "0.00".equals(freight.getText().toString())));
        AppDriver.show("pre-sale-balance", order.getWindow().getDecorView());
        assertEquals("待付尾款", ((TextView) order.findViewById(R.id.tvHint1)).getText().toString());
        assertEquals("张三", ((TextView) order.findViewById(R.id.tvAddressName)).getText().toString());
        assertEquals("299.00", ((TextView) order.findViewById(R.id.tvAllPrice)).getText().toString());
        // another address: the balance is quoted again for it
        AppDriver.tap(order.findViewById(R.id.llAddress));
        OrderDrawDetailTest.pickAddress(order, "李四");
        // The new address reaches the server as balanceAddressId. The test waits for it because
        // the balance is quoted again after the pick.
        assertTrue(AppDriver.waitFor(() -> otherAddress.equals(server.order(orderId).get("balanceAddressId").getAsString())));
        assertEquals("李四", ((TextView) order.findViewById(R.id.tvAddressName)).getText().toString());

        AppDriver.tap(order.findViewById(R.id.tvOperate2));
        Intent payIntent = shadowOf(order).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), payIntent.getComponent().getClassName());
        Activity pay = AppDriver.launch(payIntent);
        AppDriver.tap(pay.findViewById(R.id.clWechat));
        // The button text includes the amount, so finding it also checks the 299.00 balance.
        assertTrue(AppDriver.click(pay.getWindow().getDecorView(), "微信支付 ¥299.00"));
        // payPlatform appears on the order once the pay request reaches the server.
        assertTrue(AppDriver.waitFor(() -> server.order(orderId).has("payPlatform")));
        assertEquals(10, server.order(orderId).get("orderStatus").getAsInt());

        // WeChat says paid, the server does not (only the deposit is paid): no success page
        PayTest.weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(AppDriver.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast())));
        // This call also drains the started intents, so the wait below sees only starts made after
        // this point.
        assertNull(paySuccess());

        // the user pays in WeChat, which tells the server; the app checks the balance with it
        server.markPaid(orderId);
        // A second success answer, now that the server holds the order paid, lets the app's server
        // check pass.
        PayTest.weChatAnswers(BaseResp.ErrCode.ERR_OK);
        // A one-element array lets the lambda store the intent it found, since a local captured by
        // a lambda must be effectively final.
        Intent[] success = {null};
        // Each poll drains more started intents, until the success page's intent shows up.
        assertTrue(AppDriver.waitFor(() -> (success[0] = paySuccess()) != null));
        assertEquals("299.00", success[0].getStringExtra("price"));
        assertEquals(1, server.order(orderId).get("orderStatus").getAsInt());
        // The paid order carries the address picked above, not the default one.
        assertEquals(otherAddress, server.order(orderId).getAsJsonObject("addressResultVo").get("id").getAsString());
    }
}
