package app.core;

import android.view.View;

/**
 * 区分单击与双击的点击工具
 */
public final class ViewClickUtil {

    /** A second click within this time is a double click. */
    private static final long DOUBLE_CLICK_MILLIS = 300;

    private ViewClickUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The single click is reported once the double-click window has passed without a second
     * click; a second click inside the window reports only the double click.
     */
    public static void setDebouncedClickListener(View view, final ClickCallback callback) {
        view.setOnClickListener(new View.OnClickListener() {
            private Runnable pendingSingleClick;

            @Override
            public void onClick(final View v) {
                if (pendingSingleClick != null) {
                    v.removeCallbacks(pendingSingleClick);
                    pendingSingleClick = null;
                    callback.onDoubleClick(v);
                    return;
                }
                pendingSingleClick = () -> {
                    pendingSingleClick = null;
                    callback.onSingleClick(v);
                };
                v.postDelayed(pendingSingleClick, DOUBLE_CLICK_MILLIS);
            }
        });
    }
}
