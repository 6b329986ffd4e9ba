package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.business.mall.CartActivity;
import com.cynevik.cell.business.mall.order.ConfirmOrderCommonActivity;
import com.cynevik.cell.entity.AddCartRequestBean;
import com.cynevik.cell.entity.CartResponseBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.network.api.ApiClient;
import cell.server.StubServer;

/** The cart (CartActivity): items by store, select, count, SKU, delete, expired goods, checkout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartTest {

    /** Puts a SKU in the cart through the app's API call, as the goods page does. */
    static void addToCart(String goodsId, String skuId, int count) {
        AddCartRequestBean request = new AddCartRequestBean();
        request.setGoodsId(goodsId);
        request.setSkuId(skuId);
        request.setCount(count);
        AppDriver.<CartResponseBean>fetch(answer -> new ApiClient().addToCart(request, answer));
    }

    static JsonObject line(StubServer server, String skuId) {
        return server.cartLines().stream().filter(l -> l.get("skuId").getAsString().equals(skuId)).findFirst().orElse(null);
    }

    /** The row of the list R.id.rv that shows {@code text}, scrolled into view. */
    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** The row of the list R.id.rv under {@code root} that shows {@code text}, scrolled into view. */
    static View row(View root, String text) {
        RecyclerView list = root.findViewById(R.id.rv);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && AppDriver.find(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The view with this id that is not inside a list (list rows reuse the ids of the bottom bar). */
    static View outsideList(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = outsideList(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void cartEditsAndChecksOut() {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13800000012");
        addToCart("1001", "100101", 1);
        addToCart("1002", "100201", 1);
        addToCart("1003", "100301", 1);
        int stock = server.setSkuStock("100301", 0);
        try {
            Activity cart = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
            AppDriver.waitFor(() -> row(cart, "失效宝贝 1 体") != null);
            AppDriver.show("cart", cart.getWindow().getDecorView());
            assertNotNull(row(cart, "细胞官方旗舰店"));

            // clear the expired goods
            AppDriver.tap(row(cart, "失效宝贝 1 体").findViewById(R.id.tv2));
            assertTrue(AppDriver.waitFor(() -> line(server, "100301") == null));

            // select one, add one more: the server holds the count, the total follows
            int count = line(server, "100101").get("count").getAsInt();
            AppDriver.tap(row(cart, "星空系列手办").findViewById(R.id.ivStatus));
            AppDriver.tap(row(cart, "星空系列手办").findViewById(R.id.tv_plus));
            assertTrue(AppDriver.waitFor(() -> line(server, "100101").get("count").getAsInt() == count + 1));
            TextView price = (TextView) outsideList(cart.getWindow().getDecorView(), R.id.tvPrice);
            String total = String.format("%.2f", 199.0 * (count + 1));
            assertTrue(price.getText().toString(), AppDriver.waitFor(() -> total.equals(price.getText().toString())));

            // delete the other goods
            AppDriver.tap(row(cart, "机甲拼装模型").findViewById(R.id.btnDelete));
            assertTrue(AppDriver.waitFor(() -> line(server, "100201") == null));
            assertTrue(AppDriver.waitFor(() -> row(cart, "机甲拼装模型") == null));

            // change the SKU in the SKU dialog
            AppDriver.tap(row(cart, "星空系列手办").findViewById(R.id.tvSpec));
            assertTrue(AppDriver.waitFor(() -> AppDriver.dialog() != null && AppDriver.dialog().isShowing()
                    && AppDriver.find(AppDriver.dialog().getWindow().getDecorView(), "红色") != null));
            View skuDialog = AppDriver.dialog().getWindow().getDecorView();
            assertTrue(AppDriver.click(skuDialog, "红色"));
            AppDriver.tap(skuDialog.findViewById(R.id.btn_submit));
            assertTrue(AppDriver.waitFor(() -> line(server, "100102") != null && line(server, "100101") == null));

            // checkout opens the confirm page with the selected cart line
            String basketId = line(server, "100102").get("basketId").getAsString();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            AppDriver.tap(cart.findViewById(R.id.tvSettle));
            AppDriver.waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
            Intent confirm = shadowOf(cart).getNextStartedActivity();
            assertNotNull(confirm);
            assertEquals(ConfirmOrderCommonActivity.class.getName(), confirm.getComponent().getClassName());
            assertEquals(basketId, confirm.getStringExtra("baskedIds"));
        } finally {
            server.setSkuStock("100301", stock);
        }
    }
}
