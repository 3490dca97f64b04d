package com.taltevo.android.browser;

import android.webkit.WebView;

import com.taltevo.android.support.json.JSONObject;

/**
 * The pending answer to one call a web page made into the app: the result goes back to the
 * page's callback function as callback(succeeded, result).
 */
public class JsContext {

    private final WebView mWebView;
    private final String mCallback;

    public JsContext(WebView webView, String callback) {
        mWebView = webView;
        mCallback = callback;
    }

    public void success(JSONObject result) {
        answer(true, result);
    }

    public void fail(JSONObject result) {
        answer(false, result);
    }

    private void answer(final boolean succeeded, final JSONObject result) {
        // Posted to the web view's thread, so success and fail may be called from any thread.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Builds "callback(true,{...})"; a null result is sent as null.
                mWebView.evaluateJavascript(mCallback + "(" + succeeded + "," + result + ")", null);
            }
        });
    }
}
