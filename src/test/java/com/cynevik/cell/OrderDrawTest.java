/*
 * Tests the confirm page of a won draw, reached the way a user gets there. confirm() logs in,
 * opens the main screen, starts the draw detail for goods 1103 and taps its buy area. The first
 * test submits the order, then checks the pay intent's extras and the order the stub server
 * recorded. The second test empties the SKU's stock beforehand and restores it in finally, so
 * later tests on the same server see the original stock.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynevik.cell.business.mall.SellDetailActivity;
import com.cynevik.cell.business.mall.order.ConfirmOrderActivity;
import com.cynevik.cell.pay.PayTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cell.server.StubServer;

/** The simple order of a won draw (ConfirmOrderActivity), from the draw's buy button: address, server price, order, pay page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDrawTest {

    /** The winner of the drawn draw 1103 opens it, as the /goods/details link does, and taps its buy button. */
    private static Activity confirm() {
        AppDriver.logIn("13800000017");
        Activity main = AppDriver.launchMain();
        SellDetailActivity.start4(main, "1103");
        Activity draw = AppDriver.next(main);
        // Waiting for the buy text shows the draw state has loaded before clStatus is tapped.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(draw.getWindow().getDecorView(), "立即购买") != null));
        AppDriver.longAfterLastTap();
        AppDriver.tap(draw.findViewById(R.id.clStatus));
        Activity confirm = AppDriver.next(draw);
        // The type check fails the test if the tap opened some other screen.
        assertTrue(confirm instanceof ConfirmOrderActivity);
        return confirm;
    }

    @Test
    public void drawOrderIsCreatedAndOpensThePayPage() {
        StubServer server = AppDriver.server();
        Activity confirm = confirm();
        TextView total = confirm.findViewById(R.id.tvTotal);
        // The total is shown here with one decimal, unlike the two-decimal totals of the cart and
        // box pages.
        assertTrue(AppDriver.waitFor(() -> "499.0".equals(total.getText().toString())));
        AppDriver.show("draw-order", confirm.getWindow().getDecorView());
        assertEquals("张三", ((TextView) confirm.findViewById(R.id.tvName)).getText().toString());

        // Counted before submitting, so the size check below shows exactly one new order.
        List<String> before = server.orderIds();
        AppDriver.tap(confirm.findViewById(R.id.tvSubmitOrder));
        // peek leaves the intent in place, so that getNextStartedActivity can take it on the next
        // line.
        assertTrue(AppDriver.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null));
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("mall_detail", pay.getStringExtra("type"));
        // The new order's id comes only from the pay intent's extra, and it is then used to look
        // up what the server stored.
        String orderId = pay.getStringExtra("orderId");
        assertEquals(before.size() + 1, server.orderIds().size());
        assertEquals(3, server.order(orderId).get("orderType").getAsInt());
        assertEquals("1103", server.order(orderId).get("goodsId").getAsString());
        assertEquals(0, server.order(orderId).get("payStatus").getAsInt());
    }

    @Test
    public void soldOutGoodsShowTheServersMessageAndNoPayPage() {
        StubServer server = AppDriver.server();
        // setSkuStock returns the previous stock, which the finally block puts back even if an
        // assertion fails.
        int stock = server.setSkuStock("110301", 0);
        try {
            Activity confirm = confirm();
            // Not asserted: this wait only gives the page time to load its price before
            // submitting.
            AppDriver.waitFor(() -> "499.0".equals(((TextView) confirm.findViewById(R.id.tvTotal)).getText().toString()));
            AppDriver.tap(confirm.findViewById(R.id.tvSubmitOrder));
            assertTrue(AppDriver.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast())));
            // A null next intent shows that the refused order opened no pay page.
            assertNull(shadowOf(confirm).getNextStartedActivity());
        } finally {
            server.setSkuStock("110301", stock);
        }
    }
}
