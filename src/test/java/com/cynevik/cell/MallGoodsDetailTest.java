/*
 * Drives the goods detail screen for goods 1001 against the server that AppDriver starts. The test
 * waits for the store name to load and reads the cart badge. It then adds one SKU through the SKU
 * dialog and expects the badge to rise by exactly one. Finally it taps buy, submits the same
 * dialog and checks that the next activity started is the confirm-order page. The server and the
 * login must come before launchMain, and the badge must be read before the add.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.order.ConfirmOrderCommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Goods detail: the goods from the server, the SKU dialog, add to cart and buy now. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallGoodsDetailTest {

    @Test
    public void goodsDetailAddsToCartAndBuysNow() {
        AppDriver.server();
        AppDriver.logIn("13800000011");
        Activity main = AppDriver.launchMain();
        GoodsDetailActivity.launch(main, "1001");
        Activity detail = AppDriver.next(main);
        View root = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "细胞官方旗舰店") != null));
        TextView cartCount = detail.findViewById(R.id.tvNum);
        // A hidden badge counts as zero. From an empty cart the test then expects "1" after the
        // add; a visible badge showing 3 would make it expect "4".
        int before = cartCount.getVisibility() == View.VISIBLE ? Integer.parseInt(cartCount.getText().toString()) : 0;
        AppDriver.show("mall-goods-detail", root);

        // add to cart: the SKU dialog picks the first SKU in stock; the server's cart count grows by one
        AppDriver.tap(detail.findViewById(R.id.clAddCart));
        Dialog sku = AppDriver.dialog();
        // The condition is always false and the result is dropped, so the call is made only for
        // the wait it causes before the dialog is shown.
        AppDriver.waitFor(() -> false);
        AppDriver.show("mall-goods-sku", sku.getWindow().getDecorView());
        AppDriver.tap(sku.findViewById(R.id.btn_submit));
        // contentEquals compares the expected String with the badge's CharSequence text as it is,
        // so the check passes as soon as the text reads before + 1.
        assertTrue(AppDriver.waitFor(() -> String.valueOf(before + 1).contentEquals(cartCount.getText())));

        // buy now opens the confirm page
        AppDriver.tap(detail.findViewById(R.id.clBuy));
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.btn_submit));
        // The buy dialog's submit only queues the start, so the Intent is read from the detail
        // activity's shadow instead of driving a new activity.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ConfirmOrderCommonActivity.class.getName(), started.getComponent().getClassName());
    }
}
