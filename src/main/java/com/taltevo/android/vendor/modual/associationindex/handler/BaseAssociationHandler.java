package com.taltevo.android.vendor.modual.associationindex.handler;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.taltevo.android.browser.ui.WebViewFragment;

/**
 * Makes the page of an association tab whose router is a web address (its clientHandlerType says
 * how the page is opened).
 */
public abstract class BaseAssociationHandler {

    protected Context mContext;
    protected Uri mUri;
    protected String mExtraQuery;

    public BaseAssociationHandler(Context context, Uri uri, String extraQuery) {
        mContext = context;
        mUri = uri;
        mExtraQuery = extraQuery;
    }

    /** The page's fragment; null when the router holds no page address. */
    public abstract Fragment getFragment();

    /** The page address: the router's "url" parameter, or the router itself when it is a web address. */
    protected String getUrl() {
        // An explicit "url" parameter takes precedence over the router address. mUri must be
        // hierarchical, because getQueryParameter throws on opaque URIs.
        String url = mUri.getQueryParameter("url");
        // The prefix check accepts both http and https. Any other scheme without a "url" parameter
        // gives null.
        if (url == null && mUri.getScheme() != null && mUri.getScheme().startsWith("http")) {
            url = mUri.toString();
        }
        return url;
    }

    /** The address with the app context appended to its query. */
    protected String withExtraQuery(String url) {
        // With no address or nothing to add, the url is returned unchanged.
        if (url == null || mExtraQuery == null || mExtraQuery.isEmpty()) {
            return url;
        }
        // The extra query goes before any fragment. For example, with "u=2", "a.html?x=1#top"
        // becomes "a.html?x=1&u=2#top" and "a.html#top" becomes "a.html?u=2#top".
        int hash = url.indexOf('#');
        String head = hash < 0 ? url : url.substring(0, hash);
        String tail = hash < 0 ? "" : url.substring(hash);
        return head + (head.contains("?") ? "&" : "?") + mExtraQuery + tail;
    }

    protected Fragment webPage(String url) {
        // A null address gives no page, which is why getFragment may return null.
        return url == null ? null : WebViewFragment.newInstance(url, null, false);
    }
}
