package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynevik.cell.business.mall.order.ConfirmOrderActivity;
import com.cynevik.cell.pay.PayTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cell.server.StubServer;

/** The simple order of a draw goods (ConfirmOrderActivity): address, server price, order, pay page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDrawTest {

    /** The draw goods as its sale page hands it over (MallDetailBean JSON). */
    private static final String GOODS = "{\"goodsId\":\"1003\",\"title\":\"盲盒公仔\",\"subtitle\":\"随机款式\","
            + "\"introduceBean\":{\"images\":\"\"}}";

    private static Activity confirm() {
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("json", GOODS));
    }

    @Test
    public void drawOrderIsCreatedAndOpensThePayPage() {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13800000014");
        Activity confirm = confirm();
        TextView total = confirm.findViewById(R.id.tvTotal);
        assertTrue(AppDriver.waitFor(() -> "59.0".equals(total.getText().toString())));
        AppDriver.show("draw-order", confirm.getWindow().getDecorView());
        assertEquals("张三", ((TextView) confirm.findViewById(R.id.tvName)).getText().toString());

        List<String> before = server.orderIds();
        AppDriver.tap(confirm.findViewById(R.id.tvSubmitOrder));
        assertTrue(AppDriver.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null));
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("mall_detail", pay.getStringExtra("type"));
        String orderId = pay.getStringExtra("orderId");
        assertEquals(before.size() + 1, server.orderIds().size());
        assertEquals(3, server.order(orderId).get("orderType").getAsInt());
        assertEquals(0, server.order(orderId).get("payStatus").getAsInt());
    }

    @Test
    public void soldOutGoodsShowTheServersMessageAndNoPayPage() {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13800000014");
        int stock = server.setSkuStock("100301", 0);
        try {
            Activity confirm = confirm();
            AppDriver.waitFor(() -> "59.0".equals(((TextView) confirm.findViewById(R.id.tvTotal)).getText().toString()));
            AppDriver.tap(confirm.findViewById(R.id.tvSubmitOrder));
            assertTrue(AppDriver.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast())));
            assertNull(shadowOf(confirm).getNextStartedActivity());
        } finally {
            server.setSkuStock("100301", stock);
        }
    }
}
