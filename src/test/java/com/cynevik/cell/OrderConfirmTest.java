/*
 * Checks a cart checkout's confirm page against the stub server. A cart line is added through
 * CartTest, and the page is launched with that line's basket id. Its total is compared with a
 * price computed from the line's server-side count, and pay is tapped through placeOrder.
 * placeOrder is shared with the box and pre-sale tests. It finds the new order by the growth of
 * the server's order id list, so it relies on the server appending ids in creation order.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynevik.cell.business.mall.order.ConfirmOrderCommonActivity;
import com.cynevik.cell.widgets.SwitchButton;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cell.server.StubServer;

/** The confirm page (ConfirmOrderCommonActivity) of a cart checkout: address, server price, the order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderConfirmTest {

    @Test
    public void confirmFromCartCreatesTheOrder() {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13800000013");
        CartTest.addToCart("1002", "100201", 2);
        JsonObject line = CartTest.line(server, "100201");
        // The expected total uses the count the server holds, not the 2 requested: a count of 2
        // gives 89.90 × 2 = 179.80, formatted with two decimals as the page shows it.
        String total = String.format("%.2f", 89.90 * line.get("count").getAsInt());

        // as CartActivity's checkout opens it
        Activity confirm = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderCommonActivity.class)
                .putExtra("type", "from_cart").putExtra("baskedIds", line.get("basketId").getAsString()));
        TextView totalView = confirm.findViewById(R.id.tvTotal);
        // Waiting for the total ensures the server price has loaded before the screenshot and the
        // address check.
        assertTrue(AppDriver.waitFor(() -> total.equals(totalView.getText().toString())));
        AppDriver.show("confirm-order", confirm.getWindow().getDecorView());
        assertEquals("张三", ((TextView) confirm.findViewById(R.id.tvAddressName)).getText().toString());

        ((SwitchButton) confirm.findViewById(R.id.switchButton)).setChecked(true);
        JsonObject order = placeOrder(server, confirm);
        assertEquals(total, order.get("orderAmount").getAsString());
        assertEquals(0, order.get("orderStatus").getAsInt());
        // A null line shows that the checkout removed the basket entry from the server's cart.
        assertNull(CartTest.line(server, "100201"));
        // Alipay is not installed here: the app says so and the order stays unpaid
        assertTrue(AppDriver.waitFor(() -> "您还没有安装支付宝客户端哦".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Taps pay on a confirm page and returns the order that the server created for it. */
    static JsonObject placeOrder(StubServer server, Activity confirm) {
        // The ids taken before the tap fix where the new order will sit. The list grows by one, so
        // with 3 earlier ids the new id is at index 3, which is before.size().
        List<String> before = server.orderIds();
        AppDriver.longAfterLastTap();
        AppDriver.tap(confirm.findViewById(R.id.tvPay));
        // The wait fails the test if the count never reaches one more than before, for example
        // when the tap creates no order.
        assertTrue(AppDriver.waitFor(() -> server.orderIds().size() == before.size() + 1));
        return server.order(server.orderIds().get(before.size()));
    }
}
