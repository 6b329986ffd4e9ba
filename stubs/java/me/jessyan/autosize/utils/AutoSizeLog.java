// Stand-in for AndroidAutoSize (me.jessyan.autosize), which Maven Central does not serve: debug
// log written when AutoSizeConfig.setLog(true).
package me.jessyan.autosize.utils;

import android.util.Log;

import me.jessyan.autosize.AutoSizeConfig;

public class AutoSizeLog {
    private static final String TAG = "AndroidAutoSize";

    public static void d(String message) {
        if (AutoSizeConfig.getInstance().isLog()) {
            Log.d(TAG, message);
        }
    }
}
