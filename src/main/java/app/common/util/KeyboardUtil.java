package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘 (KeyboardUtils / KeyboardUtils2 are the same class)
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Hides the keyboard opened for the view and takes the focus off it.
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    public static void hide(Activity activity, View view) {
        hideKeyboard(activity, view);
    }

    public static void hideSoftInput(Activity activity, View view) {
        hideKeyboard(activity, view);
    }
}
