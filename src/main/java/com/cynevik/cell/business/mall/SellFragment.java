package com.cynevik.cell.business.mall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.business.mall.adapter.SellAdapter;
import com.cynevik.cell.business.mall.order.ConfirmOrderActivity;
import com.cynevik.cell.dkplayer.FullScreenActivity;
import com.cynevik.cell.entity.CollectRequestBean;
import com.cynevik.cell.entity.MallDetailBean;
import com.cynevik.cell.entity.NoticeRequestBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.entity.SellResponseBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.common.core.status.StatusView;
import app.annotation.PageTrack;
import app.login.LoginRequired;
import app.business.BusinessUtils;
import app.common.util.ClickThrottle;
import app.common.util.LogUtils;
import app.common.util.TrackUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@PageTrack
public class SellFragment extends BaseFragment implements StatusView {


    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private RecyclerView recyclerView;
    public StandardVideoController videoController;
    public ErrorView errorView;
    public CompleteView completeView;
    public TitleView titleView;
    private LinearLayoutManager layoutManager;
    private SellAdapter adapter;
    private int page = 1;
    private int pageSize = 20;
    private int position = 0;

    /**
     * Registers pull-to-refresh and load-more handlers, sets up the list and routes child and row
     * clicks. Runs once from initData, before the first load.
     */
    private void setupList() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and stops the per-row timers before the list is
                // replaced, so no timer keeps ticking for a row that is about to be dropped.
                page = 1;
                adapter.cancelTimers();
                loadSells(false);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so loadSells sends the next page
                // number. A failed load-more never rolls it back.
                page++;
                loadSells(true);
            }
        });

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SellAdapter(R.layout.item_commodity);
        recyclerView.setAdapter(adapter);
        // These child view ids must be registered here for their clicks to reach onItemChildClick
        // below.
        adapter.addChildClickViewIds(R.id.ivVideo, R.id.ivCollect, R.id.ivLike, R.id.clStatus);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int position) {
                // Throttled so a double tap doesn't send the collect request twice or open two
                // screens.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The row's goods info is read before the switch, so every branch uses the item at
                // the tapped position.
                MallDetailBean info = ((SellResponseBean) adapter.getData().get(position)).getGoodsIndexVo();
                switch (view.getId()) {
                    case R.id.ivCollect:
                    case R.id.ivLike:
                        toCollect(position);
                        break;
                    case R.id.ivVideo:
                        FullScreenActivity.start(activity, info.getIntroduceBean().getVideoUrl(), info.getIntroduceBean().getWidth(), info.getIntroduceBean().getHeight());
                        break;
                    case R.id.clStatus:
                        handleStatusClick(position, info);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                SellResponseBean sellBean = (SellResponseBean) SellFragment.this.adapter.getData().get(position);
                // Rows with show type 2 don't open a detail page.
                if (sellBean.getShowType()==2){
                    return;
                }
                // The tapped index is remembered, so EventBus updates sent back from the detail
                // screen change this same row.
                SellFragment.this.position = position;
                Map<String, Object> params = new HashMap<>();
                params.put("DrawProductID", sellBean.getGoodsIndexVo().getGoodsId());
                TrackUtils.trackEvent(activity, "draw_goods_click", params);
                // The row view is looked up so its image can be the shared element of the
                // transition. It is only found while the row is laid out.
                ImageView ivIcon = layoutManager.findViewByPosition(position).findViewById(R.id.iv);
                SellDetailActivity.startWithTransition(activity, sellBean.getGoodsIndexVo().getGoodsId() + "",
                        sellBean.getGoodsIndexVo().getIntroduceBean().getImages(), ivIcon,0);
            }
        });
    }


    private void findViews() {
        recyclerView = rootView.findViewById(R.id.rv);
        refreshLayout = rootView.findViewById(R.id.srl);
        statusLayout = rootView.findViewById(R.id.statusLayout);
    }

    /**
     * Requests the current page of size pageSize. When isLoadMore is false the new result replaces
     * the list; when true it is appended.
     */
    private void loadSells(boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("current", page + "");
        map.put("size", pageSize + "");

        helper.getSellList(map, new BaseNetCallBack<List<SellResponseBean>>() {
            @Override
            public void onSuccess(List<SellResponseBean> result) {
                // Both refresh and load-more indicators are closed on every response, whichever
                // one started the request.
                showContent();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoadMore) {
                    // An empty or null load-more result marks the end of the data instead of
                    // appending nothing.
                    if (result == null || result.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        adapter.addData(result);
                    }
                } else {
                    // The list is cleared before a fresh first page is set, so an empty result
                    // leaves no stale rows behind the empty view.
                    adapter.setList(null);
                    if (result == null || result.size() == 0) {
                        showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        adapter.setList(result);
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed load-more shows nothing. Only a failed first load swaps in the error
                // view with a retry.
                if (!isLoadMore) {
                    showNetError(new StatusLayout.StatusRetryListener() {
                        @Override
                        public void onRetry(StatusLayout statusLayout) {
                            showLoading();
                            // Retry always reloads from page 1 and stops the old timers first,
                            // like a pull-to-refresh.
                            page = 1;
                            adapter.cancelTimers();
                            loadSells(isLoadMore);
                        }
                    });
                }
            }

            @Override
            public void onEmptyData() {

            }
        });


    }

    public static SellFragment newInstance() {
        return new SellFragment();
    }

    // Gives the notice callbacks access to the list adapter.
    static SellAdapter getAdapter(SellFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    public void initView() {
    }

    /**
     * Order matters: views must be found and the list set up before the first request, whose
     * callbacks use the adapter and refreshLayout.
     */
    @Override
    public void initData() {
        findViews();
        setupList();
        showLoading();
        page = 1;
        loadSells(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sell;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if the view was never set up, so the timers are only cancelled when
        // it exists.
        if (adapter!=null) {
            adapter.cancelTimers();
        }
    }

    /**
     * Applies results sent back from other screens to the row at the last remembered position.
     * This assumes the list still holds that index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean message) {
        SellResponseBean sellBean = adapter.getData().get(position);
        MallDetailBean info = sellBean.getGoodsIndexVo();
        // Code 156 carries the new collect flag as a Boolean. It is stored on the model and pushed
        // as a partial-update payload of type 2.
        if (message.getCode() == 156) {
            boolean result = (boolean) message.getObject();
            info.setIsCollection(result);
            RefreshType refreshType = new RefreshType();
            refreshType.setType(2);
            refreshType.setObject(result);
            adapter.notifyItemChanged(position, refreshType);
        } else if (message.getCode() == 166) {
            RefreshType type = (RefreshType) message.getObject();
            LogUtils.logDebug(SellFragment.class.getSimpleName(),type.toString());
            info.setLimitStatus((Integer) type.getObject());
            adapter.notifyItemChanged(position, message.getObject());
        } else if (message.getCode() == 158) {
            page = 1;
            adapter.cancelTimers();
            loadSells(false);
        } else if (message.getCode() == 167) {
            info.setLimitStatus((Integer) ((RefreshType) message.getObject()).getObject());
            adapter.notifyItemChanged(position, message.getObject());
        }else if (message.getCode()==186){
            RefreshType type = new RefreshType();
            type.setType(3);
            type.setObject(10);
            info.setLimitStatus((Integer) type.getObject());
            adapter.notifyItemChanged(position,type);
        }else if (message.getCode()==187){
            //滑到第一页
            if (BusinessUtils.getFindSelected().equals("0")) {
                page = 1;
                adapter.cancelTimers();
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }
    }

    // Guarded by LoginFilterAspect, which runs the body only for a logged-in user.
    @LoginRequired
    private void toCollect(int position) {
        SellResponseBean sellBean = adapter.getData().get(position);
        CollectRequestBean bean = new CollectRequestBean();
        bean.setChannelId(sellBean.getGoodsIndexVo().getGoodsId()+"");
        // The row's show type is sent as the collect type.
        bean.setType(sellBean.getShowType());
        helper.collect(bean,new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void baseEntity) {
                if (sellBean.getGoodsIndexVo().isIsCollection()){
                    sellBean.getGoodsIndexVo().setIsCollection(false);
                }else {
                    sellBean.getGoodsIndexVo().setIsCollection(true);
                }
                RefreshType refreshType = new RefreshType();
                refreshType.setType(2);
                refreshType.setObject(sellBean.getGoodsIndexVo().isIsCollection());
                adapter.notifyItemChanged(position, refreshType);
            }

            @Override
            public void onFailure(HttpError error) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    @LoginRequired
    private void toConfirmOrder(MallDetailBean goodsInfo) {
        ConfirmOrderActivity.launch(activity, GsonUtil.toJson(goodsInfo));
    }

    /**
     * Picks an action from the row's limit status. Status 2 and 3 toggle the notice, 8 and 9 go to
     * order confirmation, and any other status opens the detail page.
     */
    private void handleStatusClick(int position, MallDetailBean goodsInfo) {
        int loginStatus = goodsInfo.getLimitStatus();
        NoticeRequestBean requestBean = new NoticeRequestBean();
        // Notice requests use type "1" with the goods id as the channel.
        requestBean.setType("1");
        requestBean.setChannelId(goodsInfo.getGoodsId()+"");
        switch (loginStatus) {
            case 2:
                toNotify(position, goodsInfo, requestBean);
                break;
            case 3:
                toNotify1(position, goodsInfo, requestBean);
                break;
            case 8:
            case 9:
                toConfirmOrder(goodsInfo);
                break;
            default:
                // Stored for the same reason as a row tap, so returned events update this row.
                SellFragment.this.position = position;
                ImageView ivIcon = layoutManager.findViewByPosition(position).findViewById(R.id.iv);
                SellDetailActivity.startWithTransition(activity, goodsInfo.getGoodsId() + "",
                        goodsInfo.getIntroduceBean().getImages(), ivIcon,0);
                break;
        }
    }

    @LoginRequired
    private void toNotify(int position, MallDetailBean goodsInfo, NoticeRequestBean requestBean) {
        requestBean.setStatus("0");
        helper.updateNotice(requestBean, new NoticeOffCallback(this, goodsInfo, position));
    }

    @LoginRequired
    private void toNotify1(int position, MallDetailBean goodsInfo, NoticeRequestBean requestBean) {
        requestBean.setStatus("1");
        helper.updateNotice(requestBean, new NoticeOnCallback(this, goodsInfo, position));
    }
}
