package com.cynevik.cell.business.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.KeyboardUtils;
import com.cynevik.cell.MainActivity;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseMvvmActivity;
import com.cynevik.cell.databinding.ActivityPhoneLoginBinding;
import com.cynevik.cell.entity.BaseBean;
import com.cynevik.cell.entity.LoginInfo;
import com.cynevik.cell.entity.LoginRequestBean;
import com.cynevik.cell.entity.LoginRequestBean1;
import com.cynevik.cell.entity.ThirdLoginBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.annotation.PageTrack;
import app.cell.core.config.PrefKeys;
import app.business.BusinessUtils;
import app.network.api.ApiClient;
import app.common.util.ToastUtil;
import app.common.util.AppContext;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.AppInfo;
import app.event.EventBusUtil;
import app.core.text.AgreementSpan;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class PhoneLoginActivity extends BaseMvvmActivity<LoginViewModel, ActivityPhoneLoginBinding> {
    private CountDownTimer countDownTimer;
    private int type;
    private LoadingPopupView loadingPopup;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, PhoneLoginActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private void initListener() {
        binding.wechatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Social login is blocked until the agreement box is checked, the same rule the
                // SMS login applies last among its checks.
                if (!binding.checkBox.isChecked()) {
                    ToastUtil.show("请阅读并同意用户协议和隐私政策");
                    return;
                }
                loginWithPlatform("wechat");
            }
        });
        binding.qqIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.checkBox.isChecked()) {
                    ToastUtil.show("请阅读并同意用户协议和隐私政策");
                    return;
                }
                loginWithPlatform("qq");
            }
        });

        binding.getCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNum = binding.phoneEdit.getText().toString();
                if (StringUtils.isTrimmedEmpty(phoneNum)) {
                    ToastUtil.show(getString(R.string.input_phone));
                    return;
                }
                // Length is checked on the raw text, so spaces count toward the 11 characters.
                if (phoneNum.length() != 11) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phoneNum);
                viewModel.sendCode(map);
            }
        });

        binding.phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The underline is dark while the field has focus and light otherwise.
                if (b) {
                    binding.phoneLineText.setBackgroundColor(getResources().getColor(R.color.col_22252e));
                } else {
                    binding.phoneLineText.setBackgroundColor(getResources().getColor(R.color.col_eeeeee));
                }
            }
        });
        binding.codeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    binding.codeLineText.setBackgroundColor(getResources().getColor(R.color.col_22252e));
                } else {
                    binding.codeLineText.setBackgroundColor(getResources().getColor(R.color.col_eeeeee));
                }
            }
        });

        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field has text, and hidden again when it
                // is emptied.
                if (s.length() > 0) {
                    binding.clearPhoneIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.clearPhoneIcon.setVisibility(View.GONE);
                }
            }
        });
        binding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    binding.clearCodeIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.clearCodeIcon.setVisibility(View.GONE);
                }
            }
        });
        binding.clearPhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.phoneEdit.setText("");
            }
        });
        binding.clearCodeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.codeEdit.setText("");
            }
        });
    }

    /**
     * Starts a Umeng platform login and, on success, logs in to the backend with the returned
     * profile. Only "wechat" and "qq" set a platform; any other name leaves plat null.
     */
    private void loginWithPlatform(String platformName) {
        SHARE_MEDIA plat = null;
        if (platformName.equals("wechat")) {
            plat = SHARE_MEDIA.WEIXIN;
        } else if (platformName.equals("qq")) {
            plat = SHARE_MEDIA.QQ;
        }

        UMShareConfig config = new UMShareConfig();
        // User info is requested with authorization each time rather than reusing a cached grant.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(self).setShareConfig(config);

        UMShareAPI.get(self).getPlatformInfo(self, plat, new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             * @param platform 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtils.logDebug(BusinessUtils.class.getSimpleName(), "三方登录成功");
                ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
                thirdLoginBean.setOpenid(data.get("openid"));
                thirdLoginBean.setUnionid(data.get("unionid"));
                thirdLoginBean.setName(data.get("name"));
                thirdLoginBean.setGender(data.get("gender"));
                thirdLoginBean.setIconurl(data.get("iconurl"));
                LoginRequestBean loginRequestBean = new LoginRequestBean();
                loginRequestBean.setGrant_type("social");
                // WeChat sends login type "3" with both openid and unionid; QQ sends "4" with only
                // the openid, stored in its own field.
                if (platformName.equals("wechat")) {
                    loginRequestBean.setLoginType("3");
                    loginRequestBean.setOpenId(thirdLoginBean.getOpenid());
                    loginRequestBean.setUnionId(thirdLoginBean.getUnionid());
                } else if (platformName.equals("qq")) {
                    loginRequestBean.setLoginType("4");
                    loginRequestBean.setQqOpenId(thirdLoginBean.getOpenid());
                }
                loginRequestBean.setNickname(thirdLoginBean.getName());
                // Any gender value other than "男" maps to 1, including an empty one; a missing
                // "gender" key makes getGender() null and this equals call throws.
                if (thirdLoginBean.getGender().equals("男")) {
                    loginRequestBean.setGender(0);
                } else {
                    loginRequestBean.setGender(1);
                }
                loginRequestBean.setHeadPortrait(thirdLoginBean.getIconurl());
                MMKV mmkv = MMKV.defaultMMKV();
                // The social login request is stored before the network call, so it is kept even
                // when the login itself fails.
                mmkv.putString(PrefKeys.KEY_LOGIN_REQUEST, GsonUtil.toJson(loginRequestBean));
                new ApiClient().login(loginRequestBean, new BaseNetCallBack<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        MMKV mmkv = MMKV.defaultMMKV();
                        mmkv.putString(PrefKeys.KEY_TOKEN, loginInfo.getToken());
                        new ApiClient().getUserInfo(new BaseNetCallBack<UserInfoBean>() {
                            @Override
                            public void onSuccess(UserInfoBean userInfoBean) {
                                // The icellId string must parse as an int, or parseInt throws here
                                // before the completion check runs.
                                JPushInterface.setAlias(self, Integer.parseInt(userInfoBean.getIcellId()), userInfoBean.getId());
                                // Only a user with completed information is marked in MMKV and
                                // sent to the main screen; otherwise the completion screen opens
                                // and the flag stays unset.
                                if (userInfoBean.isCompletionInformation()) {
                                    MMKV mmkv = MMKV.defaultMMKV();
                                    mmkv.putBoolean(PrefKeys.KEY_INFO_COMPLETED, true);
                                    MainActivity.start(self);
                                } else {
                                    Intent intent = new Intent(self, CompletionInfoActivity.class);
                                    startActivity(intent);
                                }
                            }
                            @Override
                            public void onFailure(HttpError httpError) {
                                ToastUtil.show(httpError.description);
                                // The token saved just before is cleared when the user info cannot
                                // be fetched, so a half-finished login does not leave a stored
                                // token.
                                BusinessUtils.saveToken("");
                            }
                            @Override
                            public void onEmptyData() {
                            }
                        });
                    }
                    @Override
                    public void onFailure(HttpError httpError) {
                        // Business code "-404" sends the user to bind a phone number instead of
                        // showing an error; any other failure only shows the description.
                        if (httpError.businessCode.equals("-404")) {
                            Intent intent = new Intent(self, BindPhoneActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(httpError.description);
                        }
                    }
                    @Override
                    public void onEmptyData() {
                    }
                });
            }
            /**
             * @desc 授权失败的回调
             * @param platform 平台名称
             * @param action 行为序号
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.logDebug(BusinessUtils.class.getSimpleName(), "三方登录失败" + t.toString());
                ToastUtil.show("登录失败");
            }
            /**
             * @desc 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtils.logDebug(BusinessUtils.class.getSimpleName(), "三方登录取消" + action);
                ToastUtil.show("登录取消");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    /**
     * Builds "read and agree" text with two clickable agreement spans; each span covers its full
     * bracketed title.
     */
    private void setupProtocolText() {
        binding.protocolText.setText(R.string.i_have_read_and_agree);
        final SpannableString userProtocolSpan = new SpannableString("《" + AppInfo.getAppName() + "用户协议》");
        Bundle userProtocolBundle = new Bundle();
        userProtocolBundle.putString("spanType", "from_login");
        userProtocolBundle.putString("spanJson", "user_protocol");
        userProtocolSpan.setSpan(new AgreementSpan(self, userProtocolBundle), 0, userProtocolSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.protocolText.append(userProtocolSpan);
        binding.protocolText.append("和");
        final SpannableString privacyProtocolSpan = new SpannableString("《隐私协议》");
        Bundle privacyProtocolBundle = new Bundle();
        privacyProtocolBundle.putString("spanType", "from_login");
        privacyProtocolBundle.putString("spanJson", "privacy_protocol");
        privacyProtocolSpan.setSpan(new AgreementSpan(self, privacyProtocolBundle), 0, privacyProtocolSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.protocolText.append(privacyProtocolSpan);
        // A transparent highlight keeps the tapped link from showing a colored background.
        binding.protocolText.setHighlightColor(ContextCompat.getColor(AppContext.getContext(), R.color.transparent));
        // LinkMovementMethod is required for the clickable spans to receive taps.
        binding.protocolText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initView() {
        // The expired count is reset to 0 each time this screen is created.
        BusinessUtils.saveExpiredCount(0);
        type = getIntent().getIntExtra("type", 0);
        ImmersionBar.with(self)
                .titleBar(binding.titleBar)
                .statusBarDarkFont(true, 0.2f)
                .init();
        setupProtocolText();
        // Type 1 shows a cancel icon instead of a back arrow; the type defaults to 0 when the
        // intent carries no "type" extra.
        if (type == 1) {
            binding.titleBar.setLeftIcon(R.drawable.upgrade_cancel);
        } else {
            binding.titleBar.setLeftIcon(R.drawable.back_black);
        }
        // The title bar close action mirrors onBackPressed: with type 1 it posts event 163 and
        // either opens the main screen or clears the visitor flag before finishing.
        binding.titleBar.setOnTitleBarListener(new com.hjq.bar.OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                if (type == 1) {
                    EventBusUtil.post(new EventMessageBean(163, ""));
                    if (!BusinessUtils.isVisitorEnter()) {
                        MainActivity.start(self);
                    } else
                        BusinessUtils.saveVisitorEnter(false);
                }
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        binding.enterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed here, so the length checks count characters without
                // surrounding spaces; the get-code button checks the untrimmed phone text.
                String phoneNum = binding.phoneEdit.getText().toString().trim();
                String code = binding.codeEdit.getText().toString().trim();
                if (StringUtils.isTrimmedEmpty(phoneNum)) {
                    ToastUtil.show(getString(R.string.input_phone));
                    return;
                }
                // Only the length is checked: any 11 characters pass, including non-digits.
                if (phoneNum.length() != 11) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isTrimmedEmpty(code)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                // The code must be exactly 4 characters after trimming.
                if (code.length() !=4) {
                    ToastUtil.show("请输入正确的验证码");
                    return;
                }
                if (!binding.checkBox.isChecked()) {
                    ToastUtil.show("请阅读并同意用户协议和隐私政策");
                    return;
                }

                // The loading popup is built once and reused; later presses only show it again.
                if (loadingPopup == null) {
                    loadingPopup = (LoadingPopupView) new com.lxj.xpopup.XPopup.Builder(self)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asLoading()
                            .show();
                } else {
                    loadingPopup.show();
                }
                LoginRequestBean1 requestBean = new LoginRequestBean1();
                requestBean.setMobile(phoneNum);
                requestBean.setGrant_type("sms");
                requestBean.setLoginType("1");
                requestBean.setCode(code);
                viewModel.repository.loginBySms(requestBean, new BaseNetCallBack<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        // The keyboard is hidden only after the login succeeds, before the user
                        // info request starts.
                        KeyboardUtils.hideSoftInput(self);
                        MMKV mmkv = MMKV.defaultMMKV();
                        mmkv.putString(PrefKeys.KEY_TOKEN, loginInfo.getToken());
                        new ApiClient().getUserInfo(new BaseNetCallBack<UserInfoBean>() {
                            @Override
                            public void onSuccess(UserInfoBean userInfoBean) {
                                // The popup is dismissed on every path that ends the request;
                                // onEmptyData leaves it showing.
                                loadingPopup.dismiss();
                                JPushInterface.setAlias(self, Integer.parseInt(userInfoBean.getIcellId()), userInfoBean.getId());
                                if (userInfoBean.isCompletionInformation()) {
                                    MMKV mmkv = MMKV.defaultMMKV();
                                    mmkv.putBoolean(PrefKeys.KEY_INFO_COMPLETED, true);
                                    MainActivity.start(self);
                                } else {
                                    Intent intent = new Intent(self, CompletionInfoActivity.class);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onFailure(HttpError httpError) {
                                ToastUtil.show(httpError.description);
                                BusinessUtils.saveToken("");
                                loadingPopup.dismiss();
                            }

                            @Override
                            public void onEmptyData() {
                            }
                        });
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        ToastUtil.show(httpError.description);
                        loadingPopup.dismiss();
                    }

                    @Override
                    public void onEmptyData() {
                    }
                });
            }
        });
        viewModel.codeResult.observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(BaseBean baseBean) {
                if (baseBean.getCode().equals("200")) {
                    // The timer runs 60 s with 1 s ticks, so the button shows 59s down to 0s or
                    // 1s, then re-enables; only a "200" result starts it, and every result still
                    // shows its message.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            binding.getCodeText.setText((millisUntilFinished / 1000) + "s");
                            binding.getCodeText.setTextColor(ContextCompat.getColor(self, R.color.color_9A9A9A));
                            // Clickability is reset on every tick, so a press during the countdown
                            // cannot send another code until onFinish re-enables the button.
                            binding.getCodeText.setClickable(false);
                        }

                        @Override
                        public void onFinish() {
                            binding.getCodeText.setTextColor(ContextCompat.getColor(self, R.color.col_22252e));
                            binding.getCodeText.setClickable(true);
                            binding.getCodeText.setText("重新发送");
                        }
                    }.start();
                }
                ToastUtil.show(baseBean.getMsg());
            }
        });
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the activity result to complete the platform authorization callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Event 163 is also received by refreshData, so it finishes this activity as well as any
        // other subscriber. A visitor entry is not sent to the main screen; its flag is cleared
        // instead.
        if (type == 1) {
            EventBusUtil.post(new EventMessageBean(163, ""));
            if (!BusinessUtils.isVisitorEnter()) {
                MainActivity.start(self);
            } else
                BusinessUtils.saveVisitorEnter(false);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the binding after the activity is gone; the
        // timer is null when no code was ever sent successfully.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean msg) {
        // Any screen posting code 163 closes this login screen.
        if (msg.getCode() == 163) {
            finish();
        }
    }
}
