/*
 * Runs the app's launch screen: it saves any deep-link parameters from the launching URI, then
 * either requests the ad straight away or first shows the user agreement. Accepting the agreement
 * sets up the third-party SDKs and push, then requests the ad as well. A non-null ad opens the
 * advertisement screen and closes this one; a null ad or a network failure starts a two-second
 * delayed jump to the guide pages on first launch, or to the main screen otherwise. MMKV holds the
 * flags for first launch, login and agreement, and the saved scheme data, while EventBus messages
 * with two specific codes close the screen.
 */
package com.cynevik.cell.business.boot;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cynevik.cell.MainActivity;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseMvvmActivity;
import com.cynevik.cell.databinding.ActivitySplashBinding;
import com.cynevik.cell.entity.AdBean;
import com.cynevik.cell.entity.SchemeBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.mmkv.MMKV;

import com.orhanobut.logger.Logger;
import app.annotation.PageTrack;
import app.cell.core.config.PrefKeys;
import app.core.text.AgreementDialog;
import app.core.SdkInitializer;
import app.main.core.user.UserManager;
import app.network.api.ApiClient;
import app.common.util.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class SplashActivity extends BaseMvvmActivity<SplashViewModel, ActivitySplashBinding> {

    public static final String TAG = SplashActivity.class.getSimpleName();


    /**
     * 初始化
     */
    private void initPush() {
        //JPush注册代码
        JPushInterface.setDebugMode(false);
        // This is reached only from onAgree, so push starts only after the user has accepted the
        // agreement.
        JPushInterface.init(this);           // 初始化 JPush
        Logger.e("PushMessageReceiver", "PushMessageReceiver---registrationID:" + JPushInterface.getRegistrationID(this));
    }

    /**
     * The no-argument Handler posts to the calling thread's looper and waits 2000 ms before
     * choosing the next screen; unlike the ad branch in requestAd, this path does not call
     * finish().
     */
    private void scheduleNavigation() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //首次安装，引导页
                if (MMKV.defaultMMKV().getBoolean(PrefKeys.FIRST_LAUNCH, true)) {
                    MMKV.defaultMMKV().putBoolean(PrefKeys.FIRST_LAUNCH, false);
                    startActivity(new Intent(self, GuidePageActivity.class));
                } else {
                    // Only a logged-in user gets a push alias; the cached user's Icell id becomes
                    // the alias sequence number, and Integer.parseInt throws NumberFormatException
                    // if that id is not numeric.
                    if (MMKV.defaultMMKV().getBoolean(PrefKeys.IS_LOGIN, false)) {
                        UserInfoBean userInfo = UserManager.getUserInfo();
                        JPushInterface.setAlias(self, Integer.parseInt(userInfo.getIcellId()), userInfo.getId());
                    }
                    startActivity(new Intent(self, MainActivity.class));
                }
            }
        }, 2000);
    }

    /**
     * Callback fired once the splash GIF has played through one time.
     */
    public interface OnSplashFinishListener {
        void onFinish();
    }

    /**
     * Plays the splash GIF once and calls the listener after one full pass; the pass length is the
     * sum of every frame's delay, read through reflection because Glide keeps the GIF decoder in
     * private fields.
     */
    private void loadSplashGif(OnSplashFinishListener listener) {
        Glide.with(self)
                .asGif()
                .load(R.drawable.splash)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<GifDrawable> target,
                                                boolean isFirstResource) {
                        // Returning false keeps Glide's normal failure handling; the listener is
                        // never called on this path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model,
                                                   Target<GifDrawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        try {
                            // The decoder is reached by the chain GifDrawable.state, then
                            // GifState.frameLoader, then GifFrameLoader.gifDecoder, each made
                            // accessible before it is read.
                            Field gifStateField = GifDrawable.class.getDeclaredField("state");
                            gifStateField.setAccessible(true);

                            Field gifFrameLoaderField = Class.forName(
                                    "com.bumptech.glide.load.resource.gif.GifDrawable$GifState")
                                    .getDeclaredField(
                                            "frameLoader");
                            gifFrameLoaderField.setAccessible(true);

                            Field gifDecoderField = Class.forName(
                                    "com.bumptech.glide.load.resource.gif.GifFrameLoader")
                                    .getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);


                            Class gifDecoderClass = Class
                                    .forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(
                                    gifFrameLoaderField.get(gifStateField.get(resource)));
                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod(
                                    "getDelay", int.class);
                            getDelayMethod.setAccessible(true);
                            //设置只播放一次
                            resource.setLoopCount(1);
                            // Example: three frames with delays of 100, 100 and 200 ms give a
                            // totalDuration of 400, so onFinish runs about 400 ms after the
                            // drawable is ready.
                            int totalDuration = 0;
                            int frameCount = resource.getFrameCount();
                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) getDelayMethod.invoke(gifDecoder, i);
                                totalDuration += delay;
                            }
                            // Posting on the image view puts the callback on the view's message
                            // queue; a null listener makes the delayed run do nothing.
                            binding.ivSplashFirst.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onFinish();
                                    }
                                }
                            }, totalDuration);

                        } catch (NoSuchFieldException e) {
                            // Any reflection failure is only printed, so the listener is never
                            // called and the caller gets no finish signal.
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide still put the drawable into ivSplashFirst.
                        return false;
                    }
                })
                .into(binding.ivSplashFirst);

    }

    private void checkPermissions() {
        // Cancelling the agreement closes the splash screen, so the app goes no further without
        // consent.
        AgreementDialog.show(self, new AgreementDialog.AgreementDialogListener() {
            @Override
            public void onAgree() {
                //同意用户协议，初始化第三方sdk
                new SdkInitializer().initSdks(getApplicationContext());
                // The calls run in order: SDKs, then push, then the Unicorn SDK, then the ad
                // request; because of this order, navigation is only scheduled after all of them
                // have been called.
                initPush();
                Unicorn.initSdk();
                requestAd();
            }

            @Override
            public void cancel() {
                finish();
            }
        });
    }

    private void requestAd() {
        // Decides between the ad screen and the delayed navigation; both success with null data
        // and network failure lead to scheduleNavigation.
        new ApiClient().getAd(new BaseNetCallBack<AdBean>() {
            @Override
            public void onSuccess(AdBean data) {
                if (data != null) {
                    // The ad screen replaces this one, so scheduleNavigation does not run on this
                    // path.
                    AdvertisementActivity.start2(self);
                    finish();
                } else {
                    scheduleNavigation();
                }
            }

            @Override
            public void onFailure(HttpError httpError) {
                scheduleNavigation();
            }

            @Override
            public void onEmptyData() {

            }
        });
    }


    @Override
    public void initView() {
        // For a deep link, the URI path and five query parameters go into a SchemeBean that is
        // saved as JSON under the scheme_data key; getQueryParameter gives null for any absent
        // parameter.
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String path = uri.getPath();
            String id = uri.getQueryParameter("id");
            String userId = uri.getQueryParameter("userId");
            String type = uri.getQueryParameter("type");
            String exhId = uri.getQueryParameter("exhId");
            String to = uri.getQueryParameter("to");
            SchemeBean schemeBean = new SchemeBean();
            schemeBean.setId(id);
            schemeBean.setPath(path);
            schemeBean.setUserId(userId);
            schemeBean.setType(type);
            schemeBean.setExhId(exhId);
            schemeBean.setTo(to);
            MMKV.defaultMMKV().putString("scheme_data", GsonUtil.toJson(schemeBean));
        }
        // AGREEMENT_ACCEPTED defaults to false and is only read here; this class never writes it.
        boolean isAgree = MMKV.defaultMMKV().getBoolean(PrefKeys.AGREEMENT_ACCEPTED, false);
        if (isAgree) {
            requestAd();
        } else {
            checkPermissions();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.logDebug(TAG, "onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug(TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.logDebug(TAG, "onStart");
    }

    /**
     * Runs on the main thread; a message with code 163 or 185 closes the splash screen, and any
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean messageBean) {
        if (messageBean.getCode() == 163) {
            finish();
        } else if (messageBean.getCode() == 185) {
            finish();
        }
    }
}
