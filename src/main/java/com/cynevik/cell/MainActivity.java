package com.cynevik.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.base.BasePublishActivity;
import com.cynevik.cell.base.TaskWebActivity;
import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.business.active.ActivePageActivity;
import com.cynevik.cell.business.cellreward.CellRewardWebActivity;
import com.cynevik.cell.business.daily.DailyActivity;
import com.cynevik.cell.business.fragment.FragmentFour;
import com.cynevik.cell.business.fragment.FragmentOne;
import com.cynevik.cell.business.fragment.FragmentThree;
import com.cynevik.cell.business.fragment.FragmentTwo3;
import com.cynevik.cell.business.info.InfoDetailActivity;
import com.cynevik.cell.business.login.LoginActivity;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mall.BrandActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.IPActivity;
import com.cynevik.cell.business.mall.SaleThisWeekActivity;
import com.cynevik.cell.business.mall.SellDetailActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.mine.EditInfoActivity;
import com.cynevik.cell.business.publish.PublishActivity;
import com.cynevik.cell.business.seckill.SecKillWebActivity;
import com.cynevik.cell.business.topic.TopicDetailActivity;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.entity.ConfigInfoBean;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.MessageHomeBean;
import com.cynevik.cell.entity.SchemeBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.jpush.JPushReceiveBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMShareAPI;

