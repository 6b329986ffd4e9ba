/*
 * Covers three mall pages that fill from the server. The group sale is reached from the third
 * banner tile on the mall home; there its coupon dialog claims a coupon and the row changes. The
 * unboxing posts page is reached from a goods detail, and a goods with no posts opens the publish
 * page instead. The release calendar page is started directly. Every test begins at the main
 * activity that the main helper launches after starting the server.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.business.mall.CalendarActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.SaleThisWeekActivity;
import com.cynevik.cell.business.mall.UnpackActivity;
import com.cynevik.cell.business.publish.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Group sale with its coupons, a goods' unboxing posts and the release calendar, filled from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallGroupUnpackCalendarTest {

    /**
     * Starts the server before launching, so the main screen's first requests find it running.
     */
    private static Activity main() {
        AppDriver.server();
        return AppDriver.launchMain();
    }

    @Test
    public void groupSaleShowsItsGoodsAndCoupons() {
        AppDriver.server();
        // the coupon list asks for a login
        AppDriver.logIn("13800000019");
        Activity main = main();
        // the mall home's banner tiles: the third is the group sale's
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.llReward) != null));
        View header = main.findViewById(R.id.llReward);
        // Climbs from llReward until the parent is a RecyclerView. The result is the header row
        // itself, and the tile list is then looked up inside that row's vp.
        while (!(header.getParent() instanceof RecyclerView)) {
            header = (View) header.getParent();
        }
        RecyclerView tiles = header.findViewById(R.id.vp).findViewById(R.id.rv);
        // Waits until exactly three tiles are bound, so index 2 below is the third tile.
        assertTrue(AppDriver.waitFor(() -> tiles.getChildCount() == 3));
        AppDriver.tap(tiles.getChildAt(2));
        Activity group = AppDriver.next(main);
        assertTrue(group instanceof SaleThisWeekActivity);
        View root = group.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "本周特卖") != null && AppDriver.find(root, "机甲拼装模型") != null));
        AppDriver.show("mall-group", root);
        AppDriver.tap(group.findViewById(R.id.llCoupon));
        Dialog coupons = AppDriver.dialog();
        // The dialog's content loads after it opens, so pending work is settled before the
        // snapshot and the coupon lookup.
        AppDriver.settle();
        AppDriver.show("mall-group-coupons", coupons.getWindow().getDecorView());
        assertNotNull(AppDriver.find(coupons.getWindow().getDecorView(), "满100减10"));
        // claiming it: the server records it, the row turns to use
        AppDriver.tap(AppDriver.find(coupons.getWindow().getDecorView(), "立即领取"));
        // The toast and the row's new label are checked separately, because the label changes only
        // once the claim's response has been bound.
        assertTrue(AppDriver.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(coupons.getWindow().getDecorView(), "去使用") != null));
    }

    @Test
    public void unboxingPostsOfAGoods() {
        Activity main = main();
        GoodsDetailActivity.launch(main, "1001");
        Activity detail = AppDriver.next(main);
        // The label carries the post count, 2 for goods 1001. Waiting on the full text also proves
        // the count came from the server.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(detail.getWindow().getDecorView(), "开箱晒物 (2)") != null));
        AppDriver.tap(detail.findViewById(R.id.tvUnpack2));
        Activity unpack = AppDriver.next(detail);
        assertTrue(unpack instanceof UnpackActivity);
        View root = unpack.getWindow().getDecorView();
        // The wait's result is kept and asserted only after show, so the page is passed to show
        // even when the post never appears.
        boolean shown = AppDriver.waitFor(() -> AppDriver.find(root, "新入手的手办") != null);
        AppDriver.show("mall-unpack", root);
        assertTrue(shown);

        // a goods with no unboxing posts offers 晒物: the publish page opens with the goods linked
        GoodsDetailActivity.launch(main, "1003");
        Activity none = AppDriver.next(main);
        // For goods 1003 the count reads 0. The tap then goes to llUnpack2 rather than tvUnpack2,
        // the entry that leads to publishing.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(none.getWindow().getDecorView(), "开箱晒物 (0)") != null));
        AppDriver.tap(none.findViewById(R.id.llUnpack2));
        Activity publish = AppDriver.next(none);
        assertTrue(publish instanceof PublishActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(publish.getWindow().getDecorView(), "盲盒公仔") != null));
    }

    @Test
    public void releaseCalendarShowsThisMonthsReleases() {
        Activity main = main();
        CalendarActivity.start(main);
        Activity calendar = AppDriver.next(main);
        View root = calendar.getWindow().getDecorView();
        // The calendar is started directly, so passing depends only on this month's releases
        // including 盲盒公仔.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "盲盒公仔") != null));
        AppDriver.show("mall-calendar", root);
    }
}
