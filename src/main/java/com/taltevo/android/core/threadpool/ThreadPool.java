package com.taltevo.android.core.threadpool;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's worker pool for jobs that are not requests.
 */
public class ThreadPool {

    public interface JobContext {
        boolean isCancelled();
    }

    public interface Job<T> {
        T run(JobContext jc);
    }

    /**
     * At most four jobs run at once; the rest wait in the queue.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(4);

    /**
     * Returns java.util.concurrent.Future, which can be cancelled.
     */
    public <T> Future<T> submit(final Job<T> job) {
        // An array lets the lambda see the future once it exists. Until it is set, isCancelled
        // reports false.
        final Future<?>[] self = new Future<?>[1];
        final JobContext context = new JobContext() {
            @Override
            public boolean isCancelled() {
                return self[0] != null && self[0].isCancelled();
            }
        };
        Future<T> future = mExecutor.submit(() -> job.run(context));
        self[0] = future;
        return future;
    }

    /**
     * Runs the job and then hands its future to the listener, on the main thread when onMainThread
     * is true (e.g. when the listener shows the result), else on the worker thread.
     */
    public <T> com.taltevo.android.core.threadpool.Future<T> submit(final Job<T> job, final FutureListener<T> listener,
                                                                    boolean onMainThread) {
        final CompletableFuture<T> result = new CompletableFuture<>();
        // get() is join: it returns the value or throws a CompletionException.
        final com.taltevo.android.core.threadpool.Future<T> future = result::join;
        // The handler posts to the main looper whichever thread submits the job.
        final Handler handler = onMainThread ? new Handler(Looper.getMainLooper()) : null;
        mExecutor.execute(() -> {
            try {
                // On this path the job's context never reports a cancellation.
                result.complete(job.run(() -> false));
            } catch (RuntimeException e) {
                result.completeExceptionally(e);
            }
            // The result is completed before the listener runs, so get() does not wait.
            if (listener == null) {
                return;
            }
            if (handler != null) {
                handler.post(() -> listener.onFutureDone(future));
            } else {
                listener.onFutureDone(future);
            }
        });
        return future;
    }
}
