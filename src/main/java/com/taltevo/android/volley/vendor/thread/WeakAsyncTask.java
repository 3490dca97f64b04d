package com.taltevo.android.volley.vendor.thread;

import java.lang.ref.WeakReference;

/**
 * A background task that holds its target weakly: once the target is gone, the main-thread steps
 * are skipped.
 */
public abstract class WeakAsyncTask<Params, Progress, Result, Target> {

    /**
     * Weak, so a queued or running task does not keep its target from being collected.
     */
    private final WeakReference<Target> mTarget;
    /**
     * Set by ThreadUtil just before the task runs.
     */
    private Params[] mParams;

    public WeakAsyncTask(Target target) {
        mTarget = new WeakReference<Target>(target);
    }

    /**
     * Returns null once the target is collected. ThreadUtil re-reads it before every step.
     */
    Target getTarget() {
        return mTarget.get();
    }

    void setParams(Params[] params) {
        mParams = params;
    }

    Params[] getParams() {
        return mParams;
    }

    protected void onPreExecute(Target target) {
    }

    /**
     * Runs on a worker thread with the target held strongly for the call.
     */
    protected abstract Result doInBackground(Target target, Params... params);

    protected void onPostExecute(Target target, Result result) {
    }
}
