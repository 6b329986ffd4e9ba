package com.cynevik.cell.dkplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.main.CommentBottomSheetFragment;
import com.cynevik.cell.business.main.FromMineDynamicFragment;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.main.MoreBottomSheetOthersFragment;
import com.cynevik.cell.business.mine.FeedBackActivity;
import com.cynevik.cell.business.mine.PersonalInfoActivity;
import com.cynevik.cell.business.topic.TopicDetailActivity;
import com.cynevik.cell.dkplayer.adapter.Tiktok1Adapter;
import com.cynevik.cell.dkplayer.widget.VerticalViewPager;
import com.cynevik.cell.dkplayer.widget.ViewPagerLayoutManager;
import com.cynevik.cell.dkplayer.widget.controlloer.TikTokController;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.entity.ReportRequestBean;
import com.cynevik.cell.entity.VideoRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.login.LoginFilterAspect;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import xyz.doikki.videoplayer.player.VideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.event.EventBusUtil;
import app.login.AppGlobals;
import app.login.LoginFilter;
import app.login.LoginRequired;
import app.network.api.ApiClient;
import app.common.util.VideoCache;
import com.cynevik.cell.dkplayer.widget.OnPagerListener;
import app.common.util.AppContext;
import app.common.util.AppInstallUtil;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class TikTok1Activity extends BaseActivity {

    private Tiktok1Adapter  adapter;
    private VideoView videoView;
    private TikTokController controller;
    private int currentPosition = 0;
    private List<DynamicListBean>  dynamicList = new ArrayList<>();

    /**
     * The bundle must carry "jsonData", the serialized start dynamic, and "fromType". initData
     * reads both without null checks.
     */
    public static void launch(Context context, Bundle bundle){
        Intent intent = new Intent(context, TikTok1Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private VideoCache proxyCacheManager;

    private RecyclerView recyclerView;

    private VerticalViewPager verticalViewPager;

    private ConstraintLayout titleLayout;
    private ImageView     backButton;

    private static final String indexKey         = "index";
    public static final  String playerContainerKey = "player_container";

    private String fromType;

    private String jsonData;
    private String fromCommentId;
    private String fromReplyId;

    private ViewPagerLayoutManager layoutManager;
    private int    currentPage = 1;
    private int    pageSize    = 20;


    private DynamicListBean initialDynamic;    // 传入的初始动态对象

    private boolean autoPlayPending = true;


    public DynamicListBean currentDynamic;




    @Override
    public void initData() {


        // 获取传递过来的Bundle参数
        Bundle bundle = getIntent().getExtras();
        // The extras bundle is assumed present. Without extras this throws before any view is set
        // up.
        fromType = bundle.getString("fromType");
        jsonData = bundle.getString("jsonData");
        fromCommentId = bundle.getString("fromCommentId");
        fromReplyId = bundle.getString("fromReplyId");

        initView();

        // 初始化缓存代理
        proxyCacheManager = VideoCache.getProxy(this);

        // 初始化数据
        initialDynamic = GsonUtil.fromJson(jsonData, DynamicListBean.class);

        // 获取当前动态详情信息
        Map<String, String> params = new HashMap<>();
        // The start dynamic must parse and carry an id. A null parse result fails here.
        params.put("dynamicId", initialDynamic.getId());

        // 获取动态信息
        loadingHelper.getDynamicDetail(params, new BaseNetCallBack<DynamicListBean>() {
            @Override
            public void onSuccess(DynamicListBean data) {
                // The server copy replaces the parsed bundle copy, so the list and the adapter are
                // built only from fresh data.
                initialDynamic = data;

                // 初始化播放列表
                initPlayerList();

                // 请求视频列表数据
                requestVideoPage(false);

                // 初始化监听器
                initListener();
            }

            @Override
            public void onEmptyData() {
            }

            @Override
            public void onFailure(HttpError error) {
                ToastUtil.show(error.description);

                // Code "-407" closes the screen. Other failures only show a toast and leave an
                // empty page.
                if (error.businessCode.equals("-407")){
                    finish();
                }
            }
        });

        // 设置沉浸式状态栏
        ImmersionBar.with(activity).titleBar(titleLayout).init();
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv);
        // 添加 titleLayout 和 backButton 引用
        titleLayout = findViewById(R.id.clTitle);
        backButton = findViewById(R.id.ivBack);

        // One looping player is created once. startPlay moves it between item containers instead
        // of creating one per page.
        videoView = new VideoView(this);
        videoView.setLooping(true);
        controller = new TikTokController(this);
        videoView.setVideoController(controller);

        // Runs before any adapter exists, so at this point it only records position 0.
        recyclerView.scrollToPosition(currentPosition);
    }

    private void initPlayerList() {

        // The start dynamic is always at index 0. Several position-0 checks below rely on this to
        // tell it apart from appended videos.
        dynamicList.add(initialDynamic);
        adapter = new Tiktok1Adapter(dynamicList, videoView,initialDynamic.getId(),fromType);

        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //监听ViewPager切换
        layoutManager.setPageListener(new OnPagerListener() {

            @Override
            public void onPageSelected(int position, boolean isBottom) {

                currentPosition = position;

                // currentDynamic is set here before any menu, share or comment action can read it.
                // Those actions assume a page was selected or went idle first.
                currentDynamic = dynamicList.get(currentPosition);

                startPlay(position);

                videoView.getCurrentPosition();

                applyScreenScale();
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {

                // Stops the player only when the page leaving view is the one that was playing.
                if (currentPosition == position) videoView.release();

                // Prefetch trigger: with 20 items, leaving a page while positioned on index 17
                // asks for the next page. It fires once per such release, so a repeat can bump
                // currentPage again.
                if (dynamicList.size()>=3 && currentPosition  ==  dynamicList.size() - 3){
                    requestVideoPage(true);
                }
            }

            @Override
            public void onInit() {

                currentDynamic = dynamicList.get(currentPosition);

                applyScreenScale();

                LogUtils.logDebug(TikTok1Activity.class.getSimpleName(),currentDynamic.toString());

                // 页面稳定后开始播放
                startPlay(currentPosition);

                // Only the first idle after entry may auto-open comments. The flag is cleared even
                // when fromType matches neither value.
                if (autoPlayPending) {
                    // 这是进入者这里跳转过来的 直接拉起评论列表

                    if (fromType.equals("4")) openCommentSheet(false);

                    if (fromType.equals("from_main_follow_comment")) openCommentSheet(false);

                    autoPlayPending = false;
                }
            }
        });
    }

    private void initListener() {
        adapter.setListener((callType, position) -> {
            switch (callType) {
                case "6":
                    // 判断是自己  还是别人的动态 用不一样的弹窗

                    String token = BusinessUtils.getToken();
                    if (StringUtils.isTrimmedEmpty(token)) {
                        openOthersMoreMenu();
                    } else {
                        if (currentDynamic.getMemberId().equals(BusinessUtils.getUserInfo().getId())) {
                            openOwnDynamicMenu();
                        } else {
                            openOthersMoreMenu();
                        }
                    }
                    break;

                case "7":
                    openShareDialog();
                    break;

                case "4":
                    LogUtils.logDebug(TikTok1Activity.class.getSimpleName(),currentDynamic.toString());

                    openCommentSheet(false);

                    break;

                case "8":
                    TopicDetailActivity.start(getTopicActivity(), "" +  currentDynamic.getTopicId());
                    break;

                case "1":
                    PersonalInfoActivity.launch(getPersonalInfoActivity(), currentDynamic.getMemberId(), "from_video_dynamic");
                    break;

                case "9":
                    // "9" opens comments with type true. "4" and the auto-open path pass false.
                    openCommentSheet(true);
                    break;
            }
        });

        backButton.setOnClickListener(v -> finish());
    }

    private BaseActivity getTopicActivity() {
        return activity;
    }

    private BaseActivity getPersonalInfoActivity() {
        return activity;
    }

    /**
     * The comment sheet receives the entry comment/reply ids even when opened on a later page,
     * along with the current position.
     */
    private void openCommentSheet(boolean type) {
        CommentBottomSheetFragment fragment = new CommentBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fromType", fromType);
        bundle.putSerializable("data", currentDynamic);
        bundle.putString("fromCommentId",fromCommentId);
        bundle.putString("fromReplyId",fromReplyId);
        bundle.putBoolean("type", type);
        bundle.putInt("commentNum", currentDynamic.getCommentNum());
        bundle.putInt("position", currentPosition);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), CommentBottomSheetFragment.class.getSimpleName());
    }

    private ApiClient getPlaybackRecordApi() {
        return loadingHelper;
    }

    private Tiktok1Adapter getAdapter() {
        return adapter;
    }

    private void handleMoreMenuSelection(MoreBottomSheetOthersFragment moreBottomSheetOthersFragment, String callType) {
        // The sheet is dismissed before the action runs. getDialog() must be non-null, meaning the
        // sheet has to be showing.
        moreBottomSheetOthersFragment.getDialog().dismiss();
        switch (callType) {
            case "1":
                toReport();
                break;

            case "2":
                toFeedback();
                break;

            case "3":
                openShareDialog();
                break;
        }
    }

    private BaseActivity getQqShareActivity() {
        return activity;
    }

    private BaseActivity getWeixinShareActivity() {
        return activity;
    }

    /**
     * Share bookkeeping runs on onStart, not onResult. The server call and the local count
     * increment happen even if the share is then cancelled or fails.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
            public void onStart(SHARE_MEDIA share_media) {
                Map<String, String> params = new HashMap<>();
                params.put("dynamicId",currentDynamic.getId());
                getShareApi().shareDynamic(params, new BaseNetCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        LogUtils.logDebug(TikTok1Activity.class.getSimpleName(),"动态分享接口调用成功");
                    }

                    @Override
                    public void onFailure(HttpError error) {

                    }

                    @Override
                    public void onEmptyData() {

                    }
                });

                RefreshType refreshType = new RefreshType();
                refreshType.setType(2);
                // The count is bumped locally, not taken from the server. A type-2 payload
                // refreshes only the share-count part of the row.
                currentDynamic.setShareNum(currentDynamic.getShareNum()+1);
                refreshType.setObject(currentDynamic.getShareNum());

                getAdapter().notifyItemChanged(getCurrentPosition2(),refreshType);

                // Only the entry dynamic, at index 0, reports its new share count back to the
                // originating feed through event 175.
                if (getCurrentPosition2() == 0){
                    if (fromType.equals("from_main_follow")){
                        EventBusUtil.post(new EventMessageBean(175, currentDynamic.getShareNum()));
                    }else if (fromType.equals("from_main_follow_comment")){
                        EventBusUtil.post(new EventMessageBean(175, currentDynamic.getShareNum()));
                    }
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                LogUtils.logDebug(TikTok1Activity.class.getSimpleName(), share_media.toString());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtils.logDebug(TikTok1Activity.class.getSimpleName(), "onError" + throwable.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtils.logDebug(ImageDetailActivity.class.getSimpleName(), "onCancel");

                switch (share_media) {
                    case ALIPAY:
                        break;
                }
            }
        };

    private ApiClient getShareApi() {
        return loadingHelper;
    }

    private BaseActivity getShareActivity() {
        return activity;
    }

    private BaseActivity getImageShareActivity() {
        return activity;
    }

    private int getCurrentPosition2() {
        return currentPosition;
    }

    private BaseActivity getDeleteDialogActivity() {
        return activity;
    }

    private ApiClient getDeleteApi() {
        return loadingHelper;
    }

    private ApiClient getTopApi() {
        return loadingHelper;
    }

    // 自己的动态更多
    private void openOwnDynamicMenu() {
        FromMineDynamicFragment fromMineDynamicFragment = new FromMineDynamicFragment();
        Bundle bundle = new Bundle();
        // The menu gets selfTop so it can label pin versus unpin.
        bundle.putInt("type", currentDynamic.getSelfTop());
        fromMineDynamicFragment.setArguments(bundle);
        fromMineDynamicFragment.show(getSupportFragmentManager(), FromMineDynamicFragment.class.getSimpleName());
        fromMineDynamicFragment.setListener(new FromMineDynamicFragment.OnOptionSelectedListener() {
            @Override
            public void onSelect(int positionx) {
                fromMineDynamicFragment.getDialog().dismiss();
                switch (positionx) {
                    case 1:
                        Map<String, String> params = new HashMap<>();
                        params.put("dynamicId", currentDynamic.getId());
                        getTopApi().verifyCode(params, new BaseNetCallBack<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                // The toast is chosen from the state before the toggle. The flip
                                // happens after event 172, so subscribers that read selfTop still
                                // see the old value.
                                if (currentDynamic.getSelfTop() == 0) {
                                    ToastUtil.show("置顶成功");
                                } else {
                                    ToastUtil.show("取消置顶成功");
                                }

                                EventBusUtil.post(new EventMessageBean(172, ""));

                                if (currentDynamic.getSelfTop() == 0) {
                                    currentDynamic.setSelfTop(1);
                                } else {
                                    currentDynamic.setSelfTop(0);
                                }
                            }

                            @Override
                            public void onFailure(HttpError error) {
                                ToastUtil.show(error.description);
                            }

                            @Override
                            public void onEmptyData() {
                            }
                        });
                        break;
                    case 2:
                        openShareDialog();
                        break;

                    case 3:
                        new XPopup.Builder(getDeleteDialogActivity())
                                .asConfirm("", "确定删除动态吗？", getString(R.string.cancel), "删除", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Map<String, String> params = new HashMap<>();
                                        params.put("dynamicId", currentDynamic.getId());

                                        getDeleteApi().queryText(params, new BaseNetCallBack<String>() {
                                            @Override
                                            public void onSuccess(String data) {
                                                // After a delete, event 172 tells other lists to
                                                // refresh, then this screen closes because the
                                                // current item no longer exists.
                                                EventBusUtil.post(new EventMessageBean(172, ""));
                                                ToastUtil.show("删除成功");
                                                finish();
                                            }

                                            @Override
                                            public void onFailure(HttpError error) {
                                            }

                                            @Override
                                            public void onEmptyData() {
                                            }
                                        });
                                    }
                                }, null, false, R.layout.unbind_popup)
                                .show();
                        break;
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean event) {
        int code = event.getCode();
        // Event 184 carries the new comment count as an Integer. It refreshes the current row with
        // a type-4 payload.
        if (code == 184) {
            // 创建一条RefreshType类型的数 更新UI

            // 更新评论
            RefreshType refreshType = new RefreshType();
            refreshType.setType(4);
            refreshType.setObject(event.getObject());
            getAdapter().notifyItemChanged(getCurrentPosition2(), refreshType);

            // Only the entry dynamic keeps its model count in sync. For other pages only the row
            // view is updated.
            if (getCurrentPosition2() == 0) {
                // 更新当前动态的评论数
                currentDynamic.setCommentNum((Integer) event.getObject());
            }

        }
    }



    // 别人的动态更多 在这里弹
    private void openOthersMoreMenu() {
        MoreBottomSheetOthersFragment moreBottomSheetOthersFragment = new MoreBottomSheetOthersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fromType", "from_type_dynamic_details");
        moreBottomSheetOthersFragment.setArguments(bundle);
        moreBottomSheetOthersFragment.show(getSupportFragmentManager(), MoreBottomSheetOthersFragment.class.getSimpleName());

        moreBottomSheetOthersFragment.setListener(callType -> handleMoreMenuSelection(moreBottomSheetOthersFragment, callType));
    }





    private void applyScreenScale() {

        List<String> width;
        List<String> height;

        // Width and height are comma-separated strings and only the first entry is compared. Both
        // branches set the same scale type, so the comparison has no visible effect. A non-numeric
        // first value still throws NumberFormatException.
        if (StringUtils.isTrimmedEmpty(currentDynamic.getWidth())) {
            width = new ArrayList<>();
            height = new ArrayList<>();
        } else {
            width = Arrays.asList(currentDynamic.getWidth().split(","));
            height = Arrays.asList(currentDynamic.getHeight().split(","));
        }

        if (!width.isEmpty() && !height.isEmpty()
                && Integer.parseInt(width.get(0)) > Integer.parseInt(height.get(0))) {
            videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        } else {
            videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiktok1;
    }

    @LoginRequired
    private void toFeedback() {

        JoinPoint joinpoint = Factory.makeJP(toFeedbackJoinPoint, this, this);
        ProceedingJoinPoint activateCardAspect = (ProceedingJoinPoint) joinpoint;
        checkLoginAndFeedback(this,joinpoint, LoginFilterAspect.aspectOf(), activateCardAspect);

    }

    @LoginRequired
    private void toReport() {

        JoinPoint joinpoint = Factory.makeJP(toReportJoinPoint, this, this);
        checkLoginAndReport(this, joinpoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinpoint);
    }

    private static JoinPoint.StaticPart toFeedbackJoinPoint;

    private static JoinPoint.StaticPart toReportJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TikTok1Activity.java", TikTok1Activity.class);
        toFeedbackJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toFeedback", "com.cynevik.cell.dkplayer.activity.TikTok1Activity", "", "", "", "void"), 492);
        toReportJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toReport", "com.cynevik.cell.dkplayer.activity.TikTok1Activity", "", "", "", "void"), 497);
    }

    private void openShareDialog() {
        BusinessUtils.showShareSheet(activity, snsPlatform -> {
            switch (snsPlatform) {
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    // A missing client shows a toast and returns, so no share is started for that
                    // platform.
                    if (!AppInstallUtil.isWeixinInstalled(getWeixinShareActivity())) {
                        ToastUtil.show("您还没有安装微信客户端哦");
                        return;
                    }
                    break;
                case QQ:
                    if (!AppInstallUtil.isQqInstalled(getQqShareActivity())) {
                        ToastUtil.show("您还没有安装QQ客户端哦");
                        return;
                    }
                    break;
            }

            String dynamicId = currentDynamic.getId();
            // The shared link carries the dynamic id plus a type parameter "1". Title, cover and
            // description all come from currentDynamic.
            UMWeb web = new UMWeb("https://pages.example/#/dynamic?id=" + dynamicId + BusinessUtils.buildTypeParam("1"));
            // 设置短视频的标题
            web.setTitle(currentDynamic.getTitle());

            // 获取视频的封面图片URL并设置
            String imageUrl = BusinessUtils.toImageUrl(currentDynamic.getVideoimageUrl());
            web.setThumb(new UMImage(getImageShareActivity(), imageUrl));

            // 设置视频分享的描述文本
            web.setDescription(BusinessUtils.buildShareText(currentDynamic.getUserRespVo().getNickname()));

            new ShareAction(getShareActivity())
                    .withMedia(web)
                    .setPlatform(snsPlatform)
                    .setCallback(shareListener)
                    .share();
        });
    }

    /**
     * Load-more advances the page before the request. A failed or empty response does not roll
     * currentPage back, so that page is skipped.
     */
    private void requestVideoPage(boolean loadMore) {
        if (loadMore) {
            currentPage++;
        }

        VideoRequestBean videoRequest = new VideoRequestBean();
        videoRequest.setCurrent(currentPage);
        videoRequest.setSize(pageSize);
        videoRequest.setContentType(1);
        // The entry dynamic is excluded from the server list so it does not appear twice after
        // index 0.
        videoRequest.setNotContainDynaId(initialDynamic.getId());

        loadingHelper.getVideoList(videoRequest, new BaseNetCallBack<List<DynamicListBean>>() {
            @Override
            public void onSuccess(List<DynamicListBean> data) {
                // Appends on load-more do not notify the adapter. Only the first page calls
                // notifyDataSetChanged.
                if (loadMore) {
                    // 向现有播放列表中添加新动态
                    dynamicList.addAll(data);
                } else {
                    dynamicList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEmptyData() {
            }

            @Override
            public void onFailure(HttpError error) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs activity results forwarded to finish the QQ/WeChat callback flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is consumed when the player handles it, for example to leave full screen.
        if (videoView == null || !videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped before the proxy cache is released.
        if (videoView != null) videoView.release();

        proxyCacheManager.release();
        VideoCache.hasCache(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) videoView.resume();
    }


    private static final void submitReport(TikTok1Activity tikTok1Activity, JoinPoint joinPoint) {
        ReportRequestBean reportRequestBean = new ReportRequestBean();
        reportRequestBean.setChannelId(tikTok1Activity.currentDynamic.getId());
        reportRequestBean.setChannelType("1");
        reportRequestBean.setType("1");
        reportRequestBean.setContext("");
        // Reports the current dynamic with channel type "1". The callback then closes this screen.
        tikTok1Activity.loadingHelper.reportContent(reportRequestBean,new BlockUserCallback(tikTok1Activity));
    }

    private static final void checkLoginAndReport(TikTok1Activity tikTok1Activity, JoinPoint joinPoint, LoginFilterAspect loginFilterAspect, ProceedingJoinPoint proceedingJoinPoint) {
        LoginFilter instance = AppGlobals.getInstance().getLoginFilter();
        // Without an installed login filter both checks throw. The method must carry
        // @LoginRequired, or they return silently without acting.
        if (instance != null) {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof CodeSignature) {
                LoginRequired loginRequired = ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);
                if (loginRequired == null) {
                    return;
                }
                Context appContext = AppGlobals.getInstance().getContext();
                if (instance.isLoggedIn(appContext)) {
                    submitReport(tikTok1Activity, proceedingJoinPoint);
                    return;
                } else {
                    instance.startLogin(appContext, loginRequired.loginDefine());
                    return;
                }
            }
            throw new RuntimeException("该注解只能用于方法上");
        }
        throw new RuntimeException("LoginManger没有初始化");
    }

    private static final void checkLoginAndFeedback(TikTok1Activity tikTok1Activity, JoinPoint joinPoint, LoginFilterAspect loginFilterAspect, ProceedingJoinPoint proceedingJoinPoint) {
        LoginFilter instance = AppGlobals.getInstance().getLoginFilter();
        if (instance != null) {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof CodeSignature) {
                LoginRequired loginRequired = ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);
                if (loginRequired == null) {
                    return;
                }
                Context appContext = AppGlobals.getInstance().getContext();
                if (instance.isLoggedIn(appContext)) {
                    submitFeedback(tikTok1Activity, proceedingJoinPoint);
                    return;
                } else {
                    instance.startLogin(appContext, loginRequired.loginDefine());
                    return;
                }
            }
            throw new RuntimeException("该注解只能用于方法上");
        }
        throw new RuntimeException("LoginManger没有初始化");
    }

    private static final void submitFeedback(TikTok1Activity tikTok1Activity, JoinPoint joinPoint) {
        FeedBackActivity.start(tikTok1Activity.activity, "report", "1", tikTok1Activity.currentDynamic.getId());
    }

    /**
     * Assumes the current page is child 0 of the RecyclerView, which a one-page-at-a-time pager
     * layout implies. The view tag must be the adapter's ViewHolder.
     */
    private void startPlay(int position) {
        /*
         * VideoView重用
         * 注意：在重用VideoView之前，必须调用release方法
         * */
        View itemView = recyclerView.getChildAt(0);
        Tiktok1Adapter.ViewHolder viewHolder = (Tiktok1Adapter.ViewHolder) itemView.getTag();
        // The player must be stopped and detached from its old parent before addView. Otherwise
        // adding an already-parented view throws.
        videoView.release();
        AppContext.release(videoView);

        DynamicListBean dynamic = dynamicList.get(position);
        String url = dynamic.getVideoUrl();

        // Playback goes through the local caching proxy rather than the raw URL.
        String proxyUrl = VideoCache.getProxy(this).getProxyUrl(BusinessUtils.toImageUrl(url));

        xyz.doikki.videoplayer.util.L.i("startPlay: position: " + position + "  url: " + proxyUrl);
        videoView.setUrl(proxyUrl);

        controller.addControlComponent(viewHolder.tiktokView,true);

        //将播放器添加到列表中
        viewHolder.container.addView(videoView, 0);
        //开始播放
        videoView.start();
        currentPosition = position;
        // The listener is replaced on every play. The callback posts the playback record for this
        // dynamic when state 2 is reached.
        videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == 2){
                    Map<String, String> params = new HashMap<>();
                    params.put("dynamicId", dynamic.getId());
                    getPlaybackRecordApi().removeFavorite(params, new BaseNetCallBack<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            LogUtils.logDebug(TikTok1Activity.class.getSimpleName(),"添加视频播放记录成功");
                        }

                        @Override
                        public void onFailure(HttpError error) {

                        }

                        @Override
                        public void onEmptyData() {

                        }
                    });
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }
        });
    }
}
