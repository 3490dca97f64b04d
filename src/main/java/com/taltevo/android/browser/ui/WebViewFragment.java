/*
 * The URL, title and title flag are stored as fragment arguments by newInstance, and UrlHandler
 * reuses those arguments to start a FragmentLaunch screen. onCreateView builds a WebView in code,
 * loads the URL and sets the title when asked. Every request the page makes is first checked
 * against the local resource cache.
 */
package com.taltevo.android.browser.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.cache.WebResourceCache;

import java.io.InputStream;

/**
 * Shows a web page (by URL) inside a screen; resources that a web resource package holds locally
 * (WebResourceCache) are served from the local copy.
 */
public class WebViewFragment extends BaseFragment {

    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SHOW_TITLE = "showTitle";

    public static WebViewFragment newInstance(String url, String title, boolean showTitle) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_TITLE, title);
        args.putBoolean(KEY_SHOW_TITLE, showTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        webView.setWebViewClient(new LocalResourceClient());
        Bundle args = getArguments();
        // Without a URL the fragment shows a blank web view.
        if (args != null && args.getString(KEY_URL) != null) {
            webView.loadUrl(args.getString(KEY_URL));
        }
        // The title is applied only when showTitle is true and a title was given; otherwise the
        // screen keeps its own.
        if (args != null && args.getBoolean(KEY_SHOW_TITLE) && args.getString(KEY_TITLE) != null) {
            setTitle(args.getString(KEY_TITLE));
        }
        return webView;
    }

    /** Serves a page's resources from the local web resource packages where they hold a copy. */
    private static class LocalResourceClient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // WebView calls this off the main thread for every resource, including the page
            // itself.
            String url = request.getUrl().toString();
            InputStream local = WebResourceCache.loadInputStream(WebResourceCache.fromLocalId(view.getContext(), url));
            if (local == null) {
                // Returning null lets the WebView fetch the resource from the network as usual.
                return null;
            }
            // The MIME type is guessed from the URL's extension and is null when the extension is
            // missing or unknown.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
            // Every local resource is declared as UTF-8, whatever its real encoding.
            return new WebResourceResponse(type, "UTF-8", local);
        }
    }
}
