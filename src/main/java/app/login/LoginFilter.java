package app.login;

import android.content.Context;

/**
 * 描述: 检查登录，状态登录，退出登录实现
 */
public interface LoginFilter {
    /**
     * 检查登录
     */
    void startLogin(Context context, int loginDefine);

    /**
     * 状态登录
     */
    boolean isLoggedIn(Context context);

    /**
     * 退出登录
     */
    void logout(Context context);
}
