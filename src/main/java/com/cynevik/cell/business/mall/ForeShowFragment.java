package com.cynevik.cell.business.mall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.business.mall.adapter.ForeShowAdapter;
import com.cynevik.cell.business.mall.order.ConfirmOrderActivity;
import com.cynevik.cell.entity.MallDetailBean;
import com.cynevik.cell.entity.NoticeRequestBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.common.core.status.StatusView;
import app.annotation.PageTrack;
import app.network.api.ApiClient;
import app.common.util.TrackUtils;
import app.business.BusinessUtils;
import app.login.LoginRequired;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 预展
 */

@PageTrack
public class ForeShowFragment extends BaseFragment implements StatusView {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Owns its own client; the limit callbacks report back through the package-visible adapter
     * field.
     */
    private ApiClient presenter = new ApiClient();
    ForeShowAdapter adapter;
    private StatusLayout statusLayout;
    /**
     * currentPage starts at 1; pull-to-refresh resets it to 1 and load-more adds one before
     * fetching.
     */
    private int currentPage = 1, pageSize = 20;
    private int selectedPosition = 0;

    public static ForeShowFragment newInstance() {
        return new ForeShowFragment();
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Remembered so the event with code 168 in updateData can patch the row that was
                // opened.
                selectedPosition = position;
                MallDetailBean bean = adapter.getData().get(position);

                Map<String, Object> map = new HashMap<>();
                map.put("DrawProductID", bean.getGoodsId());
                TrackUtils.onEvent(activity, "draw_goods_click", map);

                ImageView view_ = (ImageView) adapter.getViewByPosition(position, R.id.iv);
                // The goods id is concatenated with "" to pass it as a String; the image view is
                // handed over for the detail screen.
                SellDetailActivity.startWithTransition(activity, bean.getGoodsId() + "", bean.getIntroduceBean().getImages(), view_, 1);
            }
        });

        // Child clicks are registered only for clStatus, so the id check below is the only branch
        // that can fire.
        adapter.addChildClickViewIds(R.id.clStatus);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                MallDetailBean bean = adapter.getData().get(position);
                if (view.getId() == R.id.clStatus) {
                    toStatus(bean, position);
                }
            }
        });
    }

    /**
     * Limit status 2 sends status "0" and status 3 sends "1"; 8 or 9 goes to order confirmation
     * with the bean as JSON. Any other status does nothing.
     */
    @LoginRequired
    private void toStatus(MallDetailBean bean, int position) {
        int status = bean.getLimitStatus();
        NoticeRequestBean request = new NoticeRequestBean();
        request.setType("1");
        request.setChannelId(bean.getGoodsId() + "");
        if (status == 2) {
            request.setStatus("0");
            presenter.updateNotice(request, new LimitEnableCallback(this, bean, position));
        } else if (status == 3) {
            request.setStatus("1");
            presenter.updateNotice(request, new LimitDisableCallback(this, bean, position));
        }else if (status == 8 || status == 9){
            ConfirmOrderActivity.launch(activity,GsonUtil.toJson(bean));
        }
    }

    private void initList() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and is not rolled back if the request
                // fails.
                currentPage++;
                fetchList(true);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                currentPage = 1;
                fetchList(false);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ForeShowAdapter(R.layout.item_fore_show);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fore_show;
    }

    @Override
    public void initData() {
        // Views must be found before initList uses the refresh layout and recycler view, and the
        // adapter must exist before bindListeners.
        findViews();
        initList();
        showEmpty();
        fetchList(false);
        bindListeners();
    }

    /**
     * refresh true means load-more: rows are appended, and an empty page marks the layout as
     * having no more data. false means first page: the list is cleared, then replaced.
     */
    private void fetchList(boolean refresh) {
        Map<String, String> map = new HashMap<>();
        map.put("current", currentPage + "");
        map.put("size", pageSize + "");
        presenter.getPreviewGoods(map, new BaseNetCallBack<List<MallDetailBean>>() {
            @Override
            public void onSuccess(List<MallDetailBean> data) {
                showContent();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (refresh) {
                    if (data == null || data.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        adapter.addData(data);
                    }
                } else {
                    // Cleared first so an empty first page leaves no stale rows behind.
                    adapter.setList(null);
                    if (data == null || data.size() == 0) {
                        hideLoading();
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        adapter.setList(data);
                    }
                }
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A retry handler is set only when the first page fails; a failed load-more just
                // stops the spinner.
                if (!refresh) {
                    setStatusListener(new StatusLayout.StatusRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            showEmpty();
                            fetchList(false);
                        }
                    });
                }
            }
        });
    }

    private void findViews() {
        refreshLayout = rootView.findViewById(R.id.srl);
        recyclerView = rootView.findViewById(R.id.rv);
        statusLayout = rootView.findViewById(R.id.statusLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean eventMessageBean) {
        if (eventMessageBean.getCode() == 168) {
            RefreshType type = (RefreshType) eventMessageBean.getObject();

            // Uses the last tapped position; if the list was reloaded since, this may point at a
            // different row or be out of range.
            MallDetailBean bean = adapter.getData().get(selectedPosition);
            bean.setLimitStatus((int) type.getObject());

            adapter.notifyItemChanged(selectedPosition, eventMessageBean.getObject());
        }else if (eventMessageBean.getCode() == 187){
            String findSelected;
            findSelected = BusinessUtils.getFindSelected();
            // Only when BusinessUtils reports "1" does the list jump to the top and reload from
            // page 1.
            if (findSelected.equals("1")) {
                currentPage = 1;
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }
    }
}
