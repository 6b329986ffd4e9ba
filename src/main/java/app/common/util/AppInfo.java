/*
 * Reads facts about the running package, its channel meta-data, version name and label, through
 * the global context that AppContext holds, so AppContext.init must have run first. Lookup
 * failures are printed and turned into an empty string.
 */
package app.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 应用信息 (渠道、版本、名称)
 */
public final class AppInfo {

    /** Manifest meta-data holding the distribution channel */
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    private AppInfo() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 渠道名, from the manifest meta-data; empty when none is declared
     */
    public static String getChannel() {
        // Uses the application context from AppContext, so this returns nothing useful before
        // init.
        Context context = AppContext.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Reads the meta-data entry with get rather than getString, so a value the manifest
            // parsed as a number is still turned into text by String.valueOf.
            if (metaData != null && metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 版本名, empty when the package has none
     */
    public static String getVersionName() {
        Context context = AppContext.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package without a version name gives an empty string rather than null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    /**
     * 应用名称 (the application label)
     */
    public static String getAppName() {
        Context context = AppContext.getContext();
        // Loads the application label through the package manager, which can resolve a string
        // resource as well as plain text.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
