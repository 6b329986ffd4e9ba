/*
 * End-to-end draw tests against the test server, each with its own logged-in account from main().
 * The first test signs up for a current draw, sets a reminder on a coming draw, then relaunches
 * that page and expects the reminder to still show. The second test checks that a won draw's
 * status button starts ConfirmOrderActivity and that the winners list shows an entry. The third
 * test opens a friend's draw twice and expects a success answer, then an already-helped answer.
 * Status taps go through tapStatus, which first clears the double-tap guard.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cynevik.cell.business.mall.DrawGoodsActivity;
import com.cynevik.cell.business.mall.DrawListActivity;
import com.cynevik.cell.business.mall.SellDetailActivity;
import com.cynevik.cell.business.mall.order.ConfirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Limited draws: the draw list, signing up, a reminder kept by the server, a won draw and its winners. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallDrawTest {

    /**
     * Starts the server, logs in and only then launches the main screen, which it returns.
     */
    private static Activity main(String phone) {
        AppDriver.server();
        AppDriver.logIn(phone);
        return AppDriver.launchMain();
    }

    /** Taps the draw's status button long after the last tap (past the double-tap guard). */
    private static void tapStatus(Activity detail) {
        // longAfterLastTap moves past the guard's window, so the next tap is not dropped as a
        // repeat.
        AppDriver.longAfterLastTap();
        AppDriver.tap(detail.findViewById(R.id.clStatus));
    }

    @Test
    public void signUpForADrawAndSetAReminder() {
        Activity main = main("13800000018");
        // from the mall: the 福利抽奖 card opens the draws
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(main.getWindow().getDecorView(), "福利抽奖") != null));
        // llReward is the draws card; the wait above makes sure the mall has drawn it first.
        AppDriver.tap(main.findViewById(R.id.llReward));
        Activity draws = AppDriver.next(main);
        assertTrue(draws instanceof DrawGoodsActivity);
        View list = draws.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(list, "限定登记 星空手办") != null));
        AppDriver.show("mall-draws", list);
        // List clicks are guarded too, so the click on the draw's item also waits out the window.
        AppDriver.longAfterLastTap();
        // clickItem's result is asserted, so a missing row fails here and not at next().
        assertTrue(AppDriver.clickItem(list, "限定登记 星空手办"));
        Activity detail = AppDriver.next(draws);
        View root = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "立即登记") != null));
        // The status button reads 立即登记 before the tap and must read 已登记 after it.
        tapStatus(detail);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "已登记") != null));
        AppDriver.show("mall-draw-signed", root);

        // the second tab lists the coming draw under its day; on its page the reminder is kept by the server
        ViewGroup tabs = (ViewGroup) ((ViewGroup) draws.findViewById(R.id.stl)).getChildAt(0);
        // The strip's first child holds the tab views, so its child 1 is the second tab.
        AppDriver.tap(tabs.getChildAt(1));
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(list, "即将开始 联名款手办") != null));
        AppDriver.show("mall-draws-coming", list);
        AppDriver.longAfterLastTap();
        assertTrue(AppDriver.clickItem(list, "即将开始 联名款手办"));
        Activity coming = AppDriver.next(draws);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(coming.getWindow().getDecorView(), "提醒我") != null));
        tapStatus(coming);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(coming.getWindow().getDecorView(), "已提醒") != null));
        // A new activity from the same intent loads again, so 已提醒 there shows the reminder is kept
        // by the server and not only drawn.
        Activity again = AppDriver.launch(coming.getIntent());
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(again.getWindow().getDecorView(), "已提醒") != null));
    }

    @Test
    public void wonDrawGoesToConfirmOrderAndListsWinners() {
        Activity main = main("13800000017");
        SellDetailActivity.start4(main, "1103");
        Activity detail = AppDriver.next(main);
        View root = detail.getWindow().getDecorView();
        // Both the won message and the buy label must show before the button is tapped.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "恭喜中签!") != null && AppDriver.find(root, "立即购买") != null));
        AppDriver.show("mall-draw-won", root);
        tapStatus(detail);
        // The order screen is only checked from its started intent, so the detail screen stays in
        // front for the winners tap.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ConfirmOrderActivity.class.getName(), started.getComponent().getClassName());

        // tvListWinner opens DrawListActivity, which must show the winner entry D0023.
        AppDriver.tap(detail.findViewById(R.id.tvListWinner));
        Activity winners = AppDriver.next(detail);
        assertTrue(winners instanceof DrawListActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(winners.getWindow().getDecorView(), "D0023") != null));
        AppDriver.show("mall-draw-winners", winners.getWindow().getDecorView());
    }

    @Test
    public void helpAFriendsDrawOnce() {
        Activity main = main("13800000020");
        // as the /goods/details/help link opens it: the friend's draw and a request for help
        for (String expected : new String[]{"助力成功", "您已助力过"}) {
            // Each pass opens the friend's draw anew. The first help must answer 助力成功 and the
            // second 您已助力过, so the array's order matters and the first help must be kept.
            SellDetailActivity.startWithUserId(main, "1101", "9002");
            Activity detail = AppDriver.next(main);
            // The help request comes as an AlertDialog; it must be showing before its positive
            // button is tapped.
            assertTrue(AppDriver.waitFor(() -> AppDriver.dialog() instanceof AlertDialog && AppDriver.dialog().isShowing()));
            AppDriver.tap(((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            // The answer is looked for in whatever dialog AppDriver.dialog() returns at each poll,
            // which may be a new one after the tap.
            boolean answered = AppDriver.waitFor(() -> AppDriver.find(AppDriver.dialog().getWindow().getDecorView(), expected) != null);
            AppDriver.show("mall-draw-help", AppDriver.dialog().getWindow().getDecorView());
            assertTrue(answered);
            // Finishing the detail returns to the main screen, so the next pass starts from the
            // same place.
            detail.finish();
        }
    }
}
