/*
 * Drives community search through the UI under Robolectric. One test goes from the main screen's
 * community tab to SearchActivity and waits for a hot word. It then submits a term from the
 * keyboard and checks the result screen and the kept history. The other test submits blank input
 * and expects a toast and no new screen. Both tests use AppDriver to launch, tap, wait and find
 * views by their text.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cynevik.cell.business.search.searchhome.SearchActivity;
import com.cynevik.cell.business.search.searchresult.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Community search (SearchActivity from the community tab): hot words, a search, its post results and the history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CommunitySearchTest {

    @Test
    public void searchPostsFromTheCommunityTab() {
        AppDriver.logIn("13800000002");
        Activity main = AppDriver.launchMain();
        AppDriver.tap(main.findViewById(R.id.ll_home));
        AppDriver.advance(1000);
        // The search icon belongs to the fragment tagged COMMUNITY, so this tap comes after the
        // home tab tap and the 1000 ms advance, once that fragment's view exists to search in.
        AppDriver.tap(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("COMMUNITY").getView().findViewById(R.id.ivSearch));
        Activity search = AppDriver.next(main);
        View root = search.getWindow().getDecorView();
        // Waiting for a hot word shows the search home has loaded its data before the input is
        // used; root keeps this screen's decor view and is checked again after the results open.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "开箱") != null));

        EditText input = search.findViewById(R.id.etSearchInput);
        input.setText("星空");
        // The editor's search action, not a button, submits the term; it opens the result screen,
        // which next(search) returns.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = AppDriver.next(search);
        assertNotNull(results);
        assertEquals(SearchResultActivity.class, results.getClass());
        // Both post titles are polled together, so the check passes only once the result list has
        // drawn both.
        boolean found = AppDriver.waitFor(() -> AppDriver.find(results.getWindow().getDecorView(), "星空系列发售") != null
                && AppDriver.find(results.getWindow().getDecorView(), "新入手的手办") != null);
        // The snapshot is taken before the assertion, so it exists even when found is false.
        AppDriver.show("search-results", results.getWindow().getDecorView());
        assertTrue(found);
        // the word is kept in the search history
        assertNotNull(AppDriver.find(root, "星空"));
    }

    @Test
    public void blankSearchOpensNoResults() {
        AppDriver.server();
        Activity main = AppDriver.launchMain();
        SearchActivity.startSearchActivity(main, "from_main");
        Activity search = AppDriver.next(main);
        EditText input = search.findViewById(R.id.etSearchInput);
        // Three spaces count as blank input here, so the toast is raised and no activity starts,
        // which next(search) reports as null.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能是空", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.next(search));
    }
}
