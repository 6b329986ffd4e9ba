/*
 * Loads a paged list from getInfoRecommend and opens InfoDetailActivity for the row that is
 * tapped. loadData sends only the page index and size, with no user id, and passes the result and
 * isLoadMore to refreshAdapter.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.info.InfoDetailActivity;
import com.cynevik.cell.business.mine.adapter.OfficialAssistantAdapter;
import com.cynevik.cell.entity.InfoResponseBean;
import com.cynevik.cell.entity.ListRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class OfficialAssistantActivity extends BaseListActivity {

    private OfficialAssistantAdapter assistantAdapter;

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, OfficialAssistantActivity.class));
    }

    @Override
    public void loadData(boolean isLoadMore) {

        // Unlike the subscription request, this one holds no member id; pageIndex and pageSize
        // come from the base class.
        ListRequestBean request = new ListRequestBean();
        request.setCurrent(pageIndex);
        request.setSize(pageSize);

        loadingHelper.getInfoRecommend(request, new BaseNetCallBack<List<InfoResponseBean>>() {
            @Override
            public void onFailure(HttpError error) {

            }

            @Override
            public void onSuccess(List<InfoResponseBean> data) {
                refreshAdapter(isLoadMore,data,assistantAdapter);
            }

            @Override
            public void onEmptyData() {

            }
        });

    }

    @Override
    public void initAdapter() {
        titleBar2.setTitle("官方小助手");

        assistantAdapter = new OfficialAssistantAdapter(R.layout.item_offical_assistant);
        recyclerView.setAdapter(assistantAdapter);

        assistantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Position i picks the bean from the adapter's current data, so it matches what
                // the tapped row shows.
                InfoResponseBean bean = assistantAdapter.getData().get(i);

                // String concatenation turns the id into the text that start takes, whatever type
                // getId returns; for example, 7 becomes "7".
                InfoDetailActivity.start(activity, ""+bean.getId());
            }
        });
    }
}
