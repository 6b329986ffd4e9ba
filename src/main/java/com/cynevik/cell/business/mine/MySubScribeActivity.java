/*
 * Shows the signed-in user's subscriptions page by page and opens IPActivity for a tapped entry.
 * loadData sends the member id together with the page index and size from the base class. A failed
 * request installs a retry hook on the status view, and that hook calls loadData(false), which is
 * a fresh load rather than an append.
 */
package com.cynevik.cell.business.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.mall.IPActivity;
import com.cynevik.cell.business.mine.adapter.MySubscribeAdapter;
import com.cynevik.cell.entity.MySubscribeRequestBean;
import com.cynevik.cell.entity.SubScribeResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.business.BusinessUtils;
import app.common.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MySubScribeActivity extends BaseListActivity {

    private MySubscribeAdapter subscribeAdapter;

    public static void start(Context context){
        context.startActivity(new Intent(context, MySubScribeActivity.class));
    }

    @Override
    public void loadData(boolean isLoadMore) {

        // The request carries the current user's id plus pageIndex and pageSize from
        // BaseListActivity, so the base class decides which page is fetched.
        MySubscribeRequestBean request = new MySubscribeRequestBean();
        request.setMemberId(BusinessUtils.getUserInfo().getId());
        request.setCurrent(pageIndex);
        request.setSize(pageSize);

        loadingHelper.getSubscriptions(request, new BaseNetCallBack<List<SubScribeResponseBean>>() {
            @Override
            public void onFailure(HttpError error) {
                // The retry listener reloads with isLoadMore false, so a retried request counts as
                // a fresh load even if the failed one was a load-more.
                setStatusListener(new StatusLayout.StatusRetryListener() {
                    @Override
                    public void onRetry(StatusLayout statusLayout) {
                        loadData(false);
                    }
                });
            }

            @Override
            public void onSuccess(List<SubScribeResponseBean> data) {
                refreshAdapter(isLoadMore, data, subscribeAdapter);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    @Override
    public void initAdapter() {
        titleBar2.setTitle("我的订阅");

        subscribeAdapter = new MySubscribeAdapter(R.layout.item_subscribe);
        recyclerView.setAdapter(subscribeAdapter);

        subscribeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int i) {
                // Position i indexes the adapter's current data list.
                SubScribeResponseBean info = subscribeAdapter.getData().get(i);

                String id = info.getId();

                // Entries whose id is empty, whitespace only or the literal "0" are ignored and
                // open no screen; an id of " " or "0" returns here, while an id of "15" goes on.
                if (StringUtils.isTrimmedEmpty(id) || id.equals("0")) {

                    return;
                }
                IPActivity.start(activity, id);
            }
        });
    }
}
