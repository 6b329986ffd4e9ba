// Stand-in for AndroidAutoSize (me.jessyan.autosize), which Maven Central does not serve: sets
// the display density so that the design width (or height) fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {

    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getOnAdaptListener() != null) {
            config.getOnAdaptListener().onAdaptBefore(activity, activity);
        }
        int designWidth = 360;
        int designHeight = 640;
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                designWidth = metaData.getInt("design_width_in_dp", designWidth);
                designHeight = metaData.getInt("design_height_in_dp", designHeight);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // the app's own package is always present
        }
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        float density = config.isBaseOnWidth() ? screen.widthPixels * 1f / designWidth
                : screen.heightPixels * 1f / designHeight;
        float fontScale = config.isExcludeFontScale() ? 1f
                : activity.getResources().getConfiguration().fontScale;
        for (DisplayMetrics metrics : new DisplayMetrics[]{screen,
                activity.getApplication().getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * 160);
            metrics.scaledDensity = density * fontScale;
        }
        if (config.getOnAdaptListener() != null) {
            config.getOnAdaptListener().onAdaptAfter(activity, activity);
        }
    }
}
