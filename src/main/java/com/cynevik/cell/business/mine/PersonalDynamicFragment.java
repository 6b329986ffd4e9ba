package com.cynevik.cell.business.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.cynevik.cell.entity.PersonalDynamicRequestBean;
import com.cynevik.cell.entity.PraiseRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.login.LoginFilterAspect;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration;

import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.ui.loadmore.LoadMoreView;
import app.login.AppGlobals;
import app.login.LoginFilter;
import app.login.LoginRequired;
import app.network.api.ApiClient;
import app.common.core.status.StatusView;
import app.common.util.ClickThrottle;
import app.common.util.DateUtils2;
import app.common.util.LogUtils;
import app.common.util.StringUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 个人动态
 */

@PageTrack
public class PersonalDynamicFragment extends BaseFragment implements StatusView{

    /**
     * Pages are 1-based. refresh() resets this to 1, and the load-more listener increments it
     * before each request.
     */
    public int pageIndex=1;
    public int pageSize=20;

    private String memberId;//查询作者的id
    private RecyclerView recyclerView;
    private StatusLayout statusLayout;
    private PersonalDynamicAdapter adapter;
    /**
     * Row index of the last item tapped. Delete events 192 to 195 remove the row at this index. It
     * keeps the last tapped value, or 0 if nothing was tapped, so it must match the item the
     * detail screen acted on.
     */
    private int clickedPosition=0;//当前点击哪一个item(删除后列表变化用)
    private String type;

