/*
 * Static entry point for search-shortcut jumps: navigate hands the activity, type, target page and
 * title straight to BusinessUtils.jumpToPage.
 */
package app.core.common.helper;

import android.app.Activity;

import app.business.BusinessUtils;

/**
 * 搜索快捷入口跳转 (same targets as BusinessUtils.jumpToPage)
 */
public final class PageNavigator {

    private PageNavigator() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void navigate(Activity activity, int type, String skipPage, String title, String fromType) {
        BusinessUtils.jumpToPage(activity, type, skipPage, title);
    }
}
