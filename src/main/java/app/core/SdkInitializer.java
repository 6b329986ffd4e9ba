package app.core;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import app.common.util.AppInfo;

/**
 * 第三方 SDK 初始化; runs only after the user has accepted the agreement
 */
public class SdkInitializer {

    public void initSdks(Context context) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", AppInfo.getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        // Pages are reported by BaseActivity/BaseFragment through onPageStart/onPageEnd.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);

        // 分享/第三方登录平台
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                "YOUR_WEIBO_REDIRECT_URL");
    }
}
