/*
 * Binds search recommendation groups, each a label above a vertical nested list of
 * SearchAppIndexVosBean entries drawn by SearchRecommendSubAdapter. Tapping an entry sends a
 * clearHistory request carrying the entry id with type "3", then navigates through GoodsUtil.jump
 * at once, without waiting for the reply.
 */
package com.cynevik.cell.business.mall.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.SearchAppIndexVosBean;
import com.cynevik.cell.entity.SearchBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.core.lib.helper.GoodsUtil;
import app.network.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SearchRecommendAdapter extends BaseQuickAdapter<SearchBean.SearchRecommendBean, BaseViewHolder> {
    public SearchRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SearchBean.SearchRecommendBean item) {
        TextView tvLabel = helper.getView(R.id.tvLabel);
        RecyclerView rvNavigation = helper.getView(R.id.rvNavigation);
        tvLabel.setText(item.getTitle());

        // A new layout manager and sub-adapter are built on every bind, so a recycled row never
        // keeps the previous group's entries or click handler.
        rvNavigation.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<SearchAppIndexVosBean, BaseViewHolder> recommendSubAdapter = new SearchRecommendSubAdapter(R.layout.item_navigation2);
        rvNavigation.setAdapter(recommendSubAdapter);
        recommendSubAdapter.setList(item.getAppIndexVos());

        recommendSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // item is captured from this bind, so position indexes the same group's list that
                // was handed to setList.
                SearchAppIndexVosBean bean = item.getAppIndexVos().get(position);

                Map<String, String> map = new HashMap<>();
                map.put("bannerId", bean.getId());
                // Every callback below is empty, so success, failure and empty replies are all
                // ignored and never block the jump.
                map.put("type", "3");
                new ApiClient().clearHistory(map, new BaseNetCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {

                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }

                    @Override
                    public void onEmptyData() {

                    }
                });
                // The cast assumes the adapter's context is an Activity; any other context throws
                // ClassCastException here. Type, skipPage and title come from the tapped entry,
                // followed by a fixed source tag.
                GoodsUtil.jump((Activity) getContext(), bean.getType(), bean.getSkipPage(), bean.getTitle(), "from_mall_search");
            }
        });
    }
}
