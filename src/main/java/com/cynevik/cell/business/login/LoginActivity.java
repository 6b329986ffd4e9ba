package com.cynevik.cell.business.login;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import com.cynevik.cell.MainActivity;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseMvvmActivity;
import com.cynevik.cell.databinding.ActivityLoginBinding;
import com.cynevik.cell.entity.LoginInfo;
import com.cynevik.cell.entity.LoginRequestBean2;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.mmkv.MMKV;

import com.orhanobut.logger.Logger;
import app.annotation.PageTrack;
import app.cell.core.config.PrefKeys;
import app.core.login.OneKeyLoginHelper;
import app.business.BusinessUtils;
import app.network.api.ApiClient;
import app.common.util.ToastUtil;
import app.common.util.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One-key phone login through the carrier auth SDK; it falls back to phone login when the SDK
 * cannot give a token.
 */
@PageTrack
public class LoginActivity extends BaseMvvmActivity<LoginViewModel, ActivityLoginBinding> {
    public static final String TAG = LoginActivity.class.getSimpleName();

    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;
    private OneKeyLoginHelper authController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void initView() {
        ImmersionBar.with(self).init();
        Logger.e("LoginActivity--onCreate");

        viewModel.bindRequired.observe(self, new Observer<String>() {
            @Override
            public void onChanged(String msg) {

            }
        });
        initAuthHelper();
    }

    private void initAuthHelper() {
        // The SDK reports status codes as JSON; parse errors are caught and printed, so a bad
        // payload does nothing.
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                LogUtils.logDebug(LoginActivity.class.getSimpleName(), "onTokenSuccess");
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    if ("600001".equals(ret.getCode())) {
                        Logger.e("TAG", "唤起授权页成功：" + s);
                    }

                    // Only "600000" carries a usable token; the other codes are logged only.
                    if ("600000".equals(ret.getCode())) {
                        Logger.e("TAG", "获取token成功");
                        loginWithToken(ret.getToken());
                    }

                    if ("700002".equals(ret.getCode())) {
                        LogUtils.logDebug(TAG, "点击了一键登录");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                LogUtils.logDebug(LoginActivity.class.getSimpleName(), "获取token失败：" + s);
                try {
                    // "700000" closes this screen; any other failure opens phone login and then
                    // closes the SDK page.
                    if ("700000".equals(TokenRet.fromJson(s).getCode())) {
                        finish();
                    } else {
                        Logger.e("一键登录失败切换到其他登录方式");
                        PhoneLoginActivity.start(self, 1);
                        authHelper.quitLoginPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Listener must exist before getInstance, since the SDK reports through it; the auth info
        // must be set before requesting a token.
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(PrefKeys.AUTH_SDK_INFO);

        authController = new OneKeyLoginHelper(self, authHelper, viewModel);
        authController.startOneKeyLogin();
        // Token request with a 5000 ms timeout; the result arrives through tokenListener.
        authHelper.getLoginToken(self, 5000);
    }


    public void loginWithToken(String token) {
        Logger.e("获取到一键登录token");
        LoginRequestBean2 bean2 = new LoginRequestBean2();
        bean2.setGrant_type("sms");
        bean2.setLoginType("2");
        bean2.setAccessToken(token);
        viewModel.repository.loginByToken(bean2, new BaseNetCallBack<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
                // The token is stored before the profile request, which needs it to authenticate.
                MMKV.defaultMMKV().putString(PrefKeys.TOKEN, data.getToken());
                ApiClient userApi = new ApiClient();
                userApi.getUserInfo(new BaseNetCallBack<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data) {
                        authHelper.hideLoginLoading();
                        // Push alias uses parseInt on the icell id, so a non-numeric id throws
                        // here.
                        JPushInterface.setAlias(self, Integer.parseInt(data.getIcellId()), data.getId());
                        if (data.isCompletionInformation()) {
                            // The logged-in flag is set only when the profile is complete; the
                            // completion path leaves it unset.
                            MMKV.defaultMMKV().putBoolean(PrefKeys.LOGGED_IN, true);
                            MainActivity.start(self);
                        } else {
                            startActivity(new Intent(self, CompletionInfoActivity.class));
                        }
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        authHelper.hideLoginLoading();
                        // If the profile fetch fails, the stored token is cleared so a half login
                        // is not kept.
                        BusinessUtils.saveToken("");
                        ToastUtil.show(httpError.description);
                    }

                    @Override
                    public void onEmptyData() {

                    }
                });
            }

            @Override
            public void onFailure(HttpError httpError) {
                // Business code "-404" means the account needs a phone bound first, so it opens
                // BindPhoneActivity instead of showing an error.
                if (httpError.businessCode.equals("-404")) {
                    startActivity(new Intent(self, BindPhoneActivity.class));
                } else {
                    ToastUtil.show(httpError.description);
                }
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean event) {
        // Code 163 also closes the SDK login page, which would otherwise stay above other screens;
        // 185 only finishes this activity.
        if (event.getCode() == 163) {
            finish();
            authHelper.quitLoginPage();
        } else if (event.getCode() == 185) {
            finish();
        }
    }
}
