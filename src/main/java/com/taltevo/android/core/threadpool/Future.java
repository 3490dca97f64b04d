package com.taltevo.android.core.threadpool;

/** The result of a ThreadPool job; get() waits for it. */
public interface Future<T> {
    /**
     * Blocks until done. A job's failure surfaces as a CompletionException.
     */
    T get();
}
