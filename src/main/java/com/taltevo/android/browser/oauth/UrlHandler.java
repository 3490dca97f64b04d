package com.taltevo.android.browser.oauth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.router.Router;

/**
 * Opens a URL where it belongs: an app route (zl://...) through the router, a web page in the
 * in-app browser.
 */
public class UrlHandler {

    public static void redirect(Context context, String url) {
        // Null or empty URLs are ignored without telling the user.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("zl://") || url.startsWith("zl-")) {
            Router.open(context, url);
            return;
        }
        // The fragment is built only for its arguments, so the keys match what WebViewFragment
        // reads; no title is shown.
        Bundle args = WebViewFragment.newInstance(url, null, false).getArguments();
        FragmentLaunch.launch(context, WebViewFragment.class.getName(), args);
    }

    /** The route "browser/i": the page named by "url" in the in-app browser. */
    public static void redirect(Context context, Bundle bundle) {
        redirect(context, bundle.getString("url"));
    }

    /** The route "browser/e": the page named by "url" in the device's browser. */
    public static void open(Context context, Bundle bundle) {
        String url = bundle.getString("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting from a context that is not an activity needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