import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import app.annotation.PageTrack;
import app.event.EventBusUtil;
import app.image.PictureImageEngine;
import app.business.BusinessUtils;
import app.common.util.DialogUtils;
import app.common.util.LogUtils;
import app.common.util.MediaUtils;
import app.common.util.StorageUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.constants.AppConstants;
import app.core.ClickCallback;
import app.core.ViewClickUtil;
import app.jpush.JPushRouter;
import app.login.LoginRequired;
import app.network.api.ApiClient;
import xyz.doikki.videoplayer.player.VideoViewManager;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class MainActivity extends BasePublishActivity {
    private int currentTab = 0;
    /**
     * 两个未读数：客服未读数与消息未读数
     */
    private int unicornUnreadCount = 0;
    private int messageUnreadCount = 0;
    private TextView unreadBadge;
    private FragmentManager fragmentManager;
    private FragmentOne communityFragment;          // 社区
    private FragmentTwo3 mallFragment;               // 商品（新商城）
    private FragmentThree infoFragment;                // 资讯
    private FragmentFour mineFragment;              // 我的
    private LinearLayout bottomBar;
    private LinearLayout homeTab;
    private LottieAnimationView homeIcon;
    private LinearLayout categoryTab;
    private LottieAnimationView categoryIcon;
    private LinearLayout publishTab;
    private LinearLayout serviceTab;
    private LottieAnimationView serviceIcon;
    private ConstraintLayout mineTab;
    private LottieAnimationView mineIcon;
    private TextView homeLabel;
    private TextView categoryLabel;
    private TextView serviceLabel;
    private TextView mineLabel;
    private List<LocalMedia> selectedMedia2 = new ArrayList<>();
    private int mediaWidth;
    private int mediaHeight;

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Binds the bottom-bar views and registers the customer-service unread listener; the matching
     * unregistration is in onDestroy, so the two calls must stay paired.
     */
    private void initView() {
        bottomBar = findViewById(R.id.ll);
        homeTab = findViewById(R.id.ll_home);
        homeIcon = findViewById(R.id.iv1);
        categoryTab = findViewById(R.id.ll_category);
        categoryIcon = findViewById(R.id.iv2);
        publishTab = findViewById(R.id.llPublish);
        serviceTab = findViewById(R.id.ll_service);
        serviceIcon = findViewById(R.id.iv3);
        mineTab = findViewById(R.id.ll_mine);
        unreadBadge = findViewById(R.id.tvRead);
        mineIcon = findViewById(R.id.iv4);
        homeLabel = findViewById(R.id.tv1);
        categoryLabel = findViewById(R.id.tv2);
        serviceLabel = findViewById(R.id.tv3);
        mineLabel = findViewById(R.id.tv4);
        // The second argument true registers the listener; onDestroy passes false with the same
        // listener instance to remove it.
        Unicorn.addUnreadCountChangeListener(unreadListener, true);
    }

    @Override
    public void initData() {
        EventBusUtil.post(new EventMessageBean(163, ""));
        initView();
        initFragments();
        // A single tap switches to the community tab; a double tap switches and additionally posts
        // event 189 for the fragment to react to.
        ViewClickUtil.setDebouncedClickListener(homeTab, new ClickCallback() {
            @Override
            public void onSingleClick(View v) {
                EventBusUtil.post(new EventMessageBean(165, ""));
                selectCommunityFromUi(MainActivity.this);
            }

            @Override
            public void onDoubleClick(View v) {
                EventBusUtil.post(new EventMessageBean(165, ""));
                selectCommunityFromUi(MainActivity.this);
                EventBusUtil.post(new EventMessageBean(189, ""));
            }
        });
        ViewClickUtil.setDebouncedClickListener(categoryTab, new ClickCallback() {
            @Override
            public void onSingleClick(View v) {
                selectMallFromUi(MainActivity.this);
            }

            @Override
            public void onDoubleClick(View v) {
                selectMallFromUi(MainActivity.this);
                EventBusUtil.post(new EventMessageBean(187, ""));
            }
        });
        ViewClickUtil.setDebouncedClickListener(serviceTab, new ClickCallback() {
            @Override
            public void onSingleClick(View v) {
                selectInfoFromUi(MainActivity.this);
            }

            @Override
            public void onDoubleClick(View v) {
                selectInfoFromUi(MainActivity.this);
                EventBusUtil.post(new EventMessageBean(188, ""));
            }
        });
        // The "mine" tab needs a login token; a blank or whitespace-only token opens the login
        // screen instead of switching tabs.
        mineTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
                    LoginActivity.start(getHostActivity(MainActivity.this));
                } else {
                    selectMineFromUi(MainActivity.this);
                }
            }
        });
        publishTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPublish();
            }
        });
        handleSchemeData();
        handleJPushData();
        if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
            new ApiClient().getUserInfo(new BaseNetCallBack<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean bean) {
                }

                @Override
                public void onFailure(HttpError error) {
                }

                @Override
                public void onEmptyData() {
                }
            });
            // The promotional image dialog is shown only when isPopup equals 1; tapping the image
            // opens the share page built from activityShareWebUrl.
            new ApiClient().getConfigInfo(new BaseNetCallBack<ConfigInfoBean>() {
                @Override
                public void onSuccess(ConfigInfoBean bean) {
                    if (bean.getIsPopup() == 1) {
                        DialogUtils.showImageDialog(getHostActivity(MainActivity.this),
                                BusinessUtils.toImageUrl(bean.getPopupBigImage()), () -> TaskWebActivity.start(getHostActivity(MainActivity.this),
                                        "https://app.mall.example/share-h5/#/" + bean.getActivityShareWebUrl()));
                    }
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

    /**
     * Routes a push payload stored as JSON under "jpush_json". The key is cleared only after the
     * JSON parses to a non-null bean, so unparsable text stays stored and is parsed again on every
     * later call.
     */
    private void handleJPushData() {
        String json = MMKV.defaultMMKV().getString("jpush_json", "");
        if (!StringUtils.isTrimmedEmpty(json)) {
            JPushReceiveBean bean = GsonUtil.fromJson(json, JPushReceiveBean.class);
            if (bean != null) {
                String type = bean.getType();
                JPushRouter.route(activity, type, bean);
                MMKV.defaultMMKV().putString("jpush_json", "");
            }
        }
    }

    /**
     * android APP类跳转（URL Scheme和Android App Link）
     */
    private void handleSchemeData() {
        String json = MMKV.defaultMMKV().getString("scheme_data", "");
        if (!StringUtils.isTrimmedEmpty(json)) {
            SchemeBean bean = GsonUtil.fromJson(json, SchemeBean.class);
            String id = bean.getId();
            switch (bean.getPath()) {
                case "/goldDial":                // 金币转动
                case "/daily":
                    DailyActivity.openGoldDial(activity, "from_scheme");
                    break;
                case "/wf/home":                // 外服
                    toWf(bean);
                    break;
                case "/store/details":                // 店铺详情
                    StoreDetailActivity.startStoreDetail(activity, id);
                    break;
                case "/welfare/home":                // 福利中心首页
                    CellRewardWebActivity.start(activity, AppConstants.welfareIndexUrl);
                    break;
                case "/goods/group":                // 查看品牌特卖专区
                    SaleThisWeekActivity.launch(activity, "", id, "");
                    break;
                case "/goods/brand":                // 品牌详情
                    BrandActivity.start(activity, id);
                    break;
                case "/goods/ip":                  // 动漫IP详情
                    IPActivity.start(activity, id);
                    break;
                case "/welfare/secKill":                  // 秒杀活动
                    SecKillWebActivity.start(activity, "https://app.mall.example/welfare-h5/#/secondsKill?isShare=2&code=" + id);
                    break;
                case "/welfare/promotionPage":                  // 推广商品页
                    ActivePageActivity.start(activity, "https://app.mall.example/welfare-h5/#/promotionPage?isShare=2&id=" + id);
                    break;
                case "/welfare/detail":                  // 福利中心——活动详情
                    CellRewardWebActivity.start(activity, AppConstants.welfareDetailUrl + id);
                    break;
                case "/welfare/firstPrizeDetail":                  // 福利中心——积分兑换详情
                    CellRewardWebActivity.start(activity, AppConstants.firstPrizeDetailUrl + id);
                    break;
                case "/commodity/details":               // 商品详情
                    GoodsDetailActivity.launch(activity, id);
                    break;
                case "/goods/details/help":               // 商品详情（助力）
                    SellDetailActivity.startWithUserId(activity, id, bean.getUserId());
                    break;
                case "/info/details":                 // 资讯详情
                    InfoDetailActivity.start(activity, id);
                    break;
                case "/dynamic/details":                 // 动态详情
                    // Type "0" opens the image detail page directly; any other type fetches the
                    // dynamic first so the video player can be launched with its full JSON.
                    if (bean.getType().equals("0")) { // 图片
                        ImageDetailActivity.start(activity, id, "from_main");
                    } else {                            // 视频
                        Map<String, String> map = new HashMap<>();
                        map.put("dynamicId", id);
                        new ApiClient().getDynamicDetail(map, new BaseNetCallBack<DynamicListBean>() {
                            @Override
                            public void onSuccess(DynamicListBean bean) {
                                Bundle b = new Bundle();
                                b.putString("fromType", "from_main");
                                b.putString("jsonData", GsonUtil.toJson(bean));
                                TikTok1Activity.launch(getHostActivityForTikTok(MainActivity.this), b);
                            }

                            @Override
                            public void onFailure(HttpError error) {

                            }

                            @Override
                            public void onEmptyData() {

                            }
                        });
                    }
                    break;
                case "/goods/details":               // 活动商品详情
                    SellDetailActivity.start4(activity, id);
                    break;
                case "/topic/details":               // 话题详情
                    TopicDetailActivity.start(activity, id);
                    break;
            }
            // Clearing happens after the switch, whether or not a case matched, so each stored
            // link is consumed exactly once.
            MMKV.defaultMMKV().putString("scheme_data", "");
        }
    }

    /**
     * All four fragments are created up front but only added to the container on their first
     * switch. The mall tab is selected first, so that is the tab shown on launch.
     */
    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        communityFragment = new FragmentOne();
        mallFragment = new FragmentTwo3();
        infoFragment = new FragmentThree();
        mineFragment = new FragmentFour();

        selectMallTab();
    }

    /**
     * Maps the tab name to an index: COMMUNITY 0, MALL_NEW 1, INFO 2, MINE_NEW 3, and any other
     * name 0. The name is also the fragment tag used to find an already-added fragment.
     */
    public void switchFragment(Fragment targetFragment, String tabName) {
        LogUtils.logDebug(logTag, "switchFragment" + tabName);
        int targetTab;
        switch (tabName) {
            case "COMMUNITY":
                targetTab = 0;
                break;
            case "MALL_NEW":
                targetTab = 1;
                break;
            case "INFO":
                targetTab = 2;
                break;
            case "MINE_NEW":
                targetTab = 3;
                break;
            default:
                targetTab = 0;
                break;
        }
        // Runs only when leaving tab 0. Because currentTab starts at 0, this also runs on the
        // first switch to the mall tab at launch.
        if (currentTab != targetTab && currentTab == 0) { // 从社区页切走时
            VideoViewManager.instance().releaseByTag("list");
            VideoViewManager.instance().releaseByTag("seamless", false);
        }
        // currentTab and the hide step run even when the manager or target is null, so the
        // recorded tab can change while no fragment is shown.
        currentTab = targetTab;
        hideAllFragments();

        if (fragmentManager == null || targetFragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment existingFragment = fragmentManager.findFragmentByTag(tabName);
        // 如果不存在就添加
        if (existingFragment == null) {
            transaction.add(R.id.frContainer, targetFragment, tabName);
        }

        transaction.show(targetFragment);
        // State loss is allowed so that tab switches triggered by events or callbacks after the
        // state is saved do not throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every created fragment in its own transaction, committed before switchFragment shows
     * the target in a second one.
     */
    private void hideAllFragments() {
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (communityFragment != null) {
            transaction.hide(communityFragment);
        }
        if (mallFragment != null) {
            transaction.hide(mallFragment);
        }
        if (infoFragment != null) {
            transaction.hide(infoFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void selectCommunityFromUi(MainActivity mainActivity) {
        mainActivity.selectCommunityTab();
    }

    private void selectCommunityTab() {
        LogUtils.logDebug(logTag, "selectedCommunity");
        switchFragment(communityFragment, "COMMUNITY");
        activateHomeTab();
    }

    private static final String logTag = MainActivity.class.getSimpleName();

    private void selectMallFromUi(MainActivity mainActivity) {
        mainActivity.selectMallTab();
    }

    private void selectMallTab() {
        LogUtils.logDebug(logTag, "selectedGoods");
        switchFragment(mallFragment, "MALL_NEW");
        activateMallTab();
    }

    private void selectInfoFromUi(MainActivity mainActivity) {
        mainActivity.selectInfoTab();
    }

    private void selectInfoTab() {
        LogUtils.logDebug(logTag, "selectedInfo");
        switchFragment(infoFragment, "INFO");
        activateInfoTab();
    }

    /**
     * The "welcome" target opens the exhibition home page without a shopId; every other target
     * passes the payload id as shopId.
     */
    @LoginRequired()
    private void toWf(SchemeBean bean) {
        if (bean.getTo().equals("welcome")) {
            WFWebActivity.start(activity, "exhId=" + bean.getExhId() + "&to=" + bean.getTo()); // 外服首页
        } else {
            WFWebActivity.start(activity, "exhId=" + bean.getExhId() + "&to=" + bean.getTo() + "&shopId=" + bean.getId()); // 外服详情
        }
    }

    private void selectMineFromUi(MainActivity mainActivity) {
        mainActivity.selectMineTab();
    }

    /**
     * Event 170 is posted before the switch, so subscribers see it before the mine fragment is
     * shown.
     */
    private void selectMineTab() {
        LogUtils.logDebug(logTag, "selectedMine");
        EventBusUtil.post(new EventMessageBean(170, ""));
        switchFragment(mineFragment, "MINE_NEW");
        activateMineTab();
    }

    /**
     * Each activate method first greys all labels and rewinds all icons to progress 0, then
     * highlights only its own tab, so exactly one tab looks active.
     */
    private void activateHomeTab() {
        resetTabColors();
        homeLabel.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
        resetTabIcons();
        homeIcon.playAnimation();
    }

    private void activateMallTab() {
        resetTabColors();
        categoryLabel.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
        resetTabIcons();
        categoryIcon.playAnimation();
    }

    private void activateInfoTab() {
        resetTabColors();
        serviceLabel.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
        resetTabIcons();
        serviceIcon.playAnimation();
    }

    private void activateMineTab() {
        resetTabColors();
        mineLabel.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
        resetTabIcons();
        mineIcon.playAnimation();
    }

    private void resetTabColors() {
        homeLabel.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        categoryLabel.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        serviceLabel.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        mineLabel.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
    }

    private void resetTabIcons() {
        homeIcon.cancelAnimation();
        homeIcon.setProgress(0);
        categoryIcon.cancelAnimation();
        categoryIcon.setProgress(0);
        serviceIcon.cancelAnimation();
        serviceIcon.setProgress(0);
        mineIcon.cancelAnimation();
        mineIcon.setProgress(0);
    }

    private void updateUnreadBadge() {
        int total = unicornUnreadCount + messageUnreadCount;
        if (total > 0) {
            unreadBadge.setVisibility(View.VISIBLE);
            unreadBadge.setText("" + total);
        } else {
            unreadBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Lets other screens switch tabs through events: 160 info, 161 mall, 162 mine plus the profile
     * editor, 164 mine, 199 community. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean eventMessageBean) {
        if (eventMessageBean.getCode() == 160) {
            selectInfoTab();
        } else if (eventMessageBean.getCode() == 161) {
            selectMallTab();
        } else if (eventMessageBean.getCode() == 162) {
            selectMineTab();
            EditInfoActivity.start(activity);
        } else if (eventMessageBean.getCode() == 164) {
            selectMineTab();
        } else if (eventMessageBean.getCode() == 199) {
            selectCommunityTab();
        }
    }

    @Override
    @LoginRequired()
    public void toPublish() {
        PublishActivity.start(activity, "from_main", null, "", "");
    }

    /**
     * Stores the customer-service count separately; the badge shows the sum with the message count
     * from onResume.
     */
    private UnreadCountChangeListener unreadListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            unicornUnreadCount = count;
            updateUnreadBadge();
        }
    };

    /**
     * Up to 9 images or 1 video can be picked; images are compressed at quality 80, and the result
     * goes to PictureResultListener.
     */
    @Override
    public void selectMedia() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(PictureImageEngine.create())
                .setPictureUIStyle(createPictureSelectorStyle())
                .setPictureStyle(createPictureParameterStyle())
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setLanguage(0)
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                .isWithVideoImage(false)
                .maxSelectNum(9)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .isAndroidQTransform(true)
                .setRequestedOrientation(-1)
                .isOriginalImageControl(false)
                .isDisplayOriginalSize(true)
                .isEditorImage(false)
                .renameCompressFile(System.currentTimeMillis()+"_android.jpg")
                .selectionMode(2)
                .isSingleDirectReturn(false)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setCameraImageFormat(".png")
                .setCameraVideoFormat(".mp4")
                .setCameraAudioFormat(".amr")
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .freeStyleCropMode(0)
                .isCropDragSmoothToCenter(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .isOpenClickSound(false)
                .isPreviewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .videoMaxSecond(181)
                .recordVideoSecond(60)
                .forResult(new PictureResultListener(this));
    }

    /**
     * Holds the activity weakly so a pending picker callback does not keep a finished MainActivity
     * alive.
     */
    public static class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<MainActivity> activityRef;

        public PictureResultListener(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Logger.e(getTag() + "是否压缩:" + media.isCompressed());
                Logger.e(getTag() + "压缩:" + media.getCompressPath());
                Logger.e(getTag() + "原图:" + media.getPath());
                Logger.e(getTag() + "绝对路径:" + media.getRealPath());
                Logger.e(getTag() + "是否裁剪:" + media.isCut());
                Logger.e(getTag() + "裁剪:" + media.getCutPath());
                Logger.e(getTag() + "是否开启原图:" + media.isOriginal());
                Logger.e(getTag() + "原图路径:" + media.getOriginalPath());
                Logger.e(getTag() + "Android Q 特有Path:" + media.getAndroidQToPath());
                Logger.e(getTag() + "宽高: " + media.getWidth() + "x" + media.getHeight());
                Logger.e(getTag() + "Size: " + media.getSize());
            }
            MainActivity activity = activityRef.get();
            // The activity's list is cleared and refilled in place, because onCompressed and
            // publishing read the first entry from this same list.
            List<LocalMedia> selectedMedia2 = MainActivity.getSelectedMedia(activity);
            selectedMedia2.clear();
            selectedMedia2.addAll(result);
            // Only a single selected video is re-encoded; images, or several items, go straight to
            // publishing.
            if (result.size() == 1 && PictureMimeType.isHasVideo(result.get(0).getMimeType())) {
                // For content URIs the Android Q copy path is used, because ffmpeg needs a file
                // path.
                String videoMediaPath = PictureMimeType.isContent(result.get(0).getPath()) ? result.get(0).getAndroidQToPath() : result.get(0).getPath();
                // Files written by compressVideo contain "CELL_VID_" in their names, which is how
                // an already re-encoded video is recognised and published without encoding it
                // again.
                if (!videoMediaPath.contains("CELL_VID_")) { // 选中了新视频，就重新编码
                    MainActivity.setMediaWidth(activity, result.get(0).getWidth());
                    MainActivity.setMediaHeight(activity, result.get(0).getHeight());
                    // The timestamp gives each output a new file name, for example
                    // CELL_VID_1700000000000_android.mp4 in the storage directory.
                    MainActivity.setOutputPath(activity, StorageUtils.getStorageDirectory() + File.separator + "CELL_VID_" + System.currentTimeMillis() + "_android.mp4");
                    MainActivity.compressVideoFromCallback(activity, videoMediaPath, MainActivity.getOutputPath(activity));
                } else { // 选中了已编码过的视频，直接发布
                    activity.toPublish();
                }
            } else { // 选中了图片
                activity.toPublish();
            }
        }

        @Override
        public void onCancel() {
            Logger.e(MainActivity.getTag() + "PictureSelector Cancel");
        }
    }

    private static BaseActivity getHostActivity(MainActivity mainActivity) {
        return mainActivity.activity;
    }

    private static BaseActivity getHostActivityForTikTok(MainActivity mainActivity) {
        return mainActivity.activity;
    }

    private String outputPath;
    public FfmpegProgressSubscriber ffmpegSubscriber2;
    public LoadingPopupView loadingPopup2;

    /**
     * Re-encodes to H.264 at 30 fps and 1500k bitrate, reusing one loading popup across calls. The
     * command is split on single spaces, so both paths must contain no spaces.
     */
    private void compressVideo(String oldPath, String newPath) {
        if (loadingPopup2 == null) {
            loadingPopup2 = (LoadingPopupView) new XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isLightNavigationBar(true)
                    .asLoading(getString(R.string.progressing))
                    .show();
        } else {
            loadingPopup2.show();
        }
        String[] commandLine = null;
        // 分辨率较大时按宽高方向缩放到800
        if (MediaUtils.getVideoMaxDimension(oldPath) >= 3840) {
            if (mediaWidth > mediaHeight) {
                commandLine = ("ffmpeg -y -i " + oldPath + " -r 30 -b 1500k -vcodec libx264 -vf scale=800:-1 -preset superfast " + newPath).split(" ");
            } else {
                commandLine = ("ffmpeg -y -i " + oldPath + " -r 30 -b 1500k -vcodec libx264 -vf scale=-1:800 -preset superfast " + newPath).split(" ");
            }
        } else {
            commandLine = ("ffmpeg -y -i " + oldPath + " -r 30 -b 1500k -vcodec libx264 -preset superfast " + newPath).split(" ");
        }
        ffmpegSubscriber2 = new FfmpegProgressSubscriber(MainActivity.this);
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandLine).subscribe(ffmpegSubscriber2);
    }

    /**
     * Points the first selected item at the re-encoded file and replaces its width and height with
     * those measured from that file before publishing.
     */
    private void onCompressed() {
        loadingPopup2.dismiss();
        selectedMedia2.get(0).setPath(outputPath);
        String[] size = MediaUtils.getVideoSize(outputPath);
        selectedMedia2.get(0).setWidth(Integer.parseInt(size[0]));
        selectedMedia2.get(0).setHeight(Integer.parseInt(size[1]));
        toPublish();
    }

    /**
     * Receives ffmpeg progress and completion; the activity is held weakly, and a callback that
     * finds it already collected is ignored.
     */
    public static class FfmpegProgressSubscriber extends RxFFmpegSubscriber {
        private final WeakReference<MainActivity> activityRef;

        public FfmpegProgressSubscriber(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFinish() {
            MainActivity activity = activityRef.get();
            if (activity != null) {
                MainActivity.notifyCompressFinished(activity);
            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            Logger.e("进度：" + progress);
            MainActivity activity = activityRef.get();
            if (activity != null) {
                // A negative progress value shows the label alone, without a percentage.
                if (progress < 0) {
                    activity.loadingPopup2.setTitle(activity.getString(R.string.progressing));
                } else {
                    activity.loadingPopup2.setTitle(activity.getString(R.string.progressing) + progress + "%");
                }
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(String message) {

        }
    }

    public static List<LocalMedia> getSelectedMedia(MainActivity activity) {
        return activity.selectedMedia2;
    }

    public static String getTag() {
        return MainActivity.logTag;
    }

    public static int setMediaWidth(MainActivity activity, int mediaWidth) {
        activity.mediaWidth = mediaWidth;
        return mediaWidth;
    }

    public static int setMediaHeight(MainActivity activity, int mediaHeight) {
        activity.mediaHeight = mediaHeight;
        return mediaHeight;
    }

    public static String setOutputPath(MainActivity activity, String outputPath) {
        activity.outputPath = outputPath;
        return outputPath;
    }

    public static String getOutputPath(MainActivity activity) {
        return activity.outputPath;
    }

    public static void compressVideoFromCallback(MainActivity activity, String oldPath, String newPath) {
        activity.compressVideo(oldPath, newPath);
    }

    public static void notifyCompressFinished(MainActivity activity) {
        activity.onCompressed();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    // 记录上次按下返回键的时间
    private long lastBackPressTime = 0;

    /**
     * Exits only on a second press within 2000 ms; the first press just records the time and shows
     * a hint. Even then, either VideoViewManager check can stop the exit.
     */
    @Override
    public void onBackPressed() {
        // 获取当前时间
        long currentTime = System.currentTimeMillis();
        // 如果两次按下返回键的时间间隔小于2秒（双击），则退出应用
        if ((currentTime - lastBackPressTime) < 2000L) {
            if (VideoViewManager.instance().onBackPress("list")) return;
            if (VideoViewManager.instance().onBackPress("seamless")) return;
            super.onBackPressed();  // 退出应用程序
        } else {
            // 否则，更新上次按下返回键的时间，并显示提示信息
            lastBackPressTime = currentTime;
            ToastUtil.showShort("再按一次退出程序");
        }
    }

    @Override
    public void onDestroy() {
        // Passing false unregisters the listener added in initView before the activity is torn
        // down.
        Unicorn.addUnreadCountChangeListener(unreadListener, false);
        super.onDestroy();
    }

    /**
     * A reused instance receives new links here, so pending scheme and push payloads are routed
     * again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.logDebug(MainActivity.class.getSimpleName(), "onNewIntent");
        EventBusUtil.post(new EventMessageBean(163, ""));

        handleSchemeData();
        handleJPushData();
    }

    /**
     * Refreshes the message unread count only when logged in, then routes any pending payload that
     * was stored while the activity was in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBusUtil.post(new EventMessageBean(165, ""));

        if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
            new ApiClient().getMessageHome(new BaseNetCallBack<MessageHomeBean>() {
                @Override
                public void onSuccess(MessageHomeBean bean) {
                    messageUnreadCount = bean.getTotalNum();
                    updateUnreadBadge();
                }

                @Override
                public void onFailure(HttpError error) {

                }

                @Override
                public void onEmptyData() {

                }
            });
        }

        handleSchemeData();
        handleJPushData();
    }

}
