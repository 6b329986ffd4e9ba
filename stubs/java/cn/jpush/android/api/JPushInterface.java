// Stand-in for JPush (cn.jpush.android), an outside push service: nothing is registered with a
// server, so there is no registration id ("" as before registration); the alias set is kept.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init: no push service in this build");
        }
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        if (debugMode) {
            Log.d(TAG, "setAlias " + sequence + ": " + newAlias);
        }
    }

    /** Stand-in only: the alias last set. */
    public static String getAlias() {
        return alias;
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        if (debugMode) {
            Log.d(TAG, "notification opened: " + msgId);
        }
    }
}
