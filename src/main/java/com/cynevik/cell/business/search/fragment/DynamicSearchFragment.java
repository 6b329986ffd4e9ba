package com.cynevik.cell.business.search.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mine.adapter.PersonalDynamicAdapter;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.DynamicRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.login.LoginFilterAspect;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.common.core.status.StatusView;
import app.common.core.status.StatusLayoutHelper;
import app.annotation.PageTrack;
import app.login.AppGlobals;
import app.login.LoginFilter;
import app.login.LoginRequired;
import app.core.util.PraiseHelper;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Search results tab for dynamics: paged, sortable by three orders, and refreshed when the search
 * keyword changes through EventBus.
 */
@PageTrack
public class DynamicSearchFragment extends BaseFragment implements StatusView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public StatusLayout statusLayout;
    private PersonalDynamicAdapter adapter;

    //第几页
    public int pageNumber = 1;
    //返回页面数据长度
    public int pageSize = 20;
    //排序方式
    private int orderType = 1;

    private TextView sortTab1, sortTab2, sortTab3;

    private boolean initialized = false;
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    private void bindViews() {
        sortTab1 = rootView.findViewById(R.id.tvSort1);
        sortTab2 = rootView.findViewById(R.id.tvSort2);
        sortTab3 = rootView.findViewById(R.id.tvSort3);
        recyclerView = rootView.findViewById(R.id.rv);
        refreshLayout = rootView.findViewById(R.id.srl);
        statusLayout = rootView.findViewById(R.id.statusLayout);
    }

    @Override
    public void initData() {
        initialized = true;
        // Requires arguments set by newInstance; a fragment created another way has no bundle
        // here.
        keyword = getArguments().getString("content");
        bindViews();
        setupRecyclerView();
        bindListeners();
        showContent();
        loadData(false);
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Kept so a later event with code 196 can refresh the item the user opened.
                clickedPosition = position;
                DynamicListBean dynamicListBean = DynamicSearchFragment.this.adapter.getData().get(position);
                if (dynamicListBean.getContentType() == 0) {
                    // Data index plus one, matching the row offset of the header view handed to
                    // the adapter in setupRecyclerView; the bean itself is read at the unshifted
                    // position.
                    ImageView imageView = (ImageView) DynamicSearchFragment.this.adapter.getViewByPosition(position + 1, R.id.iv);
                    ImageDetailActivity.startWithTransition(activity, dynamicListBean.getId(), false, GsonUtil.toJson(dynamicListBean), dynamicListBean.getWidth(), dynamicListBean.getHeight(), imageView, "from_dynamic_search", dynamicListBean.getUserRespVo().getIcellId());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("fromType", "from_dynamic_search");
                    bundle.putString("jsonData", GsonUtil.toJson(dynamicListBean));
                    TikTok1Activity.launch(activity, bundle);
                }
            }
        });

        // Only taps on the like area are delivered to the child click listener below.
        adapter.addChildClickViewIds(R.id.llLike);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                toLike(position);
            }
        });

        // Each sort tab highlights itself, greys the other two, sets orderType (1, 2 or 3) and
        // reloads from page 1.
        sortTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortTab1.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                sortTab2.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                sortTab3.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                orderType = 1;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                pageNumber = 1;
                loadData(false);
            }
        });

        sortTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortTab2.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                sortTab1.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                sortTab3.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                orderType = 2;
                pageNumber = 1;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                loadData(false);
            }
        });

        sortTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortTab3.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                sortTab1.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                sortTab2.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                orderType = 3;
                pageNumber = 1;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                loadData(false);
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page and keeps the current order and
                // keyword.
                pageNumber = 1;
                DynamicSearchFragment.this.refreshLayout.setEnableLoadMore(true);
                loadData(false);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so loadData sends the next page number.
                pageNumber++;
                loadData(true);
            }
        });

    }

    private void setupRecyclerView() {
        // Two columns, staggered, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration(activity, 5));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PersonalDynamicAdapter(R.layout.item_personal_dynamic, "from_dynamic_search");
        recyclerView.setAdapter(adapter);
        View header = getLayoutInflater().inflate(R.layout.item_recommend_head, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(header);
    }

    /**
     * Use this instead of the constructor so initData finds the keyword under "content".
     */
    public static DynamicSearchFragment newInstance(String content) {
        DynamicSearchFragment dynamicSearchFragment = new DynamicSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dynamicSearchFragment.setArguments(bundle);
        return dynamicSearchFragment;
    }

    //点赞
    @LoginRequired
    private void toLike(int position) {
        // The body of toLike builds a join point for this call, boxing the position, and routes it
        // through checkLogin instead of toggling the like directly.
        JoinPoint joinPoint = Factory.makeJP(methodJoinPoint, this, this, Conversions.intObject(position));
        checkLogin(this, position, joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 记录点击的位置
    private int clickedPosition;

    /**
     * 接收EventBus事件
     *
     * @param eventMessageBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        //更新关键字后重新搜索
        if (eventMessageBean.getCode() == 155) {
            keyword = (String) eventMessageBean.getObject();
            // Views and adapter are bound only in initData, so an event arriving earlier just
            // records the keyword and skips the reload.
            if (initialized) {
                pageNumber = 1;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                loadData(false);
            }
        } else if (eventMessageBean.getCode() == 196) {
            //刷新点击过的条目
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    /**
     * Builds the request from the current page, size, order and keyword, so callers must update
     * pageNumber before calling. With pageNumber 3 and pageSize 20 the request asks for the third
     * block of 20, results 41 to 60, since paging starts at 1.
     */
    public void loadData(boolean isLoadMore) {
        DynamicRequestBean bean = new DynamicRequestBean();
        bean.setCurrent(pageNumber);
        bean.setSize(pageSize);
        bean.setOrderType(orderType);
        bean.setKeyword(keyword);

        helper.getDynamicList(bean, new BaseNetCallBack<List<DynamicListBean>>() {

            @Override
            public void onSuccess(List<DynamicListBean> data) {
                showContent();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Load-more appends; an empty or null page ends paging instead of adding rows.
                if (isLoadMore) {
                    if (data == null || data.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        adapter.addData(data);
                    }
                } else {
                    // A fresh load clears the list first so results from the old keyword or order
                    // never remain; an empty result then shows the empty status.
                    adapter.setList(null);
                    if (data == null || data.size() == 0) {
                        showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        adapter.setList(data);
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onEmptyData() {
            }
        });
    }

    private static JoinPoint.StaticPart methodJoinPoint = null;

    /**
     * 静态代码块
     */
    static {
        // Runs at class load, so methodJoinPoint is set before any toLike call can use it.
        createJoinPointFactory();
    }

    /**
     * 初始化JoinPoint构造工厂
     */
    private static void createJoinPointFactory() {
        Factory factory = new Factory("DynamicSearchFragment.java", DynamicSearchFragment.class);
        // The descriptor must match toLike exactly (one int parameter named position, void
        // return); checkLogin reads the @LoginRequired annotation through this signature.
        methodJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("2", "toLike", "com.cynevik.cell.business.search.fragment.DynamicSearchFragment",
                        "int", "position", "", "void"),
                246);
    }

    /**
     * 绘制点赞图标
     *
     * @param position
     * @param joinPoint
     */
    private static final void refreshStarItem(DynamicSearchFragment fragment, int position, JoinPoint joinPoint) {
        // Views are looked up at position + 1 because of the header row, while the bean comes from
        // the data list at position; both must refer to the same item or the wrong card is
        // toggled.
        PraiseHelper.togglePraise((LottieAnimationView) fragment.adapter.getViewByPosition(position + 1, R.id.ivStar), (TextView) fragment.adapter.getViewByPosition(position + 1, R.id.tvStarNum), fragment.adapter.getData().get(position));
    }

    /**
     * 检查登录方法切面实现
     *
     * @param joinPoint
     * @param loginFilterAspect
     * @param proceedingJoinPoint
     */
    private static final void checkLogin(DynamicSearchFragment fragment, int position, JoinPoint joinPoint, LoginFilterAspect loginFilterAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The like reaches refreshStarItem only when a login filter exists, toLike carries
        // @LoginRequired and the user is logged in; otherwise login is started and the tap is not
        // applied.
        LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        if (loginFilter != null) {
            Signature sig = proceedingJoinPoint.getSignature();
            if (sig instanceof MethodSignature) {
                LoginRequired loginRequired = (LoginRequired) ((MethodSignature) sig).getMethod().getAnnotation(LoginRequired.class);
                if (loginRequired == null) {
                    return;
                }
                Context context = AppGlobals.getInstance().getContext();
                if (loginFilter.isLoggedIn(context)) {
                    refreshStarItem(fragment, position, proceedingJoinPoint);
                    return;
                } else {
                    loginFilter.startLogin(context, loginRequired.loginDefine());
                    return;
                }
            }
            // Reached only when the signature is not a method signature.
            throw new RuntimeException("该注解只能用于方法上");
        }
        // Thrown when no login filter has been registered, so every like tap fails until it is
        // set.
        throw new RuntimeException("LoginManger没有初始化");
    }

    /**
     * 显示加载中
     */
    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    /**
     * 显示加载完毕，展示正常数据
     */
    @Override
    public void showContent() {
        StatusLayoutHelper.showContent(this);
    }

    /**
     * 自定义图片和文案，使用通用缺省页
     *
     * @param drawable
     * @param message
     * @param retryListener
     */
    @Override
    public void showCustomStatus(Drawable drawable, CharSequence message, StatusLayout.StatusRetryListener retryListener) {
        StatusLayoutHelper.showCustomStatus(this, drawable, message, retryListener);
    }

    /**
     * 自定义图片和文案
     *
     * @param icon
     * @param error
     * @param retryListener
     */
    @Override
    public void showEmptyView(int icon, int error, StatusLayout.StatusRetryListener retryListener) {
        StatusLayoutHelper.showEmptyView(this, icon, error, retryListener);
    }

    /**
     * 显示错误页面
     */
    @Override
    public void showErrorStatus(int error) {
        StatusLayoutHelper.showErrorStatus(this, error);
    }

    /**
     * 显示空数据
     */
    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }

    /**
     * 显示网络错误
     */
    @Override
    public void showNetError(StatusLayout.StatusRetryListener statusRetryListener) {
        StatusLayoutHelper.showNetError(this, statusRetryListener);
    }

    /**
     * 获取缺省页
     *
     * @return
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

}
