package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynevik.cell.business.address.AddressListActivity;
import com.cynevik.cell.business.order.LogisticListActivity;
import com.cynevik.cell.business.order.MyOrderActivity;
import com.cynevik.cell.business.order.OrderDetailActivity;
import com.cynevik.cell.entity.RequestAddAddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.network.api.ApiClient;
import cell.server.StubServer;

/** A draw goods order's detail (OrderDetailActivity): its address changed, then its parcels (LogisticListActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDrawDetailTest {

    /** Adds a second, not default, address through the app's API call, as the add address page does; its id. */
    static String addAddress() {
        RequestAddAddressBean request = new RequestAddAddressBean();
        request.setName("李四");
        request.setPhone("13900000000");
        request.setAddressName("北京市北京市东城区");
        request.setDetailAddress("长安街1号");
        request.setReceiveStatus("0");
        return AppDriver.<String>fetch(answer -> new ApiClient().addAddress(request, answer));
    }

    /** From the order list tab {@code index}, a tap on the order's goods opens its detail; it is returned once it shows {@code status}. */
    private static Activity detail(int index, String status) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before, not this one
        }
        Activity orders = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)
                .putExtra("type", "from_mine_new2"));
        assertTrue(AppDriver.clickItem(OrderListTest.tab(orders, index, "盲盒公仔"), "盲盒公仔"));
        Activity detail = AppDriver.next(orders);
        assertTrue(String.valueOf(detail), detail instanceof OrderDetailActivity);
        assertTrue(status, AppDriver.waitFor(() -> AppDriver.find(detail.getWindow().getDecorView(), status) != null));
        return detail;
    }

    /** In the address list that {@code page} just opened for a result, taps the address of {@code name}; the page gets it back. */
    static void pickAddress(Activity page, String name) {
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity addresses = AppDriver.launch(pick.intent);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(addresses.getWindow().getDecorView(), name) != null));
        AppDriver.longAfterLastTap();
        assertTrue(AppDriver.clickItem(addresses.getWindow().getDecorView(), name));
        assertTrue(addresses.isFinishing());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
    }

    @Test
    public void paidOrderShipsToTheChosenAddressAndListsItsParcel() {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13800000022");
        String orderId = PayTest.createDrawOrder();
        server.markPaid(orderId);
        String otherAddress = addAddress();

        Activity detail = detail(2, "待发货");
        TextView receiver = detail.findViewById(R.id.tvReceiver);
        assertEquals("张三", receiver.getText().toString());
        AppDriver.tap(detail.findViewById(R.id.tvEdit));
        pickAddress(detail, "李四");
        assertTrue(AppDriver.waitFor(() -> "李四".equals(receiver.getText().toString())));
        assertEquals(otherAddress, server.order(orderId).getAsJsonObject("addressResultVo").get("id").getAsString());

        // shipped, the order's detail lists its parcel with the latest tracking step
        server.markShipped(orderId);
        Activity shipped = detail(3, "待收货");
        AppDriver.show("draw-order-detail", shipped.getWindow().getDecorView());
        AppDriver.tap(shipped.findViewById(R.id.tvLogisticsHint));
        Activity parcels = AppDriver.next(shipped);
        assertTrue(String.valueOf(parcels), parcels instanceof LogisticListActivity);
        View root = parcels.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "包裹 1 已发货") != null));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).stream().anyMatch(text -> text.endsWith("快件已揽收"))));
        AppDriver.show("logistic-list", root);
    }
}
