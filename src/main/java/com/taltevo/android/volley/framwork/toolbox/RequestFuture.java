/*
 * Blocks a thread until a request's outcome arrives or a timeout passes. Both callbacks and get
 * share this object's monitor, so the outcome written on the main thread is seen by the waiting
 * thread.
 */
package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Lets a worker thread wait for a request's result: pass it as both the listener and the error
 * listener, queue the request, then call get().
 */
public class RequestFuture<T> implements Response.Listener<T>, Response.ErrorListener {

    private boolean mDone;
    private T mResult;
    private VolleyError mError;

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<E>();
    }

    private RequestFuture() {
    }

    public synchronized T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once and the remaining time is recomputed after each wake-up, so
        // early wake-ups don't stretch the wait. A timeout of 0 throws at once unless the outcome
        // is already there.
        long deadline = System.currentTimeMillis() + unit.toMillis(timeout);
        while (!mDone) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                throw new TimeoutException();
            }
            wait(left);
        }
        if (mError != null) {
            // The VolleyError becomes the cause, readable with getCause().
            throw new ExecutionException(mError);
        }
        return mResult;
    }

    @Override
    public synchronized void onResponse(T response) {
        mDone = true;
        mResult = response;
        notifyAll();
    }

    @Override
    public synchronized void onErrorResponse(VolleyError error) {
        mDone = true;
        mError = error;
        notifyAll();
    }
}
