/*
 * Runs a WeakAsyncTask in three stages. onPreExecute runs on the calling thread, doInBackground
 * runs on a shared cached thread pool, and onPostExecute is posted to the main looper. Before each
 * stage the target is read again from the task's weak reference, and a stage is skipped once the
 * target has been collected.
 */
package com.taltevo.android.volley.vendor.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs WeakAsyncTasks: onPreExecute on the caller's thread, doInBackground on a worker thread,
 * onPostExecute on the main thread.
 */
public class ThreadUtil {

    /**
     * The cached pool reuses an idle thread or starts a new one, so tasks run side by side rather
     * than in a queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @SafeVarargs
    public static <P, G, R, T> void executeAsyncTask(final WeakAsyncTask<P, G, R, T> task, P... params) {
        task.setParams(params);
        T target = task.getTarget();
        if (target == null) {
            return;
        }
        task.onPreExecute(target);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T target = task.getTarget();
                if (target == null) {
                    return;
                }
                // If doInBackground throws, the worker's run ends and no onPostExecute is posted.
                final R result = task.doInBackground(target, task.getParams());
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        T target = task.getTarget();
                        if (target != null) {
                            task.onPostExecute(target, result);
                        }
                    }
                });
            }
        });
    }
}
