package com.cynevik.cell;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.entity.CollectRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.network.api.ApiClient;

/** My collections (from the Mine tab): what the user collected, from the server; uncollecting removes it there too. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityCollectionTest {

    @Test
    public void collectionsListAndUncollect() {
        AppDriver.logIn("13800000002");
        boolean[] collected = {false};
        CollectRequestBean request = new CollectRequestBean();
        request.setChannelId("1001");
        request.setType(1);
        new ApiClient().collect(request, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                collected[0] = true;
            }

            @Override
            public void onFailure(HttpError error) {
            }

            @Override
            public void onEmptyData() {
            }
        });
        assertTrue(AppDriver.waitFor(() -> collected[0]));

        Activity main = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", MainActivity.class.getName()));
        main.findViewById(R.id.ll_mine).performClick();
        AppDriver.idle();
        ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("MINE_NEW").getView().findViewById(R.id.clMyCollection).performClick();
        Activity collections = AppDriver.next(main);
        View root = collections.getWindow().getDecorView();
        boolean shown = AppDriver.waitFor(() -> AppDriver.find(root, "星空系列手办") != null);
        AppDriver.show("collections", root);
        assertTrue(shown);

        RecyclerView list = collections.findViewById(R.id.rv);
        list.getChildAt(0).performLongClick();
        AppDriver.idle();
        AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确认");
        AppDriver.waitFor(() -> AppDriver.find(root, "星空系列手办") == null);
        assertNull(AppDriver.find(root, "星空系列手办"));
    }
}
