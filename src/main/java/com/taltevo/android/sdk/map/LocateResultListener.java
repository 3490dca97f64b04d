package com.taltevo.android.sdk.map;

/**
 * Receives the result of MapHelper.locate.
 */
public interface LocateResultListener {
    /**
     * Called at most once per locate, on the main thread when a fix comes from a provider.
     */
    void locateResult(LocationMsg locationMsg);
}
