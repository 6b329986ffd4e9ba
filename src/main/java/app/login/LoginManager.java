/*
 * Single shared entry point that stores the caller's context and login filter in the global
 * holder, so later lookups through that holder find them. Call init before those lookups.
 */
package app.login;

import android.content.Context;

public class LoginManager {

    private static LoginManager instance;

    private LoginManager() {

    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, LoginFilter loginFilter) {
        AppGlobals.getInstance().setContext(context);
        AppGlobals.getInstance().setLoginFilter(loginFilter);
    }
}
