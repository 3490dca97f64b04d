package com.taltevo.android.core.threadpool;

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

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(4);

    public <T> Future<T> submit(final Job<T> job) {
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
}
