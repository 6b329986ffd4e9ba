/*
 * Shows short text toasts and custom-view toasts, both built with the context from
 * AppContext.getContext(), so callers pass no context.
 */
package app.common.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * Toast 工具类 (ToastUtils is the same class)
 */
public final class ToastUtil {

    private ToastUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Shows a short toast; empty text shows nothing.
     */
    public static void show(String text) {
        // TextUtils.isEmpty is true for null and "", so neither shows a toast; text made only of
        // spaces still shows.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showShort(String text) {
        show(text);
    }

    /**
     * 显示自定义布局的 Toast
     */
    public static void showCustom(View view, int gravity, int duration) {
        // Both offsets are 0, so the gravity alone places the toast; the duration should be
        // Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        Toast toast = new Toast(AppContext.getContext());
        toast.setView(view);
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }

    public static void showCustomToast(View view, int gravity, int duration) {
        showCustom(view, gravity, duration);
    }
}
