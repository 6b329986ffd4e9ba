package com.cynevik.cell;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.base.WebActivity;
import com.cynevik.cell.business.cellreward.CellRewardWebActivity;
import com.cynevik.cell.business.login.LoginActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.order.CommonOrderActivity;
import com.cynevik.cell.business.order.MyOrderActivity;
import com.cynevik.cell.business.order.MyPreSellOrderActivity;
import com.cynevik.cell.business.order.OrderDetailActivity;
import com.cynevik.cell.business.order.PreSellOrderActivity;
import com.cynevik.cell.business.order.RefundDetailActivity;
import com.cynevik.cell.business.order.RefundDetailCommonActivity;
import com.cynevik.cell.business.pop.SessionListActivity;
import com.cynevik.cell.widgets.MyRefreshLottieHeader1;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import app.core.GlideImageLoader;
import app.core.GlobalLoadingViewFactory;
import app.core.SdkInitializer;
import app.business.BusinessUtils;
import app.constants.AppConstants;
import app.login.LoginFilter;
import app.login.LoginManager;
import app.cell.core.config.PrefKeys;
import app.storage.ActivityStack;
import app.common.util.AppContext;
import app.common.util.AppInfo;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.cell.core.util.UrlUtils;
import app.common.util.YsfOptionsHolder;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.hjq.language.MultiLanguages;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

public class MyApplication extends Application {

    public static final String TAG = MyApplication.class.getSimpleName();

    private void initAutoSize() {
        // Scaling is based on screen width, and setExcludeFontScale(true) keeps the system font
        // scale from changing sizes.
        AutoSizeConfig.getInstance().setBaseOnWidth(true)
                .setExcludeFontScale(true)
                .setLog(true)
                .setOnAdaptListener(new onAdaptListener() {

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }
                });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed in attachBaseContext, before onCreate, so classes in secondary dex
        // files load before any init code uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppContext is set first so the later init steps can rely on it.
        AppContext.init(this);
        initLogger();
        initAutoSize();
        initMultiLanguage();
        // MMKV must be initialized before any defaultMMKV() read, including the SDK flag check
        // below.
        initKeyValueStore();
        initImageLoader();
        ActivityStack.getInstance().init(this);
        initNetwork();

        RxFFmpegInvoke.getInstance().setDebug(false);

        Unicorn.config(this, "YOUR_QIYU_APP_KEY", createUnicornOptions(), new GlideImageLoader(this));
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", AppInfo.getChannel());

        // Push and the other SDKs start only once the stored flag allows it
        if (MMKV.defaultMMKV().getBoolean(PrefKeys.SDK_INIT_ALLOWED, false)) {
            initPush();
            new SdkInitializer().initSdks(getApplicationContext());
            Unicorn.initSdk();
        }

