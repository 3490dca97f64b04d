package com.taltevo.android.core.threadpool;

/** Told when a ThreadPool job is done. */
public interface FutureListener<T> {
    /**
     * The future is already complete, so get() returns at once.
     */
    void onFutureDone(Future<T> future);
}
