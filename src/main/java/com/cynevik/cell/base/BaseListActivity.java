package com.cynevik.cell.base;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.core.status.StatusLayoutHelper;
import app.common.core.status.StatusView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.hjq.bar.OnTitleBarListener;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Base screen for a paged list: uses a fixed layout, pull-to-refresh, load-more and status views.
 */
public abstract class BaseListActivity extends BaseActivity implements StatusView {

  public TitleBar titleBar2;
  /**
   * Pages start at 1; refresh resets to 1 and load-more adds 1 before loading.
   */
  public int pageIndex = 1;
  public int pageSize = 20;
  public StatusLayout statusLayout;
  public RecyclerView recyclerView;
  public SmartRefreshLayout refreshLayout;

  /**
   * 加载数据
   */
  public abstract void loadData(boolean isLoadMore);

  /**
   * 初始化adapter
   */
  public abstract void initAdapter();

  private void initRefresh() {
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

      // On refresh the page resets before loading, so loadData(false) always asks for the first
      // page.
      @Override public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData(false);
      }

      @Override public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        pageIndex++;
        loadData(true);
      }
    });
    // 创建布局管理
    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    // 设置布局管理器
    recyclerView.setLayoutManager(layoutManager);
  }

  private void initView() {
    // These ids must exist in the list layout; a missing titleBar causes a NullPointerException on
    // the listener call below.
    titleBar2 = findViewById(R.id.titleBar);
    recyclerView = findViewById(R.id.rv);
    refreshLayout = findViewById(R.id.srl);
    statusLayout = findViewById(R.id.statusLayout);
    titleBar2.setOnTitleBarListener(new OnTitleBarListener() {
      @Override public void onTitleClick(View v) {
      }

      @Override public void onLeftClick(View v) {
        finish();
      }

      @Override public void onRightClick(View v) {
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_layout_list;
  }

  @Override public void initData() {
    // The views must be found before refresh setup and adapter creation, and the adapter must
    // exist before the first load.
    initView();
    initRefresh();
    showContent();
    initAdapter();
    loadData(false);
    ImmersionBar.with(activity).titleBar(titleBar2).statusBarDarkFont(true, 0.2f).init();
  }

  /**
   * Stops the refresh and load-more animations, then appends or replaces the data; an empty
   * refresh shows the empty view.
   */
  public <T> void refreshAdapter(boolean isLoadMore, List<T> list, BaseQuickAdapter adapter) {
    showContent();
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    if (isLoadMore) {
      // An empty load-more page marks the end and does not add rows; pageIndex stays as already
      // incremented.
      if (list == null || list.size() == 0) {
        refreshLayout.setNoMoreData(true);
        return;
      }
      adapter.addData(list);
    }
    else {
      // The list is cleared first, so a refresh with no data leaves the list empty rather than
      // stale.
      adapter.setList(null);
      if (list == null || list.size() == 0) {
        showEmpty();
        refreshLayout.setEnableLoadMore(false);
        return;
      }
      adapter.setList(list);
    }
  }

  @Override public StatusLayout getStatusLayout() {
    return statusLayout;
  }

  @Override public void showStatusView(int requestCode) {
    StatusLayoutHelper.showStatusView(this, requestCode);
  }

  @Override public void setStatusListener(StatusLayout.StatusRetryListener listener) {
    StatusLayoutHelper.setStatusListener(this, listener);
  }

  @Override public void showStatusWithImage(int requestCode, int stringResId, StatusLayout.StatusRetryListener listener) {
    StatusLayoutHelper.showStatusWithImage(this, requestCode, stringResId, listener);
  }

  @Override public void showLoading() {
    StatusLayoutHelper.showLoading(this);
  }

  @Override public void showContent() {
    StatusLayoutHelper.showContent(this);
  }

  @Override public void showEmpty() {
    StatusLayoutHelper.showEmpty(this);
  }

  @Override public void showErrorView(Drawable icon, CharSequence message, StatusLayout.StatusRetryListener listener) {
    StatusLayoutHelper.showErrorView(this, icon, message, listener);
  }
}