        // Login is wired after the SDKs so loginCallback is used from the first login check.
        LoginManager.getInstance().init(this, loginCallback);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull @org.jetbrains.annotations.NotNull Activity activity, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull @org.jetbrains.annotations.NotNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull @org.jetbrains.annotations.NotNull Activity mActivity) {
                LogUtils.logDebug(TAG, "onActivityResumed");

                // After a cancelled payment, open the matching order list
                if (BusinessUtils.isCancelPay()) {
                    // getType() is compared with equals on the left, so a null type throws here;
                    // the two pre-sell types open the pre-sell list, all others the general order
                    // list.
                    String type = BusinessUtils.getPaymentInfo().getType();
                    if (type.equals("goods_pre_sell_deposit")) {
                        MyPreSellOrderActivity.start(mActivity, "from_pre_sell_deposit_cancel_pay");
                    } else if (type.equals("goods_pre_sell_balance")) {
                        MyPreSellOrderActivity.start(mActivity, "from_pre_sell_balance_cancel_pay");
                    } else {
                        MyOrderActivity.start(mActivity, "from_pay_type_cancel_pay");
                    }
                }
            }

            @Override
            public void onActivityPaused(@NonNull @org.jetbrains.annotations.NotNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull @org.jetbrains.annotations.NotNull Activity activity) {
                LogUtils.logDebug(TAG, "onActivityStopped");
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull @org.jetbrains.annotations.NotNull Activity activity, @NonNull @org.jetbrains.annotations.NotNull Bundle outState) {
                LogUtils.logDebug(TAG, "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(@NonNull @org.jetbrains.annotations.NotNull Activity activity) {

            }
        });
    }

    private void initNetwork() {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(false)
                .setPlayerFactory(xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory.create())
                .build());
    }

    private void initImageLoader() {
        com.billy.android.loading.Gloading.debug(false);
        com.billy.android.loading.Gloading.initDefault(new GlobalLoadingViewFactory());
    }

    private void initPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        Logger.e(MyApplication.class.getSimpleName(), "id" + JPushInterface.getRegistrationID(this));
        Logger.e("PushMessageReceiver", "PushMessageReceiver---registrationID:" + JPushInterface.getRegistrationID(this));
    }

    private void initKeyValueStore() {
        MMKV.initialize(this);
    }

    private void initLogger() {
        // methodCount 0 drops the method stack from each entry; tag "cell" marks every line.
        PrettyFormatStrategy logConfig = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .logStrategy(null)
                .tag("cell").build();

        // isLoggable always returns false, so Logger output through this adapter is suppressed,
        // including the push registration IDs logged in initPush.
        Logger.addLogAdapter(new AndroidLogAdapter(logConfig) {
            @Override
            public boolean isLoggable(int i, String s) {
                return false;
            }
        });
    }

    private void initMultiLanguage() {
        MultiLanguages.init(this);
    }

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MyRefreshLottieHeader1(context));
        // The default footer uses a 20.0F setting and the color_999999 resource, read from each
        // layout's own context.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ClassicsFooter(context)
                        .setTextSizeTitle(20.0F)
                        .setAccentColor(ContextCompat.getColor(context, R.color.color_999999))
        );
    }

    private YSFOptions createUnicornOptions() {
        YSFOptions options = new YSFOptions();
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig = statusBarNotificationConfig;
        statusBarNotificationConfig.notificationEntrance = SessionListActivity.class;
        statusBarNotificationConfig.notificationExtraType = NotificationExtraTypeEnum.MESSAGE;

        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                // Routing checks url.contains in this order, so a URL holding both "shopGoods" and
                // "bulk" is treated as goods; keep the more specific markers first when adding
                // cases.
                if (url.contains("shopGoods")) {
                    Map<String, String> map = UrlUtils.parseParams(url);
                    LogUtils.logDebug(TAG, map.get("id"));
                    // With an exhId key the goods link opens through the web view, and a blank
                    // exhId shows a toast instead; without the key the native goods detail opens.
                    if (map.containsKey("exhId")) {
                        if (!StringUtils.isTrimmedEmpty(map.get("exhId")))
                            WFWebActivity.start(ActivityStack.getInstance().getCurrentActivity(),"exhId=" + map.get("exhId") + "&to=shopGoods&id=" + map.get("id"));
                        else
                            ToastUtil.show("该展会已结束");
                    }else {
                        GoodsDetailActivity.launch(ActivityStack.getInstance().getCurrentActivity(), map.get("id"));
                    }
                } else if (url.contains("bulk")) {
                    Map<String, String> map = UrlUtils.parseParams(url);
                    Activity activity = ActivityStack.getInstance().getCurrentActivity();
                    String orderId = map.get("id");
                    // orderType and orderStatus are parsed with Integer.parseInt, so a missing or
                    // non-numeric value throws NumberFormatException inside the click handler.
                    int orderType = Integer.parseInt(map.get("orderType"));
                    int orderStatus = Integer.parseInt(map.get("orderStatus"));

                    // Type 3 opens order detail, type 2 the common order or its refund, type 5 the
                    // pre-sell order or its refund; any other type does nothing.
                    if (orderType == 3) {
                        OrderDetailActivity.start(activity, orderId);
                    } else if (orderType == 2) {
                        // Statuses 6 to 9 go to the refund detail screen; every other status opens
                        // the normal order screen.
                        if (orderStatus == 6 || orderStatus == 7 || orderStatus == 8 || orderStatus == 9) {
                            RefundDetailCommonActivity.start(activity, orderId);
                        } else {
                            CommonOrderActivity.start8(activity, orderId);
                        }
                    } else if (orderType == 5) {
                        if (orderStatus == 6 || orderStatus == 7 || orderStatus == 8 || orderStatus == 9) {
                            RefundDetailActivity.start10(activity, orderId);
                        } else {
                            PreSellOrderActivity.launch(activity, orderId);
                        }
                    }
                } else if (url.contains("activityDetail")) {
                    Map<String, String> map = UrlUtils.parseParams(url);
                    CellRewardWebActivity.start(ActivityStack.getInstance().getCurrentActivity(), AppConstants.activityDetailUrl + map.get("avtivityId"));
                } else if (url.contains("firstPrizeDetail")) {
                    Map<String, String> map = UrlUtils.parseParams(url);
                    CellRewardWebActivity.start(ActivityStack.getInstance().getCurrentActivity(), AppConstants.firstPrizeDetailUrl + map.get("avtivityId"));
                }else if (url.equals("进店")) {
                    StoreDetailActivity.startStoreDetail(ActivityStack.getInstance().getCurrentActivity(),BusinessUtils.getStoreId());
                } else {
                    WebActivity.start(ActivityStack.getInstance().getCurrentActivity(), url, "");
                }
            }
        };

        // The same options object is published through YsfOptionsHolder so other code can reach
        // the config passed to Unicorn.config.
        YsfOptionsHolder.ysfOptions = options;

        return options;
    }

    public LoginFilter loginCallback = new LoginFilter() {
        @Override
        public boolean isLoggedIn(Context context) {
            return BusinessUtils.isLoggedIn();
        }

        @Override
        public void logout(Context context) {
        }

        @Override
        public void startLogin(Context context, int resultCode) {
            // Only resultCode 0 opens the login screen and marks the visitor entry; any other code
            // is ignored and nothing is shown.
            if (resultCode == 0) {
                BusinessUtils.saveVisitorEnter(true);
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // startActivity is called on the Application, not on an Activity, so
                // FLAG_ACTIVITY_NEW_TASK set above is required; without it Android throws when
                // starting an activity from a non-activity context.
                startActivity(intent);
            }
        }
    };
}
