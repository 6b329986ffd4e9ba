/*
 * Searches goods starting from the mall tab's search box, using an EditText that is driven through
 * its editor action. An empty query must be refused without starting any page. The keyword 模型
 * opens the result page, which must list only matching goods. While the server is offline, a
 * refresh has to start and then return to rest. The filter drawer's price fields then narrow the
 * results until the empty-state text shows.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cynevik.cell.business.mall.SearchGoodsActivity;
import com.cynevik.cell.business.mall.SearchGoodsResultActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Goods search from the mall tab: keyword, a refresh that fails, the filter drawer's price range, the empty state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallSearchTest {

    @Test
    public void searchByKeywordThenFilterByPrice() {
        AppDriver.server();
        Activity main = AppDriver.launchMain();
        AppDriver.tap(main.findViewById(R.id.clSearch));
        Activity search = AppDriver.next(main);
        assertTrue(search instanceof SearchGoodsActivity);

        // an empty search is refused
        EditText input = search.findViewById(R.id.etSearchInput);
        // Fires the keyboard's search action on the input directly, the same path the IME search
        // key takes.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能是空", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity leaves the queue as it is, so this check does not consume a
        // start that a later step might need.
        assertNull(shadowOf(search).peekNextStartedActivity());

        input.setText("模型");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = AppDriver.next(search);
        assertTrue(result instanceof SearchGoodsResultActivity);
        View root = result.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "机甲拼装模型") != null));
        // A goods that does not match the keyword must be missing from the results.
        assertNull(AppDriver.find(root, "星空系列手办"));
        AppDriver.show("mall-search-result", root);

        // a pull to refresh that cannot reach the server ends, and the list can be pulled again
        SmartRefreshLayout refresh = result.findViewById(R.id.srl);
        // server() returns the running server, so the offline switch applies to the requests this
        // result page makes.
        AppDriver.server().setOffline(true);
        refresh.autoRefresh();
        // The two waits prove that the refresh really began and then returned to None after the
        // failed request, rather than never starting at all.
        assertTrue(AppDriver.waitFor(() -> refresh.getState() == RefreshState.Refreshing));
        assertTrue(AppDriver.waitFor(() -> refresh.getState() == RefreshState.None));
        // The server is back online before filtering, otherwise the filtered request would fail as
        // well and the empty state would prove nothing.
        AppDriver.server().setOffline(false);

        // filter drawer: a price range the goods is outside of leaves nothing, and the empty state shows
        AppDriver.tap(result.findViewById(R.id.llScreen));
        Dialog drawer = AppDriver.dialog();
        // The always-false condition only makes the call wait; its result is dropped.
        AppDriver.waitFor(() -> false);
        AppDriver.show("mall-search-filter", drawer.getWindow().getDecorView());
        ((EditText) drawer.findViewById(R.id.et1)).setText("100");
        ((EditText) drawer.findViewById(R.id.et2)).setText("300");
        AppDriver.tap(drawer.findViewById(R.id.tvConfirm));
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "机甲拼装模型") == null));
        AppDriver.show("mall-search-empty", root);
        // The empty state is found by the app's own no_content string, so the check follows that
        // resource's text.
        assertNotNull(AppDriver.find(root, result.getString(R.string.no_content)));
    }
}
