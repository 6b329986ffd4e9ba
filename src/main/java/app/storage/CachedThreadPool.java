/*
 * Shared executor with no core threads and at most 200 threads. The SynchronousQueue hands each
 * task straight to a thread, starting a new one when none is idle, and idle threads end after 30
 * ms.
 */
package app.storage;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CachedThreadPool extends ThreadPoolExecutor {
    private static volatile CachedThreadPool instance;

    public CachedThreadPool() {
        super(0, 200, 30L, TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>());
    }

    public static CachedThreadPool getInstance() {
        if (instance == null) {
            synchronized (CachedThreadPool.class) {
                if (instance == null) {
                    instance = new CachedThreadPool();
                }
            }
        }
        return instance;
    }
}
