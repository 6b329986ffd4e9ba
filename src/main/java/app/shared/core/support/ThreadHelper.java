package app.shared.core.support;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * ThreadPoster 的实现 over one main-thread Handler
 */
public final class ThreadHelper {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ThreadHelper() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Handler getHandler(ThreadPoster poster) {
        return HANDLER;
    }

    /**
     * Runs at once when already on the main thread, else posts it there.
     */
    public static void runOnMainThread(ThreadPoster poster, Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            postOnUi(poster, action);
        }
    }

    public static boolean postOnUi(ThreadPoster poster, Runnable action) {
        return postDelayed(poster, action, 0);
    }

    public static boolean postDelayedOnUi(ThreadPoster poster, Runnable action, long delayed) {
        return postDelayed(poster, action, delayed);
    }

    /**
     * A negative delay counts as 0.
     */
    public static boolean postDelayed(ThreadPoster poster, Runnable action, long delayed) {
        if (delayed < 0) {
            delayed = 0;
        }
        return HANDLER.postAtTime(action, poster, SystemClock.uptimeMillis() + delayed);
    }

    /**
     * Removes every pending task this poster posted.
     */
    public static void releaseHandler(ThreadPoster poster) {
        HANDLER.removeCallbacksAndMessages(poster);
    }
}
