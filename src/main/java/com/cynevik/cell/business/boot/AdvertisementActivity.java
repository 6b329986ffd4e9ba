package com.cynevik.cell.business.boot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import cn.jpush.android.api.JPushInterface;

import com.cynevik.cell.MainActivity;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.business.boot.widget.CountDownView;
import com.cynevik.cell.entity.AdBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.login.LoginFilterAspect;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.VideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;

import app.business.BusinessUtils;
import app.image.ImageLoader;
import app.annotation.PageTrack;
import app.cell.core.config.PrefKeys;
import app.login.AppGlobals;
import app.login.LoginFilter;
import app.login.LoginRequired;

import app.common.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.reflect.MethodSignature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：广告页面
 */

@PageTrack
public class AdvertisementActivity extends BaseActivity {
    private FrameLayout videoContainer;
    private VideoView videoView;
    private LinearLayout imageLayout;
    private ImageView adImage;
    private CountDownView countDownView;
    private TextView countDownText;

    private Toolbar toolbar;

    private String adId;
    private String link;
    private int platformType;
    private String businessId;
    private AdBean  ad;
    private CountDownTimer timer;
    private StandardVideoController videoController;
    private ImageView coverImage;
    /**
     * Set once the ad click has been handled, so the timer, skip button and resume route on to the
     * next screen only once.
     */
    private boolean jumped = false;
    private VideoView.OnStateChangeListener stateListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // On state 1 mute is applied again, keeping the ad silent however the player changes
            // state.
            switch (playState) {
                case 1:
                    videoView.setMute(true);
                    break;
                case 3:
                    int[] size = videoView.getVideoSize();
                    LogUtils.logDebug(AdvertisementActivity.class.getSimpleName(), "视频宽：" + size[0]);
                    LogUtils.logDebug(AdvertisementActivity.class.getSimpleName(), "视频高：" + size[1]);
                    break;
            }
        }
    };

    private void requestAdClick(){
        Map<String, String> params = new HashMap<>();
        params.put("adId", adId);
        loadingHelper.getTextContent(params, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Navigation happens only after the click is recorded; on empty data or failure
                // the user goes straight to the next screen instead.
                BusinessUtils.handleBannerSkip(activity, ad.getJumpType(),ad.getBusinessId(), ad.getTitle());
                jumped = true;
                // Stops the countdown so its onFinish cannot navigate while the ad target is
                // shown; onResume takes over on return.
                releasePlayback();
            }

            @Override
            public void onEmptyData() {
                navigateToNext();
            }

            @Override
            public void onFailure(HttpError error) {
                navigateToNext();
            }
        });
    }

    private void navigateToNext(){
        // FIRST_LAUNCH defaults to true, so the guide shows once and the flag is cleared before it
        // opens.
        if (MMKV.defaultMMKV().getBoolean(PrefKeys.FIRST_LAUNCH, true)) {
            MMKV.defaultMMKV().putBoolean(PrefKeys.FIRST_LAUNCH, false);
            startActivity(new Intent(activity, GuidePageActivity.class));
        } else {
            if (MMKV.defaultMMKV().getBoolean(PrefKeys.IS_LOGGED_IN, false)) {
                UserInfoBean userInfoBean = BusinessUtils.getUserInfo();
                // Assumes the stored icell id is a number; a non-numeric or missing value throws
                // here.
                JPushInterface.setAlias(activity, Integer.parseInt(userInfoBean.getIcellId()),userInfoBean.getId());
            }
            startActivity(new Intent(activity, MainActivity.class));
        }
    }

    private void playVideo(String url){
        videoView.setUrl(url);
        videoController = new StandardVideoController(this);
        videoController.addControlComponent(new ErrorView(this));
        videoController.addControlComponent(new PrepareView(this));
        videoView.setScreenScaleType(5);
        videoView.setOnStateChangeListener(stateListener);
        //设置静音
        videoView.setMute(true);
        videoView.setLooping(true);
        videoView.start();
    }

    private void releasePlayback(){
        if (timer != null){
            timer.cancel();
            timer = null;
        }

        // Pauses only; the player itself is not released here.
        if (videoView.isPlaying())
            videoView.pause();
    }


    public static void start2(Context context) {
        Intent intent = new Intent(context, AdvertisementActivity.class);
        context.startActivity(intent);
    }



    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AdvertisementActivity.java", AdvertisementActivity.class);
        // The join point describes toWFWeb so the login check can read its LoginRequired
        // annotation through reflection.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toWFWeb", "com.cynevik.cell.business.boot.AdvertisementActivity", "android.app.Activity:java.lang.String", "mActivity:skipPage", "", "void"), 224);
    }

    @LoginRequired
    private void toWFWeb(Activity mActivity,String skipPage) {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPoint,this,this,mActivity,skipPage);
        // Runs the login check in place; the page opens only if the user is logged in.
        checkLoginAndOpen(this,mActivity,skipPage,linkClosureAndJoinPoint, LoginFilterAspect.aspectOf(),(ProceedingJoinPoint)linkClosureAndJoinPoint);}

    private static final  void checkLoginAndOpen(AdvertisementActivity advertisementActivity, Activity targetActivity, String skipPage, JoinPoint joinPoint, LoginFilterAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        if(loginFilter == null) {
            // Fails loudly if the login filter was never set, rather than opening the page
            // silently.
            throw new RuntimeException("LoginManger没有初始化");
        }

        Signature signature = proceedingJoinPoint.getSignature();
        if(signature instanceof MethodSignature) {
            MethodSignature msg=(MethodSignature) signature;
            LoginRequired loginRequired=msg.getMethod().getAnnotation(LoginRequired.class);
            // Without the annotation the call is dropped and no page opens.
            if(loginRequired == null) {
                return ;
            }

           Context context=AppGlobals.getInstance().getContext();
            boolean isLogOn= loginFilter.isLoggedIn(context);
             if(isLogOn) {
                 openWebPage(advertisementActivity,targetActivity,skipPage,proceedingJoinPoint);
             }else {
                 //没有登录
                 loginFilter.startLogin(context,loginRequired.loginDefine());
             }

        } else {
            throw new RuntimeException("该注解只能用于方法上");
        }



    }

    private static final void openWebPage(AdvertisementActivity advertisementActivity, Activity targetActivity, String skipPage, JoinPoint joinPoint) {

        WFWebActivity.start(targetActivity, skipPage);

    }





    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        //处理刷新逻辑
        if (eventMessageBean.getCode() == 163) {
            finish();
        }else if (eventMessageBean.getCode() == 185) {
            finish();
        }

    }


    private void initView() {
        videoContainer =  findViewById(R.id.videoRl);
        videoView =  findViewById(R.id.videoView);
        coverImage=  findViewById(R.id.coverIv);
        imageLayout = findViewById(R.id.llImage);
        adImage = findViewById(R.id.ad_image);
        countDownView = findViewById(R.id.countdowmView);
        countDownText = findViewById(R.id.tvCountDown);
        toolbar=  findViewById(R.id.toolbar);
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAdClick();
            }
        });

        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAdClick();
            }
        });

        countDownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling the timer first stops onFinish from navigating a second time after
                // skip.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                // If the ad was already opened, skip does not navigate; onResume does that when
                // the user returns.
                if (!jumped)
                    navigateToNext();
            }
        });

        ImmersionBar.with(activity).titleBar(toolbar).init();
    }

    @Override
    public void initData() {
        initView();

        loadingHelper.getAd(new BaseNetCallBack<AdBean>() {
            @Override
            public void onSuccess(AdBean data) {
                // With null, empty or failed data no timer is made, so the screen stays until the
                // user acts or an event closes it.
                if (data == null)
                    return;

                ad = data;
                adId = ""+data.getId();
                link = data.getLink();
                platformType = data.getPlatformType();
                businessId = data.getBusinessId();

                // Type 1 is an image ad; any other type is handled as video.
                if (data.getResourcesType() == 1){
                    videoContainer.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrlPlain(data.getResourcesUrl(), adImage);
                }else{
                    videoContainer.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.GONE);
                    playVideo(data.getResourcesUrl());
                }

                // Example: displaySecond 5 gives a 5000 ms timer ticking each second.
                timer = new CountDownTimer(data.getDisplaySecond() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Adding 1 turns the floored seconds into a countdown from 5 to 1 instead
                        // of 4 to 0.
                        countDownText.setText((millisUntilFinished / 1000 + 1) + " 跳过");
                    }

                    @Override
                    public void onFinish() {
                        if (!jumped)
                            navigateToNext();
                    }
                };
                timer.start();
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
    public int getLayoutId() {
        return R.layout.activity_advertisement;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the ad target continues to the next screen, since the timer was cancelled
        // when the ad was opened.
        if (jumped)
            navigateToNext();
    }
}
