package com.taltevo.android.volley.vendor.tools;

import android.net.Uri;

import com.taltevo.android.volley.VolleyTrigger;

import java.util.List;

public class Utils {

    /**
     * True when the host matches the fixed suffix, the stored server base host, or the content
     * server's host. Any exception, including a null host, gives false.
     */
    public static boolean isTaltevoUrl(final String url) {

        if (null == url)
            return false;

        try {
            final Uri uri = Uri.parse(url);
            String host = uri.getHost();

            if (host.endsWith("vendor.example"))
                return true;

            if (host.equalsIgnoreCase(Uri.parse(Preferences.getServerBase(VolleyTrigger.getContext())).getHost()))
                return true;

            // The content server is kept as "host[:port]"; compare the url's host with its host.
            String contentServer = Preferences.getContentServer(VolleyTrigger.getContext());
            if (host.equalsIgnoreCase(Uri.parse(contentServer.contains("://") ? contentServer : "http://" + contentServer).getHost()))
                return true;

        } catch (Exception ignore) {

        }

        return false;
    }

    /**
     * Removes each named query parameter with its value, such as "?t=1" or "&t=1". A removed
     * leading "?" is not restored for the parameters that follow. Names are used as regex text, so
     * metacharacters in them change the match.
     */
    public static String ignoreCacheUrlParams(String url, List<String> ignoreParams) {

        if (!isTaltevoUrl(url) || null == ignoreParams)
            return url;

        for (String ignoreParam : ignoreParams) {

            url = url.replaceAll("([\\?&]" + ignoreParam + "=[^&]*)", "");
        }

        return url;
    }
}
