package com.cynevik.cell.business.mine;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.business.BusinessUtils;
import app.common.core.status.StatusView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mine.adapter.CouponAdapter;
import com.cynevik.cell.entity.CouponBean;
import com.cynevik.cell.entity.CouponRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.hjq.bar.OnTitleBarListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Shows usable coupons (use status "1") with pull to refresh and load more, and refreshes itself
 * after a redeem code succeeds.
 */
public class MyCouponActivity extends BaseActivity implements StatusView {
    private TextView historyCouponText;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusLayout statusLayout;
    /**
     * Pages start at 1. A refresh resets page to 1, and each load more increments it before the
     * request.
     */
    public int page = 1;
    public int pageSize = 20;
    private CouponAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCouponActivity.class));
    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                loadCoupons(false);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // page is incremented even when the request later fails or returns nothing, so the
                // next load more asks for the page after it.
                page++;
                loadCoupons(true);
            }
        });
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // A new popup is built on every click, so redeemed reflects only this opening of
                // the dialog.
                CDKEYFragment cdkeyFragment = new CDKEYFragment(activity);
                new XPopup
                        .Builder(activity)
                        .autoOpenSoftInput(Boolean.TRUE)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);
                                // Reloads from page 1 after a successful redemption. page is not
                                // reset here, so a later load more continues from the old count.
                                if (cdkeyFragment.redeemed) {
                                    //兑换码兑换成功，刷新优惠券
                                    loadCoupons(false);
                                }
                            }
                        })
                        .asCustom(cdkeyFragment).show();
            }
        });
        historyCouponText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistoryCouponActivity.start(activity);
            }
        });
        // Only these two child ids deliver click events to the listener below.
        adapter.addChildClickViewIds(R.id.cl2);
        adapter.addChildClickViewIds(R.id.tvOperate1);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int pos) {
                switch (view.getId()) {
                    case R.id.cl2:
                        ExpandableLayout el = (ExpandableLayout) adapter.getViewByPosition(pos, R.id.el);
                        ImageView ivHint2 = (ImageView) adapter.getViewByPosition(pos, R.id.ivHint2);
                        // Both animators are built on each click. Only the one matching the
                        // current state runs: 0 to 180 degrees when expanding, back to 0 when
                        // collapsing.
                        ObjectAnimator upAnimator = ObjectAnimator.ofFloat(ivHint2, "rotation", 0f, 180f);
                        ObjectAnimator downAnimator = ObjectAnimator.ofFloat(ivHint2, "rotation", 180f, 0f);
                        if (el.isExpanded()) {
                            downAnimator.start();
                            el.collapse();
                        } else {
                            upAnimator.start();
                            el.expand();
                        }
                        break;
                    case R.id.tvOperate1:
                        CouponBean couponBean = adapter.getData().get(pos);
                        //去使用
                        TextView tvUse = (TextView) adapter.getViewByPosition(pos, R.id.tvOperate1);
                        // The use action is chosen by the button's visible text. Any other label,
                        // or a change to this string in the adapter, makes the tap do nothing.
                        if (tvUse.getText().toString().trim().equals("去使用")) {
                            BusinessUtils.handleUseRange(activity, couponBean.getUseStatus(), couponBean.getUseRange(), couponBean.getUseRangeValue());
                        }
                        break;
                }
            }
        });
    }

    private void initView() {
        historyCouponText = (TextView) findViewById(R.id.tvHistoryCoupon);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl);
        statusLayout = (StatusLayout) findViewById(R.id.statusLayout);
        recyclerView = (RecyclerView) findViewById(R.id.rv);

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(llm);
        adapter = new CouponAdapter(R.layout.item_coupon);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Views must be bound before initListener, which registers listeners on them and on the
        // adapter.
        initView();
        initListener();
        showLoading();
        loadCoupons(false);
    }

    private void loadCoupons(boolean more) {
        CouponRequestBean requestBean = new CouponRequestBean();
        requestBean.setCurrent(page);
        requestBean.setSize(pageSize);
        requestBean.setUseStatus("1");
        loadingHelper.getCoupons(requestBean, new BaseNetCallBack<List<CouponBean>>() {
            @Override
            public void onSuccess(List<CouponBean> data) {
                // Both refresh and load more indicators are stopped before branching, so neither
                // keeps spinning after an empty or short page.
                hideStatusView();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (more) {
                    // An empty load-more page ends paging with no further load more. The items
                    // already shown stay.
                    if (data == null || data.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                        return;
                    }
                    adapter.addData(data);
                } else {
                    // The list is cleared first so that an empty refresh leaves no stale coupons
                    // behind the empty state.
                    adapter.setList(null);
                    if (data == null || data.size() == 0) {
                        showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                    adapter.setList(data);
                }
            }

            @Override
            public void onFailure(HttpError httpError) {
                // Retry always reloads as a refresh, whether the failed call was a refresh or a
                // load more.
                showError(new StatusLayout.StatusRetryListener() {
                    @Override
                    public void onRetry(StatusLayout statusLayout) {
                        showLoading();
                        loadCoupons(false);
                    }
                });
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
