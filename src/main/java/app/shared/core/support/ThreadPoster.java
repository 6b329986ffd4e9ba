/*
 * Lets an implementing object run work on the main thread through one shared Handler. Every
 * posting method passes this object as the message token, so releaseHandler removes only the tasks
 * this object posted.
 */
package app.shared.core.support;

import android.os.Handler;

/**
 * 主线程任务投递; everything posted is tagged with this object, so releaseHandler drops it all.
 */
public interface ThreadPoster {

    default Handler getHandler() {
        return ThreadHelper.getHandler(this);
    }

    default void runOnMainThread(Runnable action) {
        ThreadHelper.runOnMainThread(this, action);
    }

    default boolean postOnUi(Runnable action) {
        return ThreadHelper.postOnUi(this, action);
    }

    default boolean postDelayedOnUi(Runnable action, long delayed) {
        return ThreadHelper.postDelayedOnUi(this, action, delayed);
    }

    default boolean postDelayed(Runnable action, long delayed) {
        return ThreadHelper.postDelayed(this, action, delayed);
    }

    default void releaseHandler() {
        ThreadHelper.releaseHandler(this);
    }
}
