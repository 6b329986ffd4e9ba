/*
 * Supplies a paged, pull-to-refresh list screen on top of BaseFragment: initData wires the views
 * and the refresh listener, then the subclass builds its adapter in setupAdapter and fetches pages
 * in loadData, handing each result back through onDataLoaded. The shared page counter links the
 * two sides, since refresh resets it to 1 and load-more increments it before loadData runs, so
 * loadData can read which page to fetch. The StatusView methods pass this fragment to
 * StatusLayoutHelper, which works on the layout returned by getStatusLayout.
 */
package com.cynevik.cell.base;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.core.status.StatusLayoutHelper;
import app.common.core.status.StatusView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseListFragment extends BaseFragment implements StatusView {

    /**
     * Index of the page being requested, counting from 1; within this class only the refresh and
     * load-more callbacks change it.
     */
    public int page = 1;
    public int pageSize = 20;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public StatusLayout statusLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_list;
    }


    private void initRefreshListener() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The page is reset before setEnableLoadMore(true) re-enables loading more, which an empty first
                // page may have switched off through setEnableLoadMore(false).
                page = 1;
                BaseListFragment.this.refreshLayout.setEnableLoadMore(true);
                loadData(false);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more after a refresh calls
                // loadData while page is 2.
                page++;
                loadData(true);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        // findViews must run first because initRefreshListener uses refreshLayout and
        // recyclerView; the empty state stays visible until the first loadData(false) result
        // reaches onDataLoaded.
        findViews();
        initRefreshListener();
        showEmpty();
        setupAdapter();
        loadData(false);
    }

    private void findViews() {
        recyclerView = rootView.findViewById(R.id.rv);
        refreshLayout = rootView.findViewById(R.id.srl);
        statusLayout = rootView.findViewById(R.id.statusLayout);
    }

    /**
     * Both refresh and load-more indicators are finished, whichever one was active. A load-more
     * result that is null or empty marks no more data and leaves the list alone, otherwise it is
     * appended. A refresh result first clears the list, so an empty result shows the empty state
     * and turns load-more off until the next refresh.
     */
    public <T> void onDataLoaded(boolean isLoadMore, List<T> data, BaseQuickAdapter adapter) {
        showContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isLoadMore) {
            if (data == null || data.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                adapter.addData(data);
            }
        } else {
            adapter.setList(null);
            if (data == null || data.size() == 0) {
                showEmpty();
                refreshLayout.setEnableLoadMore(false);
            } else {
                adapter.setList(data);
            }
        }
    }

    public abstract void setupAdapter();

    public abstract void loadData(boolean isLoadMore);


    @Override
    public StatusLayout getStatusLayout() {
        // Returns the view assigned in findViews, so it is still null before initData has run.
        return statusLayout;
    }

    @Override
    public void showErrorCode(int error_code) {
        StatusLayoutHelper.showErrorCode(this, error_code);
    }

    /**
     * Does nothing here; subclasses override it to react to a retry.
     */
    @Override
    public void onRetry() {
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    @Override
    public void setStatusListener(StatusLayout.StatusRetryListener statusRetryListener) {
        StatusLayoutHelper.setStatusListener(this, statusRetryListener);
    }

    @Override
    public void hideLoading() {
        StatusLayoutHelper.hideLoading(this);
    }

    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }

    @Override
    public void showEmptyView(Drawable drawable, CharSequence charSequence, StatusLayout.StatusRetryListener statusRetryListener) {
        StatusLayoutHelper.showEmptyView(this, drawable, charSequence, statusRetryListener);
    }

    @Override
    public void showStatus(int contentResId, int emptyResId, StatusLayout.StatusRetryListener statusRetryListener) {
        StatusLayoutHelper.showStatus(this, contentResId, emptyResId, statusRetryListener);
    }


}
