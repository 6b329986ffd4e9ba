/*
 * Drives the blind-box pick-up confirm page against the stub server. confirm() launches
 * ConfirmBoxOrderActivity with box ids, waits for the server-priced total and turns on the switch.
 * The test then checks the address and the freight line, and places the order through
 * OrderConfirmTest.placeOrder. It then opens the same box again. The server's order id list is the
 * shared state: comparing its size before and after the second pay tap shows that a repeated
 * pick-up adds no order.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynevik.cell.business.mall.order.ConfirmBoxOrderActivity;
import com.cynevik.cell.widgets.SwitchButton;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cell.server.StubServer;

/** The pick-up order of a blind box (ConfirmBoxOrderActivity): address, freight from the server, the order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderBoxTest {

    /** As the H5 box cabinet opens it (JsBridge welfareBoxPayMsg). */
    private static Activity confirm(String boxIds) {
        Activity confirm = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ConfirmBoxOrderActivity.class)
                .putExtra("type", "box").putExtra("boxIds", boxIds));
        TextView total = confirm.findViewById(R.id.tvTotal);
        // The wait ensures the server's answer has loaded before anything is tapped; 10.00 matches
        // the freight line checked in the test. The switch is then set directly rather than
        // tapped, because both callers tap pay straight after.
        assertTrue(AppDriver.waitFor(() -> "10.00".equals(total.getText().toString())));
        ((SwitchButton) confirm.findViewById(R.id.switchButton)).setChecked(true);
        return confirm;
    }

    @Test
    public void boxIsPickedUpOnceForItsFreight() {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13800000019");
        Activity confirm = confirm("6001");
        AppDriver.show("box-order", confirm.getWindow().getDecorView());
        // The default address fills in without the user choosing one.
        assertEquals("张三", ((TextView) confirm.findViewById(R.id.tvAddressName)).getText().toString());
        // the box's line carries the freight its shop charges
        assertNotNull(AppDriver.find(confirm.getWindow().getDecorView(), "运费：¥10.00"));
        // Checking that the free-shipping text is absent rules out a page showing both freight
        // lines.
        assertNull(AppDriver.find(confirm.getWindow().getDecorView(), "运费：包邮"));

        JsonObject order = OrderConfirmTest.placeOrder(server, confirm);
        // Counted after the first order exists, so the final check compares against a list that
        // already holds it.
        int orders = server.orderIds().size();
        assertEquals(9, order.get("orderType").getAsInt());
        assertEquals("10.00", order.get("orderAmount").getAsString());

        // the same box again: the server refuses and the app shows its message
        Activity again = confirm("6001");
        // Called before the pay tap, as placeOrder also does.
        AppDriver.longAfterLastTap();
        AppDriver.tap(again.findViewById(R.id.tvPay));
        // The toast carries the server's refusal text as the app shows it.
        assertTrue(AppDriver.waitFor(() -> "盲盒已提货".equals(ShadowToast.getTextOfLatestToast())));
        // An unchanged count proves the refused pick-up created no order.
        assertEquals(orders, server.orderIds().size());
    }
}
