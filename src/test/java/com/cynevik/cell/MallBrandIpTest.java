/*
 * Both tests start from goods detail 1001 for their own logged-in account, opened by goodsDetail
 * once its title has loaded. One test taps the brand area, checks the goods and fan count, sorts
 * by sales and follows. The other taps the IP area, checks the goods and subscriber count and
 * subscribes. Each test then relaunches the page from its own intent, so the new count comes from
 * a fresh load.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.business.mall.BrandActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.IPActivity;
import com.cynevik.cell.business.mall.adapter.GoodsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The brand and IP pages from a goods detail: their goods from the server, sorted by sales, follow and subscribe. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallBrandIpTest {

    /**
     * The account is a parameter, so each test can log in as a different account and a follow made
     * by one is not seen by the other.
     */
    private static Activity goodsDetail(String phone) {
        AppDriver.server();
        AppDriver.logIn(phone);
        Activity main = AppDriver.launchMain();
        GoodsDetailActivity.launch(main, "1001");
        Activity detail = AppDriver.next(main);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(detail.getWindow().getDecorView(), "星空物语") != null));
        return detail;
    }

    @Test
    public void brandPageShowsItsGoodsAndFollows() {
        Activity detail = goodsDetail("13800000015");
        AppDriver.tap(detail.findViewById(R.id.clBrand));
        Activity brand = AppDriver.next(detail);
        assertTrue(brand instanceof BrandActivity);
        View root = brand.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "盲盒公仔") != null && AppDriver.find(root, "粉丝 56人") != null));
        // the sales tab puts the best-selling goods first
        AppDriver.tap(brand.findViewById(R.id.tvSort2));
        // The adapter's data is read directly, so the order is checked on the list's items rather
        // than on drawn rows.
        GoodsAdapter goods = (GoodsAdapter) ((RecyclerView) brand.findViewById(R.id.rv)).getAdapter();
        // Exactly two goods with 盲盒公仔 first is what the sales sort must give.
        assertTrue(AppDriver.waitFor(() -> goods.getData().size() == 2 && "盲盒公仔".equals(goods.getData().get(0).getTitle())));
        AppDriver.click(root, "关注");
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "已关注") != null));
        AppDriver.show("mall-brand", root);
        // A new activity from the same intent loads again: 粉丝 56人 before the follow must become 粉丝
        // 57人.
        Activity again = AppDriver.launch(brand.getIntent());
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(again.getWindow().getDecorView(), "粉丝 57人") != null));
    }

    @Test
    public void ipPageShowsItsGoodsAndSubscribes() {
        Activity detail = goodsDetail("13800000016");
        AppDriver.tap(detail.findViewById(R.id.clIp));
        Activity ip = AppDriver.next(detail);
        assertTrue(ip instanceof IPActivity);
        View root = ip.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "星空系列手办") != null && AppDriver.find(root, "33人订阅") != null));
        AppDriver.click(root, "订阅");
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "已订阅") != null));
        AppDriver.show("mall-ip", root);
        // The same check for subscribers: 33人订阅 must become 34人订阅 after one subscription.
        Activity again = AppDriver.launch(ip.getIntent());
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(again.getWindow().getDecorView(), "34人订阅") != null));
    }
}
