package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.business.info.InfoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Info tab (FragmentThree): a page per article type, its articles, and an article's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoTabTest {

    @Test
    public void infoTabShowsArticlesAndOpensOne() {
        AppDriver.server();
        Activity main = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", MainActivity.class.getName()));
        main.findViewById(R.id.ll_service).performClick();
        AppDriver.advance(300);
        View root = main.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "手办展会开幕") != null));
        AppDriver.show("info-tab", root);
        assertTrue(AppDriver.find(root, "评测") != null);

        AppDriver.advance(1000);
        row(AppDriver.find(root, "手办展会开幕")).performClick();
        Activity detail = AppDriver.next(main);
        assertEquals(InfoDetailActivity.class, detail.getClass());
        View page = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(page, "来源：编辑部") != null));
        AppDriver.show("info-detail", page);
    }

    /** The list row that holds a view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
