/*
 * Lists information items for one category and child category. The screen is opened through start,
 * which passes the two ids and a header title as intent extras. initAdapter reads those extras
 * back under the same keys, sets the title and wires up the list adapter. loadData then sends the
 * stored ids with the current page index and size, and hands the returned items to the base list
 * helper. Tapping an item opens its detail screen by id.
 */
package com.cynevik.cell.business.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.search.adapter.InfoAdapter;
import com.cynevik.cell.entity.InfoRequestBean2;
import com.cynevik.cell.entity.InfoResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import java.util.List;

public class InfoActivity extends BaseListActivity {

    private InfoAdapter adapter;
    private String categoryId;
    private String childCategoryId;

    @Override
    public void initAdapter() {
        // These keys must match the extra names written in start, and loadData relies on these
        // fields being set here first.
        categoryId = getString("categoryId");
        childCategoryId = getString("childCategoryId");
        String infoHeaderText = getString("infoHeaderText");
        titleBar2.setTitle(infoHeaderText);

        adapter = new InfoAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's own adapter parameter shadows the field, so the field is read
                // through InfoActivity.this. The id is turned into a string for the detail screen.
                InfoResponseBean itemData = (InfoResponseBean) InfoActivity.this.adapter.getData().get(position);
                InfoDetailActivity.start(activity, itemData.getId() + "");
            }
        });
    }

    @Override
    public void loadData(boolean isLoadMore) {
        InfoRequestBean2 requestBean2 = new InfoRequestBean2();
        requestBean2.setCategoryId(categoryId);
        requestBean2.setChildCategoryId(childCategoryId);
        // The paging values come from the base list class, so each call requests whichever page
        // that class currently holds.
        requestBean2.setCurrent(pageIndex);
        requestBean2.setSize(pageSize);
        loadingHelper.getInfoList(requestBean2, new BaseNetCallBack<List<InfoResponseBean>>() {
            @Override
            public void onSuccess(List<InfoResponseBean> data) {
                // The isLoadMore flag this call received is passed on with the page to the shared
                // helper.
                refreshAdapter(isLoadMore, data, adapter);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {
            }
        });
    }

    public static void start(Activity activity, String categoryId, String childCategoryId, String infoHeaderText) {
        Intent intent = new Intent(activity, InfoActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("childCategoryId", childCategoryId);
        //传一个header
        intent.putExtra("infoHeaderText", infoHeaderText);
        activity.startActivity(intent);
    }
}
