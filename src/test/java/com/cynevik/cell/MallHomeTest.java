/*
 * Exercises the mall tab, the first screen after launch, while logged in. The two-argument mallTab
 * logs in, launches the main activity, waits for the home header and then scrolls the shared
 * RecyclerView until a named goods title is bound. The tests use it to open a goods item, return
 * to the seckill card and open the categories page. listOf finds the RecyclerView that holds both
 * the header and the goods, which is needed both for scrolling down and for scrolling back to the
 * top.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.business.classification.GangedRvActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.SaleThisWeekActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The mall tab, the first screen: the server's home data, its coupon bag, its goods and its categories. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallHomeTest {

    /**
     * Uses 机甲拼装模型 as the title that proves the goods rows have been reached.
     */
    private static Activity mallTab(String phone) {
        return mallTab(phone, "机甲拼装模型");
    }

    /** The mall tab after logging in, its goods list scrolled until {@code goodsTitle} is shown. */
    static Activity mallTab(String phone, String goodsTitle) {
        AppDriver.server();
        AppDriver.logIn(phone);
        Activity main = AppDriver.launchMain();
        View root = main.getWindow().getDecorView();
        // Waits for the header's 福利抽奖 text so the home data has arrived before the list is located
        // from that view.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "福利抽奖") != null));
        // the goods follow the header of the list: scroll to them
        RecyclerView goods = listOf(AppDriver.find(root, "福利抽奖"));
        // Each round scrolls 400 pixels down, lets pending work run so newly bound rows exist, and
        // then looks for the title. The loop ends when the title shows or when waitFor's own limit
        // is reached, and in the latter case the assertion fails.
        assertTrue(AppDriver.waitFor(() -> {
            goods.scrollBy(0, 400);
            AppDriver.idle();
            return AppDriver.find(root, goodsTitle) != null;
        }));
        return main;
    }

    /** The mall tab's list, which holds {@code view} in its header or its goods. */
    private static RecyclerView listOf(View view) {
        // Starts at the view itself, so a RecyclerView passed in is returned as is. Without a
        // RecyclerView ancestor, the climb reaches a parent that is not a View and the cast throws
        // ClassCastException.
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view;
    }

    @Test
    public void mallHomeShowsServerDataAndOpensGoods() {
        Activity main = mallTab("13800000012");
        View root = main.getWindow().getDecorView();
        AppDriver.show("mall-home", root);
        assertNotNull(AppDriver.find(root, "福利抽奖"));
        // No tap comes before this: the coupon dialog is expected to be open already once the home
        // has loaded for a logged-in user.
        Dialog coupons = AppDriver.dialog();
        assertNotNull(coupons);
        AppDriver.show("mall-home-coupons", coupons.getWindow().getDecorView());
        assertNotNull(AppDriver.find(coupons.getWindow().getDecorView(), "领券中心好礼"));

        assertTrue(AppDriver.clickItem(root, "机甲拼装模型"));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        // The started Intent's "id" extra carries the goods id, 1002 for this title.
        assertEquals("1002", started.getStringExtra("id"));

        // back at the top, the 限时秒杀 card opens its goods on the sale page
        listOf(AppDriver.find(root, "机甲拼装模型")).scrollToPosition(0);
        AppDriver.tap(main.findViewById(R.id.llSecKill));
        Activity sale = AppDriver.next(main);
        assertTrue(sale instanceof SaleThisWeekActivity);
        View page = sale.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(page, "机甲拼装模型") != null && AppDriver.find(page, "盲盒公仔") != null));
        // The sale page must list only its own goods, so a goods from the home list that is not in
        // the sale has to be absent.
        assertNull(AppDriver.find(page, "星空系列手办"));
        AppDriver.show("mall-seckill", page);
    }

    @Test
    public void categoriesLeftSelectsAndChildOpensItsPage() {
        Activity main = mallTab("13800000013");
        AppDriver.click(main.getWindow().getDecorView(), "分类");
        // The click may start the page only after pending work, so the test waits for a queued
        // start before taking the next activity.
        assertTrue(AppDriver.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Activity categories = AppDriver.next(main);
        assertTrue(categories instanceof GangedRvActivity);
        View root = categories.getWindow().getDecorView();
        AppDriver.show("mall-categories", root);

        assertTrue(AppDriver.clickItem(categories.findViewById(R.id.rv_sort), "模型"));
        View row = AppDriver.find(categories.findViewById(R.id.rv_sort), "模型");
        // Climbs to the row item that holds 模型. The selection is shown on that row's background
        // and not on the text view.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        // A selected left row has a plain white ColorDrawable background. Any other drawable type
        // would make the cast throw.
        assertEquals(ContextCompat.getColor(categories, R.color.white), ((ColorDrawable) row.getBackground()).getColor());

        // the child's jump (type 17) opens its goods on the group-sale page
        assertTrue(AppDriver.clickItem(categories.findViewById(R.id.rv), "景品"));
        // The child's jump starts SaleThisWeekActivity, the same page the group-sale tile opens.
        Activity page = AppDriver.next(categories);
        assertTrue(page instanceof SaleThisWeekActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(page.getWindow().getDecorView(), "盲盒公仔") != null));
        AppDriver.show("mall-category-child", page.getWindow().getDecorView());
    }
}
