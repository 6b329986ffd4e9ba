/*
 * Tests refund requests end to end. orderWithARefund logs in, creates and pays an order on the
 * stub server, and opens the list tab that offers the apply button. It fills the refund form with
 * a reason picked in DrawBackReasonFragment and a comment, submits, and waits until the server
 * puts the order in status 6. Both tests start from that helper. Each then cancels the request
 * from a different page, the refund detail or the order detail, and waits until the server's
 * status becomes 1.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynevik.cell.business.order.ApplicationDrawBackActivity;
import com.cynevik.cell.business.order.CommonOrderActivity;
import com.cynevik.cell.business.order.DrawBackReasonFragment;
import com.cynevik.cell.business.order.MyOrderActivity;
import com.cynevik.cell.business.order.RefundDetailCommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cell.server.StubServer;

/** A refund: applied from the order list with a reason (ApplicationDrawBackActivity), cancelled on its detail or the order's. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderRefundTest {

    /** A paid order with a refund applied for from the order list, with the reason 其他 and a comment. */
    private static String orderWithARefund(StubServer server) {
        // The helper logs in itself, so callers only pass the server.
        AppDriver.logIn("13800000016");
        String orderId = OrderListTest.createOrder("1001", "100101");
        server.markPaid(orderId);
        Activity orders = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)
                .putExtra("type", "from_mine_new2"));
        // tab waits until the apply text shows, so the row lookup on the next line finds it.
        View waiting = OrderListTest.tab(orders, 2, "申请退款");
        AppDriver.tap(AppDriver.find(CartTest.row(waiting, "申请退款"), "申请退款"));
        // The list only starts the form; the intent is taken here, checked for its target and
        // launched by hand.
        Intent apply = shadowOf(orders).getNextStartedActivity();
        assertEquals(ApplicationDrawBackActivity.class.getName(), apply.getComponent().getClassName());

        Activity form = AppDriver.launch(apply);
        // The tap opens the reason picker. Idling lets its fragment attach before it is looked up
        // by its class's simple name as the tag.
        AppDriver.tap(form.findViewById(R.id.clTitle));
        AppDriver.idle();
        Fragment reasons = ((FragmentActivity) form).getSupportFragmentManager()
                .findFragmentByTag(DrawBackReasonFragment.class.getSimpleName());
        // The reasons load into the fragment's list, so the row is waited for before it is tapped.
        assertTrue(AppDriver.waitFor(() -> CartTest.row(reasons.getView(), "其他") != null));
        AppDriver.tap(CartTest.row(reasons.getView(), "其他"));
        // Idling after the pick lets the chosen reason settle before the comment is typed.
        AppDriver.idle();
        ((EditText) form.findViewById(R.id.et)).setText("买重了");
        AppDriver.show("refund-apply", form.getWindow().getDecorView());
        AppDriver.tap(form.findViewById(R.id.tvSubmit));
        // Submitting asks for a confirmation, and the test fails if the dialog has no confirm
        // button.
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确认"));
        // Callers get the id only after the server has moved the order to 6, so each test starts
        // from a recorded refund.
        assertTrue(AppDriver.waitFor(() -> server.order(orderId).get("orderStatus").getAsInt() == 6));
        return orderId;
    }

    @Test
    public void refundIsAppliedWithAReasonAndCancelledOnItsDetail() {
        StubServer server = AppDriver.server();
        String orderId = orderWithARefund(server);
        // The server keeps the picked reason and the typed comment under afterSaleVo.
        assertEquals("其他", server.order(orderId).getAsJsonObject("afterSaleVo").get("reason").getAsString());
        assertEquals("买重了", server.order(orderId).getAsJsonObject("afterSaleVo").get("comment").getAsString());

        // the refund's detail, as the order list opens it, cancels the request
        Activity detail = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), RefundDetailCommonActivity.class)
                .putExtra("orderId", orderId));
        // The cancel button appears only once the detail has loaded the refund.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(detail.getWindow().getDecorView(), "撤销申请") != null));
        AppDriver.show("refund-detail", detail.getWindow().getDecorView());
        AppDriver.click(detail.getWindow().getDecorView(), "撤销申请");
        // The click on the button above is not asserted by itself; this confirm click fails if no
        // dialog opened.
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确认"));
        assertTrue(AppDriver.waitFor(() -> server.order(orderId).get("orderStatus").getAsInt() == 1));
    }

    @Test
    public void refundIsCancelledOnTheOrderDetailThatAWebPageOpens() {
        StubServer server = AppDriver.server();
        String orderId = orderWithARefund(server);

        // a web page's order link (welfareOrderDetMsg) opens the order's own detail whatever its state
        Activity detail = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), CommonOrderActivity.class)
                .putExtra("orderId", orderId));
        View root = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "撤销申请") != null));
        AppDriver.click(root, "撤销申请");
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确认"));
        assertTrue(AppDriver.waitFor(() -> server.order(orderId).get("orderStatus").getAsInt() == 1));
        // The same root view later shows the apply button again, so the detail refreshes in place
        // after the cancel.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "申请退款") != null));
    }
}
