package com.cynevik.cell.business.search.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.business.info.InfoDetailActivity;
import com.cynevik.cell.business.search.adapter.InfoAdapter;
import com.cynevik.cell.entity.InfoRequestBean;
import com.cynevik.cell.entity.InfoResponseBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.annotation.PageTrack;
import app.common.core.status.StatusView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class InfoSearchFragment extends BaseFragment implements StatusView {
    private InfoAdapter adapter;
    private String keyword;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    private TextView sortOneView;
    private TextView sortTwoView;
    private int orderType = 1;
    private boolean initialized = false;
    public int page = 1;
    public int pageSize = 20;

    private void bindListeners() {
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                InfoResponseBean infoResponseBean = InfoSearchFragment.this.adapter.getData().get(position);
                InfoDetailActivity.start(InfoSearchFragment.this.activity, infoResponseBean.getId() + "");
            }
        });
        this.sortOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoSearchFragment.this.sortOneView.setTextColor(ContextCompat.getColor(InfoSearchFragment.this.activity, R.color.col_22252e));
                InfoSearchFragment.this.sortTwoView.setTextColor(ContextCompat.getColor(InfoSearchFragment.this.activity, R.color.col_999999));
                InfoSearchFragment.this.orderType = 1;
                InfoSearchFragment.this.page = 1;
                // Sorting starts over from page 1, so paging is re-enabled and any earlier
                // no-more-data flag is cleared before the reload.
                InfoSearchFragment.this.refreshLayout.setEnableLoadMore(true);
                InfoSearchFragment.this.refreshLayout.setNoMoreData(false);
                InfoSearchFragment.this.loadData(false);
            }
        });
        this.sortTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoSearchFragment.this.sortTwoView.setTextColor(ContextCompat.getColor(InfoSearchFragment.this.activity, R.color.col_22252e));
                InfoSearchFragment.this.sortOneView.setTextColor(ContextCompat.getColor(InfoSearchFragment.this.activity, R.color.col_999999));
                InfoSearchFragment.this.orderType = 2;
                InfoSearchFragment.this.page = 1;
                // Same reset as the first sort tab: page 1, paging back on, no-more-data flag
                // cleared, then a fresh load.
                InfoSearchFragment.this.refreshLayout.setEnableLoadMore(true);
                InfoSearchFragment.this.refreshLayout.setNoMoreData(false);
                InfoSearchFragment.this.loadData(false);
            }
        });
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and turns paging back on, since an empty
                // first page may have turned it off.
                InfoSearchFragment.this.page = 1;
                InfoSearchFragment.this.refreshLayout.setEnableLoadMore(true);
                InfoSearchFragment.this.loadData(false);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so loadData(true) asks for the next
                // page with the same keyword and order.
                InfoSearchFragment.this.page++;
                InfoSearchFragment.this.loadData(true);
            }
        });
    }

    private void initRecyclerView() {
        this.adapter = new InfoAdapter();
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
    }

    private void findViews() {
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv);
        this.refreshLayout = (SmartRefreshLayout) this.rootView.findViewById(R.id.srl);
        this.statusLayout = (StatusLayout) this.rootView.findViewById(R.id.statusLayout);
        this.sortOneView = (TextView) this.rootView.findViewById(R.id.tvSort1);
        this.sortTwoView = (TextView) this.rootView.findViewById(R.id.tvSort2);
    }

    public static InfoSearchFragment newInstance(String content) {
        InfoSearchFragment infoSearchFragment = new InfoSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        infoSearchFragment.setArguments(bundle);
        return infoSearchFragment;
    }

    /**
     * Builds the request from the current page, size, order and keyword, so callers set those
     * fields before calling. loadMore decides whether the result is appended or replaces the list.
     */
    public void loadData(final boolean loadMore) {
        InfoRequestBean infoRequestBean = new InfoRequestBean();
        infoRequestBean.setCurrent(this.page);
        infoRequestBean.setSize(this.pageSize);
        infoRequestBean.setOrderType(this.orderType);
        infoRequestBean.setKeyword(this.keyword);
        // onEmptyData is empty, so on that path the refresh and load-more indicators are not
        // finished here.
        this.helper.getInfoFeed(infoRequestBean, new BaseNetCallBack<List<InfoResponseBean>>() {
            @Override
            public void onEmptyData() {
            }

            @Override
            public void onFailure(HttpError httpError) {
                InfoSearchFragment.this.refreshLayout.finishRefresh(false);
                InfoSearchFragment.this.refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onSuccess(List<InfoResponseBean> list) {
                // Every success first finishes both the refresh and the load-more animations,
                // whatever the list holds.
                InfoSearchFragment.this.showContent();
                InfoSearchFragment.this.refreshLayout.finishRefresh();
                InfoSearchFragment.this.refreshLayout.finishLoadMore();
                // On load-more, an empty or null page marks the end of the data; a non-empty page
                // is appended and the existing rows stay.
                if (loadMore) {
                    if (list == null || list.size() == 0) {
                        InfoSearchFragment.this.refreshLayout.setNoMoreData(true);
                        return;
                    } else {
                        InfoSearchFragment.this.adapter.addData(list);
                        return;
                    }
                }
                // A first-page load clears the old rows first, so a new keyword or sort never
                // shows rows from the previous search.
                InfoSearchFragment.this.adapter.setList(null);
                // An empty first page shows the no-network status view and turns off load-more,
                // because there is nothing to page past.
                if (list == null || list.size() == 0) {
                    InfoSearchFragment.this.showNoNetwork();
                    InfoSearchFragment.this.refreshLayout.setEnableLoadMore(false);
                    return;
                }
                InfoSearchFragment.this.adapter.setList(list);
            }
        });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return this.statusLayout;
    }

    @Override
    public void initData() {
        // The flag is set before loading so keyword events after this point trigger a reload;
        // events before it only store the keyword.
        this.initialized = true;
        // getArguments() is non-null only when the fragment was built through newInstance, which
        // stores the keyword under "content".
        this.keyword = getArguments().getString("content");
        findViews();
        initRecyclerView();
        bindListeners();
        // The content view is shown before the first request so the list area is visible while it
        // loads.
        showContent();
        loadData(false);
    }

    /**
     * Event code 155 carries a new search keyword as its payload. The keyword is always stored,
     * but it is reloaded only once the views exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        if (eventMessageBean.getCode() == 155) {
            this.keyword = (String) eventMessageBean.getObject();
            if (this.initialized) {
                this.page = 1;
                // Same reset as a sort change: page 1, paging back on, no-more-data flag cleared.
                this.refreshLayout.setEnableLoadMore(true);
                this.refreshLayout.setNoMoreData(false);
                loadData(false);
            }
        }
    }

    @Override
    public void showStatusImage(int imageRes) {
        StatusView.super.showStatusImage(imageRes);
    }

    @Override
    public void showLoading() {
        StatusView.super.showLoading();
    }

    @Override
    public void showError(StatusLayout.StatusRetryListener statusRetryListener) {
        StatusView.super.showError(statusRetryListener);
    }

    @Override
    public void showContent() {
        StatusView.super.showContent();
    }

    @Override
    public void showEmpty(int imageRes, int textRes, StatusLayout.StatusRetryListener statusRetryListener) {
        StatusView.super.showEmpty(imageRes, textRes, statusRetryListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_info;
    }

    @Override
    public void showNoNetwork() {
        StatusView.super.showNoNetwork();
    }

    @Override
    public void showEmptyState(Drawable drawable, CharSequence charSequence, StatusLayout.StatusRetryListener statusRetryListener) {
        StatusView.super.showEmptyState(drawable, charSequence, statusRetryListener);
    }
}
