/*
 * Goes from the goods detail of 1003 to its store page and on into the store's info pages. After
 * the follow, the store page is relaunched with its own Intent, so the new follower count has to
 * come from the server rather than from the open page. The info screens are reached in order
 * through the more menu, the store info page and the licence page. Each step takes the activity
 * started by the step before.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.IDInfoActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.mall.StoreDetailDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The store page from a goods detail: its goods, follow (kept by the server), its info and licence. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallStoreTest {

    @Test
    public void storePageFollowsAndShowsItsInfo() {
        AppDriver.server();
        AppDriver.logIn("13800000014");
        Activity main = AppDriver.launchMain();
        GoodsDetailActivity.launch(main, "1003");
        Activity detail = AppDriver.next(main);
        // The store name is awaited on the detail page before clStore is tapped, so the tap
        // happens after the goods data has been bound.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(detail.getWindow().getDecorView(), "潮玩小铺") != null));
        AppDriver.tap(detail.findViewById(R.id.clStore));
        Activity store = AppDriver.next(detail);
        assertTrue(store instanceof StoreDetailActivity);
        View root = store.getWindow().getDecorView();
        // The summary line shows one goods and 8 followers before the follow. After the follow and
        // a fresh load it must read 9.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "盲盒公仔") != null && AppDriver.find(root, "1件商品 ｜ 8 人关注") != null));

        // Clicks by the button's text; the same view then has to show 已关注 once the server accepts
        // the follow.
        AppDriver.click(root, "关注");
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "已关注") != null));
        AppDriver.show("mall-store", root);
        // the server keeps the follow: the page opened again shows it
        Activity again = AppDriver.launch(store.getIntent());
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(again.getWindow().getDecorView(), "1件商品 ｜ 9 人关注") != null));

        AppDriver.tap(again.findViewById(R.id.ivMore));
        Dialog menu = AppDriver.dialog();
        AppDriver.tap(menu.findViewById(R.id.tvStoreInfo));
        Activity info = AppDriver.next(again);
        assertTrue(info instanceof StoreDetailDetailActivity);
        assertNotNull(AppDriver.find(info.getWindow().getDecorView(), "潮玩小铺商行"));
        AppDriver.show("mall-store-info", info.getWindow().getDecorView());
        AppDriver.tap(info.findViewById(R.id.clInfo));
        Activity licence = AppDriver.next(info);
        assertTrue(licence instanceof IDInfoActivity);
        // The condition is always false and the result is dropped; the call only waits before the
        // licence page is passed to show.
        AppDriver.waitFor(() -> false);
        AppDriver.show("mall-store-licence", licence.getWindow().getDecorView());
    }
}
