/*
 * Moves work off or onto the main thread: a shared cached thread pool runs background tasks, and
 * main-looper Handlers run UI work.
 */
package com.meldafen.base.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a shared pool of worker threads, or posts it to the main thread.
 */
public class AsyncExecutor {

    /**
     * A cached pool starts threads on demand and reuses idle ones, so there is no fixed limit on
     * threads.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    /**
     * Runs the task on a worker thread; it must not touch views.
     */
    public static void execute(Runnable task) {
        WORKERS.execute(task);
    }

    /**
     * Runs the task on the main thread.
     */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
