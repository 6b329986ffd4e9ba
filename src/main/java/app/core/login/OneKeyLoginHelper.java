/*
 * Sets up the one-key phone-number login page of the gateway auth SDK for one activity.
 * startOneKeyLogin clears any earlier custom configs, builds the page style, and adds a custom
 * layout. That layout's buttons lead to WeChat, QQ or phone login, or handle going back. The
 * agreed flag is shared: the SDK click listener flips it on each privacy checkbox tap, and the
 * WeChat and QQ buttons refuse to go on until it is true. setAgreed lets the caller set the flag
 * directly.
 */
package app.core.login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cynevik.cell.MainActivity;
import com.cynevik.cell.R;
import com.cynevik.cell.business.login.LoginViewModel;
import com.cynevik.cell.business.login.PhoneLoginActivity;
import com.cynevik.cell.business.login.ThirdLoginAuthActivity;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import app.business.BusinessUtils;
import app.common.util.AppInstallUtil;
import app.common.util.ToastUtil;
import com.blankj.utilcode.util.RomUtils;

/**
 * 一键登录帮助类
 */
public class OneKeyLoginHelper {

    /**
     * Supplied by the caller; this class configures its page and, when back is pressed after a
     * visitor entry, closes that page.
     */
    public PhoneNumberAuthHelper authHelper;

    public LoginViewModel viewModel;

    public Activity activity;

    /**
     * Mirrors the privacy checkbox on the auth page. It starts false to match
     * setPrivacyState(false) below, and only the tap toggle and setAgreed change it.
     */
    private boolean agreed = false;

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public OneKeyLoginHelper(Activity activity, PhoneNumberAuthHelper authHelper, LoginViewModel viewModel) {
        this.activity = activity;
        this.authHelper = authHelper;
        this.viewModel = viewModel;
    }

    /**
     * 配置一键登录授权页
     */
    public void startOneKeyLogin() {
        // Removing earlier configs first means a repeated call starts from an empty set rather
        // than adding to configs left from a previous call.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        //免密登录授权页面横竖屏处理。
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // On API level 26 the page uses SCREEN_ORIENTATION_BEHIND; on every other level it follows
        // the sensor but stays portrait.
        if (Build.VERSION.SDK_INT == 26) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        if (!RomUtils.isVivo()) {
            RomUtils.isOppo();
        }
        // Offsets ending in _B are measured from the bottom, so the number field at 315 sits above
        // the login button at 260, which sits above the privacy text at 40.
        AuthUIConfig config = new AuthUIConfig.Builder()
                .setPrivacyState(false) // 设置协议条款的 CheckBox 默认状态：false 未选中，true 已选中
                .setCheckboxHidden(false) // 设置协议条款的 CheckBox 是否隐藏：false 不隐藏，true 隐藏
                .setCheckedImgPath("privacy_checked") // 设置协议勾选框图标
                .setUncheckedImgPath("privacy_unchecked") // 设置协议取消勾选框图标
                .setPrivacyBefore("我已阅读并同意") // 设置协议条款名称的开头部分，如：登录即同意
                .setAppPrivacyOne("《用户协议》", "https://app.example/share/#/userAgreement")  // 设置服务条款1的名称和URL
                .setAppPrivacyTwo("《隐私政策》", "https://app.example/share/#/privacyPolicy")  // 设置服务条款2的名称和URL.
                .setPrivacyTextSizeDp(12)
                .setPrivacyOffsetY_B(40) // 协议的底部坐标
                .setAppPrivacyColor(ContextCompat.getColor(activity, R.color.col_666666), ContextCompat.getColor(activity, R.color.col_0063ba))
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true) // 设置切换到其他方式的按钮是否隐藏
                .setLightColor(true) // 设置 App 界面是否使用浅色主题，true 表示界面显示为浅色，false 表示界面显示为深色
                .setWebViewStatusBarColor(Color.WHITE) // 设置网页状态栏颜色
                .setStatusBarColor(Color.WHITE) // 设置授权页面状态栏颜色
                .setWebNavTextSizeDp(20) // 设置协议网页导航栏标题字体大小
                .setWebNavColor(Color.WHITE) // 设置协议网页导航栏背景颜色
                .setWebNavTextColor(Color.BLACK) // 设置协议网页导航栏标题字体颜色
                .setNavReturnImgPath("back_black")
                .setNumberSizeDp(16)
                .setNumFieldOffsetY_B(315)
                .setNumberColor(ContextCompat.getColor(activity, R.color.col_22252e))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnBackgroundPath("login_btn_bg")
                .setScreenOrientation(screenOrientation)
                .setLogBtnOffsetY_B(260)
                .setLogBtnHeight(40)
                .setLogBtnWidth(280)
                .setLogBtnTextSizeDp(16)
                .setLogBtnText(activity.getResources().getString(R.string.local_number_login))
                .setLogBtnTextColor(ContextCompat.getColor(activity, R.color.white))
                .create();

        // 构建自定义布局的配置对象
        AuthRegisterXmlConfig authRegisterXmlConfig = new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_full_port, new AbstractPnsViewDelegate() {
                    // Runs when the SDK inflates custom_full_port. findViewById looks inside that
                    // layout, so all four ids used below must exist there or the lookup fails.
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.ivWechat).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Installation is checked before agreement, so a user without
                                // WeChat sees the install message even when the box is unticked.
                                if (!AppInstallUtil.isWeChatInstalled(activity)) {
                                    ToastUtil.show("您还没有安装微信客户端哦");
                                    return;
                                }
                                if (!agreed) {
                                    ToastUtil.show("请阅读并同意用户协议和隐私政策");
                                    return;
                                }
                                ThirdLoginAuthActivity.start(activity, "wechat");
                            }
                        });
                        findViewById(R.id.ivQQ).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!AppInstallUtil.isQQInstalled(activity)) {
                                    ToastUtil.show("您还没有安装QQ客户端哦");
                                    return;
                                }
                                if (!agreed) {
                                    ToastUtil.show("请阅读并同意用户协议和隐私政策");
                                    return;
                                }
                                ThirdLoginAuthActivity.start(activity, "qq");
                            }
                        });
                        findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens phone login directly; unlike the WeChat and QQ buttons,
                                // this path does not check agreement.
                                PhoneLoginActivity.start(activity, 2);
                            }
                        });
                        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Back closes the auth page only when the visitor-entry flag is
                                // set, clearing the flag first. Otherwise it opens MainActivity
                                // and leaves the auth page as it is.
                                if (BusinessUtils.isVisitorEnter()) {
                                    BusinessUtils.saveVisitorEnter(false);
                                    authHelper.quitLoginPage();
                                } else {
                                    MainActivity.start(activity);
                                }
                            }
                        });
                    }
                })
                .build();
        // 添加自定义布局配置
        authHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig);
        // 设置授权页界面配置
        authHelper.setAuthUIConfig(config);
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // Each checkbox tap flips agreed: false becomes true on the first tap and false
                // again on the second. All other codes are ignored.
                if ("700003".equals(code)) { // 切换协议勾选状态
                    if (agreed) {
                        agreed = false;
                    } else {
                        agreed = true;
                    }
                }
            }
        });
        // Resets the stored expired count to zero every time the page is configured.
        BusinessUtils.saveExpiredCount(0);
    }
}
