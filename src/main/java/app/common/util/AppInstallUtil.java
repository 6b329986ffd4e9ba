/*
 * Checks whether an app is installed by asking the package manager for its package; the four fixed
 * package names each get a named shortcut, and the other spellings forward to those.
 */
package app.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 第三方应用是否安装
 */
public final class AppInstallUtil {

    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String WEIBO = "com.sina.weibo";
    private static final String ALIPAY = "com.eg.android.AlipayGphone";

    private AppInstallUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * A lookup that succeeds means installed, and NameNotFoundException means not installed; other
     * exceptions are not caught.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, WECHAT);
    }

    public static boolean isWechatInstalled(Context context) {
        return isWeChatInstalled(context);
    }

    public static boolean isWeixinInstalled(Context context) {
        return isWeChatInstalled(context);
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, QQ);
    }

    public static boolean isQqInstalled(Context context) {
        return isQQInstalled(context);
    }

    public static boolean isWeiboInstalled(Context context) {
        return isInstalled(context, WEIBO);
    }

    /**
     * Takes no context and uses the global one from AppContext instead, so AppContext.init must
     * have run first.
     */
    public static boolean isAlipayInstalled() {
        return isInstalled(AppContext.getContext(), ALIPAY);
    }

    public static boolean isAliPayInstalled() {
        return isAlipayInstalled();
    }
}
