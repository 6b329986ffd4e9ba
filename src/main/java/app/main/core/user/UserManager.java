package app.main.core.user;

import com.cynevik.cell.entity.UserInfoBean;

import app.business.BusinessUtils;

/**
 * 当前登录用户
 */
public final class UserManager {

    private UserManager() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The stored user info (see BusinessUtils.getUserInfo); null before the first login.
     */
    public static UserInfoBean getUserInfo() {
        return BusinessUtils.getUserInfo();
    }
}