    /**
     * Both arguments are read in initAdapter(), and type is later compared with equals(), so it
     * must not be null.
     */
    public static PersonalDynamicFragment newInstance(String id,String type) {
        PersonalDynamicFragment fragment = new PersonalDynamicFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initData() {
        initRecyclerView();
        initStatusLayout();
        initAdapter();
        refresh();
    }

    private void initStatusLayout() {
        statusLayout = new StatusLayout(activity);
    }

    private void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.recyclerView);

    }

    private void initAdapter() {

        //接收作者的id
        Bundle bundle = getArguments();
        // getArguments() returns null unless the fragment was built through newInstance(), which
        // would fail here.
        memberId = bundle.getString("id");
        type = bundle.getString("type");

        //设置瀑布流
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration(activity,4));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new PersonalDynamicAdapter(R.layout.item_personal_dynamic,type);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Repeated fast taps are dropped so one tap opens only one detail screen.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                //记住点击哪一个
                clickedPosition = position;

                DynamicListBean dynamicListBean = (DynamicListBean) PersonalDynamicFragment.this.adapter.getData().get(position);
                // A content type of 0 opens the image viewer, and every other value opens the
                // video player.
                if(dynamicListBean.getContentType()==0){//图片动态

                    // The view lookup uses position + 1, the same offset praise() uses, so both
                    // resolve the same row's views.
                    ImageView imageView = (ImageView) PersonalDynamicFragment.this.adapter.getViewByPosition(position + 1, R.id.iv);//图片的id
                    ImageDetailActivity.startWithTransition(activity, dynamicListBean.getId(), false, GsonUtil.toJson(dynamicListBean), dynamicListBean.getWidth(), dynamicListBean.getHeight(), imageView,type,dynamicListBean.getUserRespVo().getIcellId());
                }else{//视频动态

                    Bundle bundle = new Bundle();
                    bundle.putString("fromType",type);
                    bundle.putString("jsonData",GsonUtil.toJson(dynamicListBean));
                    TikTok1Activity.launch(activity,bundle);
                }
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request and is not rolled back on failure.
                pageIndex++;
                loadData(true);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());

        recyclerView.setAdapter(adapter);
        //添加头部
        View itemView = getLayoutInflater().inflate(R.layout.item_recommend_head, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(itemView);

        //添加子view点击
        adapter.addChildClickViewIds(R.id.llLike);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //收藏
                toLike(position);
            }
        });
    }

    /**
     * Only the load-more listener passes true, and that path appends a page. Only refresh() passes
     * false, and that path replaces the list.
     */
    private void loadData(final boolean isRefresh){

        PersonalDynamicRequestBean personalDynamicRequestBean = new PersonalDynamicRequestBean();
        personalDynamicRequestBean.setCurrent(pageIndex);
        personalDynamicRequestBean.setSize(pageSize);
        //登录了并且id和看别人主页的id一样，传空串(自己看自己的主页)
        if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {//如果登录了

            // Viewing your own page sends an empty memberId. This path requires getUserInfo() to
            // be non-null whenever a token exists.
            if(BusinessUtils.getUserInfo().getId().equals(memberId)){//如果自己看自己的页面
                personalDynamicRequestBean.setMemberId("");
            }else{
                personalDynamicRequestBean.setMemberId(memberId);
            }
        } else {
            personalDynamicRequestBean.setMemberId(memberId);
        }

        // Only the two dynamic-list types send praise false. The like lists, and any other type,
        // send true.
        if(type.equals("from_mine_personal_dynamic") || type.equals("from_other_personal_dynamic")){
            personalDynamicRequestBean.setPraise(false);
        }else{
            personalDynamicRequestBean.setPraise(true);
        }
        helper.getPersonalDynamics(personalDynamicRequestBean, new BaseNetCallBack<List<DynamicListBean>>() {
            @Override
            public void onSuccess(List<DynamicListBean> dynamicListBeans) {
                LogUtils.logDebug(PersonalDynamicFragment.class.getSimpleName(),dynamicListBeans.toString());
                if (isRefresh) {//加载更多
                    if (dynamicListBeans.size() == 0) {
                        //底部加载暂无更多
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.addData(dynamicListBeans);
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else{

                    //数据列表删除旧数据
                    adapter.setList(null);

                    // With an empty first page the status layout is shown and nothing else is set.
                    if (dynamicListBeans.size() == 0) {
                        showEmpty();
                        adapter.setEmptyView(statusLayout);
                        return;
                    } else {
                        adapter.setList(dynamicListBeans);
                        // A first page of fewer than 10 items is handled as the end of the list.
                        if(adapter.getData().size()<10){
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {
                // Retry goes through refresh(), so it always restarts from page 1.
                showError(layout -> {
                    showComplete();
                    refresh();
                });
                adapter.setEmptyView(statusLayout);
            }
        });
    }

    /**
     * Resets paging, then loads with isRefresh false, which replaces the current data.
     */
    private void refresh() {
        pageIndex = 1;
        loadData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean eventMessageBean) {
        // Codes 164 and 172 reload from page 1. Codes 192 to 195 each remove clickedPosition, and
        // only in the list whose type matches: 192 mine dynamic, 193 mine like, 194 other dynamic,
        // 195 other like.
        if (eventMessageBean.getCode() == 164) {//发布完成后过来刷新
            LogUtils.logDebug(PersonalDynamicFragment.class.getSimpleName(),"从发布过来的刷新");
            refresh();
        } else if (eventMessageBean.getCode() == 172) {
            LogUtils.logDebug(PersonalDynamicFragment.class.getSimpleName(),"从动态详情过来的刷新");
            refresh();
        }else if(eventMessageBean.getCode()==192){
            //删除位置
            if(type.equals("from_mine_personal_dynamic"))
                adapter.removeAt(clickedPosition);
        }else if(eventMessageBean.getCode()==193){
            //删除位置
            if(type.equals("from_mine_personal_like"))
                adapter.removeAt(clickedPosition);
        }else if(eventMessageBean.getCode()==194){
            //删除位置
            if(type.equals("from_other_personal_dynamic"))
                adapter.removeAt(clickedPosition);
        }else if(eventMessageBean.getCode()==195){
            //删除位置
            if(type.equals("from_other_personal_like"))
            adapter.removeAt(clickedPosition);
        }
    }

    /**
     * Calls pass through the login check in checkLoginAndPraise_aroundBody3 before praise() runs.
     */
    @LoginRequired
    private void toLike(int position) {
        //先经过登录校验，再执行点赞
        JoinPoint.StaticPart staticPart = joinPoint;
        JoinPoint likeJoinPoint = Factory.makeJP(staticPart, this, this, Conversions.intObject(position));
        checkLoginAndPraise_aroundBody3(this, position, likeJoinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) likeJoinPoint);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showLoading() {
        StatusView.super.showLoading();
    }

    @Override
    public void showEmpty() {
        StatusView.super.showEmpty();
    }

    @Override
    public void showComplete() {
        StatusView.super.showComplete();
    }

    @Override
    public void showLayout(int icon, int message, StatusLayout.StatusRetryListener onRetryListener) {
        StatusView.super.showLayout(icon, message, onRetryListener);
    }

    @Override
    public void showMessage(int message) {
        StatusView.super.showMessage(message);
    }

    @Override
    public void showLayout(Drawable icon, CharSequence text, StatusLayout.StatusRetryListener onRetryListener) {
        StatusView.super.showLayout(icon, text, onRetryListener);
    }

    public void initListener() {

    }

    @Override
    public void showError(StatusLayout.StatusRetryListener onRetryListener) {
        StatusView.super.showError(onRetryListener);
    }



    /**
     * Built once in the static initializer, before any toLike() call reads it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        ajc$preClinit();
    }

    //登录校验：已登录则点赞，未登录则跳转登录
    private static final void checkLoginAndPraise_aroundBody3(PersonalDynamicFragment personalDynamicFragment, int position, JoinPoint joinPoint2, LoginFilterAspect aspectOf, ProceedingJoinPoint joinPoint3) {
        // Throws if the login filter was never installed.
        LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        if (loginFilter == null) {
            throw new RuntimeException("LoginManger没有初始化");
        }
        Signature signature = joinPoint3.getSignature();
        if (!(signature instanceof CodeSignature)) {
            throw new RuntimeException("该注解只能用于方法上");
        }
        CodeSignature methodSignature = (CodeSignature) signature;
        // The annotation is read from the method in the join point signature. Without it, nothing
        // happens.
        LoginRequired loginRequired = (LoginRequired) ((MethodSignature) methodSignature).getMethod().getAnnotation(LoginRequired.class);
        if (loginRequired == null) {
            return;
        }
        Context context = AppGlobals.getInstance().getContext();
        // A logged-out user is sent to login, and the like is not retried afterwards.
        if (loginFilter.isLoggedIn(context)) {
            praise(personalDynamicFragment, position,joinPoint3);
        } else {
            loginFilter.startLogin(context, loginRequired.loginDefine());
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PersonalDynamicFragment.java", PersonalDynamicFragment.class);
        // This signature describes toLike(int position) returning void, and it has to stay in step
        // with that method.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toLike", "com.cynevik.cell.business.mine.PersonalDynamicFragment", "int", "position", "", "void"), 159);
    }

    private static final  void praise(PersonalDynamicFragment personalDynamicFragment, int position,JoinPoint proceedingJoinPoint) {
        // The bean and row views are captured now. The callback updates them later even if the
        // list has changed in the meantime.
        DynamicListBean dynamicListBean = (DynamicListBean) personalDynamicFragment.adapter.getData().get(position);

        int i = 1;
        LottieAnimationView ivStar = (LottieAnimationView) personalDynamicFragment.adapter.getViewByPosition(position + i, R.id.ivStar);
        TextView tvStarNum = (TextView) personalDynamicFragment.adapter.getViewByPosition(position + i, R.id.tvStarNum);

        PraiseRequestBean praiseRequestBean = new PraiseRequestBean();
        praiseRequestBean.setChannelId(dynamicListBean.getId());
        // Type "1" is sent for every like request from this screen.
        praiseRequestBean.setType("1");
        LikeCallback praiseCallback = new LikeCallback(personalDynamicFragment,dynamicListBean,ivStar,tvStarNum,position);
        new ApiClient().praise(praiseRequestBean,praiseCallback);

    }

    /**
     * Local like state flips only on success. A failed request leaves the bean and the views
     * unchanged.
     */
    static class LikeCallback implements BaseNetCallBack<String> {

        private final PersonalDynamicFragment fragment;
        private final DynamicListBean bean;
        private final LottieAnimationView starView;
        private final TextView starNumView;
        private final int position;

        public LikeCallback(PersonalDynamicFragment fragment, DynamicListBean bean, LottieAnimationView starView, TextView starNumView, int position) {
            this.fragment = fragment;
            this.bean = bean;
            this.starView = starView;
            this.starNumView = starNumView;
            this.position = position;
        }

        @Override
        public void onSuccess(String aVoid) {
            //收藏的数量
            int collectionNum;
            // The current flag decides the direction. For example, a liked item with 5 likes
            // becomes unliked with 4.
            if (bean.isIsPraise()) {
                //取消收藏
                //更改状态
                bean.setIsPraise(false);
                //相应控件逻辑
                starView.setProgress(0f);
                // An unlike goes through setLikeCountText(), while a like is formatted with
                // formatCount().
                collectionNum = bean.getPraiseNum() - 1;
                bean.setPraiseNum(collectionNum);
                BusinessUtils.setLikeCountText(collectionNum, starNumView);
            } else {
                //收藏
                //更改状态
                bean.setIsPraise(true);
                //相应控件逻辑
                starView.playAnimation();
                collectionNum = bean.getPraiseNum() + 1;
                bean.setPraiseNum(collectionNum);
                starNumView.setText(DateUtils2.formatCount(collectionNum+""));
            }


            //如果从我的收藏过来，则取消勾选即可删除
            if(fragment.type.equals("from_mine_personal_like") && !bean.isIsPraise()){
                // In the user's own like list, unliking removes the row at the captured position.
                fragment.adapter.removeAt(position);
            }
        }

        @Override
        public void onEmptyData() {

        }

        @Override
        public void onFailure(HttpError httpError) {

        }
    }

}
