/*
 * Two tests of the Info tab and the article detail against the test server. The first test signs
 * out, opens the tab and waits for an article title and a type label, then opens the article's
 * row. It then checks that InfoDetailActivity shows the source line. The second test opens article
 * 7002 directly and shares it through the title bar and the share sheet. It checks the shared URL
 * and that the server's share count rose by one.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.business.info.InfoDetailActivity;
import com.cynevik.cell.entity.InfoResponseBean;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import app.business.BusinessUtils;
import app.network.api.ApiClient;

/** The Info tab (FragmentThree): a page per article type, its articles, and an article's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoTabTest {

    @Test
    public void infoTabShowsArticlesAndOpensOne() {
        AppDriver.server();
        // signed out: the main screen asks nothing of the user's account
        BusinessUtils.saveToken("");
        Activity main = AppDriver.launchMain();
        // ll_service opens this tab; the 300 ms advance lets the tab switch run before the text is
        // looked for.
        AppDriver.tap(main.findViewById(R.id.ll_service));
        AppDriver.advance(300);
        View root = main.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "手办展会开幕") != null));
        AppDriver.show("info-tab", root);
        assertTrue(AppDriver.find(root, "评测") != null);

        // Another second passes before the tap, and the tap goes to the row that row() finds, not
        // to the title's text view.
        AppDriver.advance(1000);
        AppDriver.tap(row(AppDriver.find(root, "手办展会开幕")));
        Activity detail = AppDriver.next(main);
        assertEquals(InfoDetailActivity.class, detail.getClass());
        View page = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(page, "来源：编辑部") != null));
        AppDriver.show("info-detail", page);
    }

    @Test
    public void sharingAnArticleIsCountedByTheServer() {
        AppDriver.server();
        // Read before sharing, so the later check can compare with before + 1.
        int before = shares("7002");
        Activity detail = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", InfoDetailActivity.class.getName())
                .putExtra("id", "7002"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(detail.getWindow().getDecorView(), "机甲模型评测") != null));
        // the title bar's share button, then a platform of the share sheet
        AppDriver.tap(((ViewGroup) detail.findViewById(R.id.titleBar)).getChildAt(2));
        ((AlertDialog) AppDriver.dialog()).getListView().performItemClick(null, 3, 3);
        // The click picks item 3 of the share sheet's list; idle() lets the share run before
        // ShareAction.getLastShare() is read.
        AppDriver.idle();
        assertEquals("https://app.example/share/#/article?id=7002", ShareAction.getLastShare().getMedia().toUrl());
        // Polled until exactly one more share is counted; a second report would overshoot and fail
        // the wait.
        assertTrue(AppDriver.waitFor(() -> shares("7002") == before + 1));
    }

    /** How often the server counted an article shared. */
    private static int shares(String id) {
        // Fetches the article from the server with a single id parameter and returns the share
        // count from the bean.
        return AppDriver.<InfoResponseBean>fetch(answer -> new ApiClient().getInfoDetail(Collections.singletonMap("id", id), answer)).getShareNum();
    }

    /** The list row that holds a view. */
    private static View row(View view) {
        // Climbs parents until the direct child of a RecyclerView; for a view outside any list,
        // the climb ends in a failed cast or a null parent.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
