/*
 * Exercises the order detail page for states prepared directly on the stub server. One order is
 * created through OrderListTest.createOrder, then paid and shipped; its logistics button should
 * lead to a tracking page. A second order is unpaid and is paid from its detail. Started
 * activities are not launched automatically: each test reads the next started intent from the
 * Robolectric shadow and launches it itself, so the order of taps, reads and launches matters.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cynevik.cell.business.order.CommonOrderActivity;
import com.cynevik.cell.business.order.logistics.LogisticsActivity;
import com.cynevik.cell.pay.PaySuccessActivity;
import com.cynevik.cell.pay.PayTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cell.server.StubServer;

/** An order's detail (CommonOrderActivity): shipped, with its logistics page (LogisticsActivity); paid from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDetailTest {

    @Test
    public void shippedOrderShowsItsTrackingAndLogistics() {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13800000015");
        String orderId = OrderListTest.createOrder("1002", "100201");
        // Both state changes happen on the server before the page opens, so its first load already
        // sees the shipped order.
        server.markPaid(orderId);
        server.markShipped(orderId);

        // as the order list opens it
        Activity detail = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), CommonOrderActivity.class)
                .putExtra("orderId", orderId));
        View root = detail.getWindow().getDecorView();
        // The result is kept and asserted only after the screenshot, so a page in the wrong state
        // still leaves a picture of itself.
        boolean shown = AppDriver.waitFor(() -> AppDriver.find(root, "待收货") != null);
        AppDriver.show("order-detail", root);
        assertTrue(shown);

        assertTrue(AppDriver.click(root, "查看物流"));
        // getNextStartedActivity consumes the intent, so it is read once and reused both for the
        // class check and for the launch.
        Intent logistics = shadowOf(detail).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        Activity trace = AppDriver.launch(logistics);
        // The carrier and the first tracking step are each waited for, because the page fills them
        // in from the stub server's answer.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(trace.getWindow().getDecorView(), "顺丰速运") != null));
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(trace.getWindow().getDecorView(), "快件已揽收") != null));
    }

    @Test
    public void orderPaidFromItsDetailLeavesItOnReturningHome() {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13800000015");
        String orderId = OrderListTest.createOrder("1002", "100201");
        Activity detail = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), CommonOrderActivity.class)
                .putExtra("orderId", orderId));
        View root = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "立即支付") != null));
        AppDriver.click(root, "立即支付");
        // Only the started intent is checked; the pay page is never launched, and the server is
        // marked paid directly instead.
        assertEquals(PayTypeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // paid: the success page, as the pay check opens it, goes home and the unpaid detail does not stay behind
        server.markPaid(orderId);
        // Launched by hand with a price extra, standing in for the start the pay check would make.
        Activity success = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class)
                .putExtra("price", "89.90"));
        AppDriver.tap(success.findViewById(R.id.tvGoHome));
        // The detail must be finishing after the go-home tap, so the unpaid detail does not remain
        // behind.
        assertTrue(detail.isFinishing());
    }
}
