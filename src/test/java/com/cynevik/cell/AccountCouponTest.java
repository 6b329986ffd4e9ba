package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cynevik.cell.business.mine.MyCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** My coupons (job 29): usable coupons, redeeming an exchange code, the history of used ones. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountCouponTest {

    @Test
    public void redeemCodeAddsCouponAndHistoryShowsUsedOnes() {
        AppDriver.server();
        AppDriver.logIn("13800000006");
        // nothing in the tree opens it: its own start method's Intent
        Activity coupons = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class));
        View screen = coupons.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(screen, "新人券") != null));
        assertNull(AppDriver.find(screen, "满200减20"));

        // the title bar's right part opens the exchange-code sheet
        ((ViewGroup) coupons.findViewById(R.id.titleBar)).getChildAt(2).performClick();
        AppDriver.idle();
        View sheet = AppDriver.dialog().getWindow().getDecorView();
        EditText code = sheet.findViewById(R.id.et);
        sheet.findViewById(R.id.tvConfirm).performClick();
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        code.setText("NOSUCHCODE");
        sheet.findViewById(R.id.tvConfirm).performClick();
        TextView hint = sheet.findViewById(R.id.tvHint);
        assertTrue(AppDriver.waitFor(() -> "兑换码无效".contentEquals(hint.getText())));
        code.setText("CELL2024");
        sheet.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(screen, "兑换券 无门槛减8") != null));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        AppDriver.show("my-coupons", screen);

        coupons.findViewById(R.id.tvHistoryCoupon).performClick();
        Activity history = AppDriver.next(coupons);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(history.getWindow().getDecorView(), "满200减20") != null));
        AppDriver.show("history-coupons", history.getWindow().getDecorView());
    }
}
