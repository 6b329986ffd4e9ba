/*
 * Robolectric test of the coupon screen. After logging in, it opens MyCouponActivity directly and
 * tries the exchange-code sheet with an empty, an unknown and a known code. It then opens the
 * history of used coupons.
 */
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

/** My coupons: usable coupons, redeeming an exchange code, the history of used ones. */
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
        // 满200减20 is a used coupon, so it must be absent from the usable list and appear only in
        // the history.
        assertNull(AppDriver.find(screen, "满200减20"));

        // the title bar's right part opens the exchange-code sheet
        AppDriver.tap(((ViewGroup) coupons.findViewById(R.id.titleBar)).getChildAt(2));
        // idle lets the sheet show before AppDriver.dialog reads it.
        AppDriver.idle();
        View sheet = AppDriver.dialog().getWindow().getDecorView();
        EditText code = sheet.findViewById(R.id.et);
        AppDriver.tap(sheet.findViewById(R.id.tvConfirm));
        // An empty code is refused with a toast.
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        code.setText("NOSUCHCODE");
        AppDriver.tap(sheet.findViewById(R.id.tvConfirm));
        TextView hint = sheet.findViewById(R.id.tvHint);
        // An unknown code is reported in the sheet's hint line, not as a toast, and waitFor polls
        // until the answer arrives.
        assertTrue(AppDriver.waitFor(() -> "兑换码无效".contentEquals(hint.getText())));
        code.setText("CELL2024");
        AppDriver.tap(sheet.findViewById(R.id.tvConfirm));
        // A known code adds its coupon to the usable list and confirms with a toast.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(screen, "兑换券 无门槛减8") != null));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        AppDriver.show("my-coupons", screen);

        AppDriver.tap(coupons.findViewById(R.id.tvHistoryCoupon));
        Activity history = AppDriver.next(coupons);
        // The history screen loads its own list and must show the used coupon.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(history.getWindow().getDecorView(), "满200减20") != null));
        AppDriver.show("history-coupons", history.getWindow().getDecorView());
    }
}
