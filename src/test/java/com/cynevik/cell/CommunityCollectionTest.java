/*
 * Drives the Mine tab's follow lists against the stub server in three tests: collections, draws by
 * status, and subscribed IPs. Each test logs in with its own phone number, seeds the server
 * through the app's own ApiClient or a screen action, then reaches the list through openFromMine.
 * openFromMine taps the bottom Mine button and then an entry in the "MINE_NEW" fragment, and
 * returns the activity that entry started. Checks wait on visible text, because rows appear only
 * after the server's answer has been bound.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.business.mall.IPActivity;
import com.cynevik.cell.business.mine.MyDrawFragment;
import com.cynevik.cell.entity.CollectRequestBean;
import com.cynevik.cell.entity.DrawResponseBean;
import com.cynevik.cell.entity.GoodsRequestBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.network.api.ApiClient;

/**
 * The Mine tab's lists of what the user followed, from the server: collections (uncollecting removes
 * one there too), draws by their state, subscribed IPs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityCollectionTest {

    /** Opens the Mine tab of the main screen and clicks one of its entries. */
    private static Activity openFromMine(int entry) {
        Activity main = AppDriver.launchMain();
        AppDriver.tap(main.findViewById(R.id.ll_mine));
        // Lets the tab switch run before the fragment is looked up by its tag; until then the
        // "MINE_NEW" fragment or its view may not exist yet.
        AppDriver.idle();
        AppDriver.tap(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("MINE_NEW").getView().findViewById(entry));
        // Returns the activity the entry started from the main screen, not the main screen itself.
        return AppDriver.next(main);
    }

    @Test
    public void collectionsListAndUncollect() {
        // Collecting goods 1001 (type 1) through the API before the list opens means the
        // collections page has one known row to show and then remove.
        AppDriver.logIn("13800000002");
        CollectRequestBean request = new CollectRequestBean();
        request.setChannelId("1001");
        request.setType(1);
        AppDriver.<Void>fetch(answer -> new ApiClient().collect(request, answer));

        Activity collections = openFromMine(R.id.clMyCollection);
        View root = collections.getWindow().getDecorView();
        // The wait result is kept and asserted only after the screenshot, so a picture is written
        // even when the row never shows.
        boolean shown = AppDriver.waitFor(() -> AppDriver.find(root, "星空系列手办") != null);
        AppDriver.show("collections", root);
        assertTrue(shown);

        RecyclerView list = collections.findViewById(R.id.rv);
        // Long-pressing the first visible row opens a confirm dialog; clicking "确认" there is what
        // uncollects it.
        list.getChildAt(0).performLongClick();
        AppDriver.idle();
        AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确认");
        // The outcome is read back from the page: the row's title must be gone from the list.
        AppDriver.waitFor(() -> AppDriver.find(root, "星空系列手办") == null);
        assertNull(AppDriver.find(root, "星空系列手办"));
    }

    @Test
    public void myDrawsListSignedUpAndWonDrawsByState() {
        // 13800000017 won the drawn draw 1103; now signs up for the open draw 1101
        AppDriver.logIn("13800000017");
        GoodsRequestBean request = new GoodsRequestBean();
        request.setGoodsId("1101");
        // Fetching the draw of goods 1101 is the call that signs this user up, so it must run
        // before the list is opened.
        AppDriver.<DrawResponseBean>fetch(answer -> new ApiClient().getGoodsDraw(request, answer));

        FragmentActivity draws = (FragmentActivity) openFromMine(R.id.clMyDraw);
        // Status 1 is the tab of draws the user signed up for and that are still open; it loads
        // first because it is the page shown on entry.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(tab(draws, 1), "限定登记 星空手办") != null));
        // each tab loads its list when it is first shown
        AppDriver.tap(((View) AppDriver.find(draws.getWindow().getDecorView(), "已中签").getParent()));
        // Tapping the parent of the "已中签" label selects that tab, whose page is the one with
        // status 3.
        boolean shown = AppDriver.waitFor(() -> AppDriver.find(tab(draws, 3), "已开奖 周年纪念款") != null);
        AppDriver.show("my-draws", draws.getWindow().getDecorView());
        assertTrue(shown);
        // Each draw shows only under its own status: the won draw is not on the signed-up tab, and
        // the open draw is not on the won tab.
        assertNull(AppDriver.find(tab(draws, 1), "已开奖 周年纪念款"));
        assertNull(AppDriver.find(tab(draws, 3), "限定登记 星空手办"));
        // a row opens its draw
        AppDriver.clickItem(tab(draws, 3), "已开奖 周年纪念款");
        Activity detail = AppDriver.next(draws);
        // The detail page of a won draw shows the winning message.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(detail.getWindow().getDecorView(), "恭喜中签!") != null));
    }

    /** The page of the draw tab that lists the draws of one draw code status. */
    private static View tab(FragmentActivity draws, int status) {
        // Scans the fragments added to the activity for a MyDrawFragment whose "type" argument
        // matches, and returns its view. It returns null when no such tab has been added yet.
        for (Fragment tab : draws.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyDrawFragment && tab.getArguments().getInt("type") == status) {
                return tab.getView();
            }
        }
        return null;
    }

    @Test
    public void subscribedIpShowsInMySubscriptions() {
        AppDriver.logIn("13800000016");
        Activity main = AppDriver.launchMain();
        // Opens the IP page of IP 4001 from the main screen; next returns that page.
        IPActivity.start(main, "4001");
        Activity ip = AppDriver.next(main);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(ip.getWindow().getDecorView(), "订阅") != null));
        AppDriver.click(ip.getWindow().getDecorView(), "订阅");
        // "已订阅" replacing "订阅" shows that the subscription went through before the Mine list is
        // opened.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(ip.getWindow().getDecorView(), "已订阅") != null));

        Activity subscriptions = openFromMine(R.id.clSubscribe);
        View root = subscriptions.getWindow().getDecorView();
        // The row must show the IP's name, its subscriber count and one of its goods, all read
        // from the server.
        boolean shown = AppDriver.waitFor(() -> AppDriver.find(root, "星空物语") != null && AppDriver.find(root, "34人订阅") != null
                && AppDriver.find(root, "星空系列手办") != null);
        AppDriver.show("my-subscriptions", root);
        assertTrue(shown);
    }
}
