/*
 * Runs a social login as a chain of callbacks. The share SDK first fetches the platform profile,
 * with authorisation requested. login() then sends that profile as a "social" grant. On success
 * the token is stored and the user info fetched, and that info decides which screen opens next.
 * Each success and failure path ends in finish(), so the transparent activity leaves after routing
 * on. onActivityResult forwards results to UMShareAPI so the SDK receives the platform's answer.
 */
package com.cynevik.cell.business.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.cynevik.cell.MainActivity;
import com.cynevik.cell.entity.LoginInfo;
import com.cynevik.cell.entity.LoginRequestBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.business.BusinessUtils;
import app.cell.core.config.PrefKeys;
import app.common.util.ToastUtil;
import app.network.api.ApiClient;

import java.util.Map;

/**
 * Transparent step of the one-key login page's WeChat / QQ buttons: it authorises with the
 * platform, logs in with the platform's profile and goes on to the main screen, the profile
 * completion or the phone binding ("-404"). It closes when done or when authorisation fails.
 */
public class ThirdLoginAuthActivity extends AppCompatActivity {

    /**
     * @param platform "wechat" or "qq"
     */
    public static void start(Context context, String platform) {
        // Puts the platform under the "platform" extra, the key onCreate reads.
        Intent intent = new Intent(context, ThirdLoginAuthActivity.class);
        intent.putExtra("platform", platform);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String platform = getIntent().getStringExtra("platform");
        // Only "qq" selects QQ. Any other value, including a missing extra, falls back to WeChat.
        SHARE_MEDIA shareMedia = "qq".equals(platform) ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN;
        UMShareConfig config = new UMShareConfig();
        // Authorisation is requested before the profile is read. The config is set on the shared
        // UMShareAPI instance before getPlatformInfo uses it.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The profile arrives as a map of strings. login() reads openid, unionid, name,
                // gender and iconurl from it.
                login(shareMedia, data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtil.show("登录失败");
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtil.show("登录取消");
                finish();
            }
        });
    }

    /**
     * WeChat logs in with type "3" (openid and unionid), QQ with "4" (openid). The request is kept
     * for the phone binding page.
     */
    private void login(SHARE_MEDIA shareMedia, Map<String, String> data) {
        // The two login types differ only in which id fields are filled. Nickname, gender and
        // avatar are taken from the same profile keys for both platforms.
        LoginRequestBean request = new LoginRequestBean();
        request.setGrant_type("social");
        if (shareMedia == SHARE_MEDIA.QQ) {
            request.setLoginType("4");
            request.setQqOpenId(data.get("openid"));
        } else {
            request.setLoginType("3");
            request.setOpenId(data.get("openid"));
            request.setUnionId(data.get("unionid"));
        }
        request.setNickname(data.get("name"));
        // Only the exact text "男" maps to 0. Any other or missing gender becomes 1, following the
        // "0" male, "1" female convention.
        request.setGender("男".equals(data.get("gender")) ? 0 : 1);
        request.setHeadPortrait(data.get("iconurl"));
        // Saved before the network call, so it is already stored by the time the -404 branch opens
        // the binding page.
        MMKV.defaultMMKV().putString(PrefKeys.LOGIN_REQUEST, GsonUtil.toJson(request));
        new ApiClient().login(request, new BaseNetCallBack<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                // The token is stored before getUserInfo runs. If that second call fails, the
                // token is cleared again, so a half-finished login leaves no token behind.
                MMKV.defaultMMKV().putString(PrefKeys.TOKEN, loginInfo.getToken());
                new ApiClient().getUserInfo(new BaseNetCallBack<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfo) {
                        // The alias sequence number is the icell id parsed as an int, so that id
                        // has to be a numeric string.
                        JPushInterface.setAlias(ThirdLoginAuthActivity.this, Integer.parseInt(userInfo.getIcellId()), userInfo.getId());
                        // A completed profile is cached under COMPLETION_INFORMATION and opens the
                        // main screen. Otherwise the user goes to CompletionInfoActivity to add an
                        // avatar, a nickname and a gender.
                        if (userInfo.isCompletionInformation()) {
                            MMKV.defaultMMKV().putBoolean(PrefKeys.COMPLETION_INFORMATION, true);
                            MainActivity.start(ThirdLoginAuthActivity.this);
                        } else {
                            startActivity(new Intent(ThirdLoginAuthActivity.this, CompletionInfoActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        ToastUtil.show(httpError.description);
                        BusinessUtils.saveToken("");
                        finish();
                    }

                    @Override
                    public void onEmptyData() {
                    }
                });
            }

            @Override
            public void onFailure(HttpError httpError) {
                // Any other failure only shows its description. Both paths close this activity.
                if ("-404".equals(httpError.businessCode)) {
                    startActivity(new Intent(ThirdLoginAuthActivity.this, BindPhoneActivity.class));
                } else {
                    ToastUtil.show(httpError.description);
                }
                finish();
            }

            @Override
            public void onEmptyData() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward the SDK does not get the result of the authorisation page, and the
        // listener above would not be called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
