package com.taltevo.android.browser.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.taltevo.android.base.BaseFragment;

/**
 * Shows a web page (by URL) inside a screen.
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
        Bundle args = getArguments();
        if (args != null && args.getString(KEY_URL) != null) {
            webView.loadUrl(args.getString(KEY_URL));
        }
        if (args != null && args.getBoolean(KEY_SHOW_TITLE) && args.getString(KEY_TITLE) != null) {
            setTitle(args.getString(KEY_TITLE));
        }
        return webView;
    }
}
