/*
 * Process-wide holder for the Android context and the login filter. It is created lazily as one
 * shared instance and filled in through its setters, so its getters return null until those
 * setters have run.
 */
package app.login;

import android.content.Context;

public class AppGlobals {

    private static AppGlobals sAppGlobals;
    private Context sContext;
    private LoginFilter loginFilter;

    private AppGlobals() {
    }

    /**
     * Double-checked locking: the lock is only taken while the shared instance is still null.
     */
    public static AppGlobals getInstance() {
        if (sAppGlobals == null) {
            synchronized (AppGlobals.class) {
                if (sAppGlobals == null) {
                    sAppGlobals = new AppGlobals();
                }
            }
        }

        return sAppGlobals;
    }


    public Context getContext() {
        return sContext;
    }

    public LoginFilter getLoginFilter(){
        return loginFilter;
    }

    public void setContext(Context context) {
        this.sContext = context;
    }

    public void setLoginFilter(LoginFilter loginFilter){
        this.loginFilter = loginFilter;
    }

}
