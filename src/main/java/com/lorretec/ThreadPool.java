package com.lorretec;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {
    /**
     * A cached pool creates threads on demand and reuses idle ones, so background cache writes do
     * not queue behind each other.
     */
    private static final ExecutorService CACHED = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Type -2, the only one asked for, is the shared cached thread pool.
     */
    public static ExecutorService getExecutor(int type) {
        return CACHED;
    }

    /**
     * Runs the task on the main thread: at once when called there, else posted to the main looper.
     */
    public static void execute(Runnable runnable) {
        // On a thread without a looper, myLooper() is null, so the task is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
