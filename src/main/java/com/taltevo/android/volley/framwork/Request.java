package com.taltevo.android.volley.framwork;

import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request queued on the {@link RequestQueue}. Subclasses give the body and headers, parse
 * the raw answer and hand the result to their listeners.
 */
public abstract class Request<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int mMethod;
    private final String mUrl;
    private final Response.ErrorListener mErrorListener;
    private Object mTag;
    private volatile boolean mCanceled;
    private volatile boolean mFinished;
    private boolean mIgnoreHistory;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = errorListener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public Request<T> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    /** A request that ignores history is always sent, even when an equal one is already queued. */
    public Request<T> setIgnoreHistory(boolean ignoreHistory) {
        mIgnoreHistory = ignoreHistory;
        return this;
    }

    public boolean isIgnoreHistory() {
        return mIgnoreHistory;
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /** Set once the result or error was delivered. */
    void markFinished() {
        mFinished = true;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** The body of a POST; null sends none. */
    public byte[] getBody() {
        return null;
    }

    /** Runs on the network thread. */
    protected abstract Response<T> parseNetworkResponse(int statusCode, byte[] data);

    /** Runs on the main thread. */
    protected abstract void deliverResponse(T response);

    /** Runs on the main thread. */
    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }
}
