/*
 * Static view helper that cannot be instantiated; removeFromParent simply forwards to
 * AppContext.removeFromParent.
 */
package app.cell.common.util;

import android.view.View;

import app.common.util.AppContext;

/**
 * View 工具类
 */
public final class ViewUtils {

    private ViewUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void removeFromParent(View view) {
        AppContext.removeFromParent(view);
    }
}
