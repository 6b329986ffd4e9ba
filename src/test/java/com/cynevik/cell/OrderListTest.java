package com.cynevik.cell;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.business.order.MyOrderActivity;
import com.cynevik.cell.entity.CreateOrderResponseBean;
import com.cynevik.cell.entity.CreateOrderV2RequestBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import app.network.api.ApiClient;
import cell.server.StubServer;

/** The order list (MyOrderActivity): orders by state, cancel, delete, confirm receipt. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderListTest {

    /** Creates an order of one goods through the app's API call, as the confirm page does; its id. */
    static String createOrder(String goodsId, String skuId) {
        return createOrder(goodsId, skuId, 2, "4001");
    }

    /** The same for an order of {@code orderType} (5: a pre-sale deposit, sent without an address). */
    static String createOrder(String goodsId, String skuId, int orderType, String addressId) {
        CreateOrderV2RequestBean.ShopCartItemDtoListBean item = new CreateOrderV2RequestBean.ShopCartItemDtoListBean();
        item.setGoodsId(goodsId);
        item.setSkuId(skuId);
        item.setItemAmount("1");
        item.setOrderType(orderType);
        CreateOrderV2RequestBean request = new CreateOrderV2RequestBean();
        request.setOrderType(orderType);
        request.setAddressId(addressId);
        request.setShopCartItemDtoList(Collections.singletonList(item));
        return AppDriver.<CreateOrderResponseBean>fetch(answer -> new ApiClient().createOrderV2(request, answer)).getOrderId();
    }

    /** Turns to the order list tab at {@code index}, as a tap on its title does; its view, once it shows {@code text}. */
    static View tab(Activity orders, int index, String text) {
        ((ViewPager) orders.findViewById(R.id.vp)).setCurrentItem(index);
        AppDriver.idle();
        Fragment page = ((FragmentActivity) orders).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getArguments() != null && f.getArguments().getInt("type") == index - 1)
                .findFirst().orElseThrow(IllegalStateException::new);
        assertTrue(text, AppDriver.waitFor(() -> ((RecyclerView) page.getView().findViewById(R.id.rv)).getAdapter() != null
                && CartTest.row(page.getView(), text) != null));
        return page.getView();
    }

    /** Clicks an order's action button (an order footer row) and confirms the dialog. */
    static void act(View list, String action) {
        View footer = CartTest.row(list, action);
        assertTrue(action, footer != null);
        AppDriver.tap(AppDriver.find(footer, action));
        AppDriver.idle();
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确认"));
    }

    @Test
    public void ordersCancelDeleteAndConfirmReceipt() {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13800000017");
        String unpaid = createOrder("1003", "100301");
        String shipped = createOrder("1002", "100201");
        server.markPaid(shipped);
        server.markShipped(shipped);

        // from the Mine tab's "unpaid" entry
        Activity orders = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)
                .putExtra("type", "from_mine_new1"));
        View unpaidTab = tab(orders, 1, "取消订单");
        AppDriver.show("orders-unpaid", orders.getWindow().getDecorView());
        act(unpaidTab, "取消订单");
        assertTrue(AppDriver.waitFor(() -> server.order(unpaid).get("orderStatus").getAsInt() == 3));

        // the closed order shows under all orders, and can be deleted there
        View all = tab(orders, 0, "交易关闭");
        act(all, "删除订单");
        assertTrue(AppDriver.waitFor(() -> server.order(unpaid) == null));

        View shippedTab = tab(orders, 3, "确认收货");
        act(shippedTab, "确认收货");
        assertTrue(AppDriver.waitFor(() -> server.order(shipped).get("orderStatus").getAsInt() == 4));
    }
}
