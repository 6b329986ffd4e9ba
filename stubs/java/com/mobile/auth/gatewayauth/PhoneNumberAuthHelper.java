// Stand-in for the one-key (carrier number) login SDK (com.mobile.auth.gatewayauth), an outside
// service: this device has no carrier environment to log in with, so getLoginToken answers
// onTokenFailed with the SDK's "no SIM card" result (600007); the login page never opens.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
    private static PhoneNumberAuthHelper instance;
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener tokenResultListener;
    private String authSDKInfo;
    private AuthUIConfig authUIConfig;
    private AuthUIControlClickListener uiClickListener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** Views added in code: none are ever added here. */
    public void removeAuthRegisterViewConfig() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener listener = tokenResultListener;
        final String result = new TokenRet(CODE_ERROR_NO_SIM_FAIL, "未检测到sim卡").toJsonString();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onTokenFailed(result);
            }
        });
    }

    /** The login page's loading state: the page never opens here. */
    public void hideLoginLoading() {
    }

    /** Closes the login page: the page never opens here. */
    public void quitLoginPage() {
    }
}
