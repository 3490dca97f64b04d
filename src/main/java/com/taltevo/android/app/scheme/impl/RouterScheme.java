package com.taltevo.android.app.scheme.impl;

import android.app.Activity;

import com.taltevo.android.app.scheme.SchemeStrategyBase;
import com.taltevo.android.router.Router;

/**
 * An external link in the app's own scheme (zl-999979://path?query): opens the route of the same
 * path (zl://path?query).
 */
public class RouterScheme extends SchemeStrategyBase {

    public RouterScheme(Activity context, String data) {
        super(context, data);
    }

    @Override
    public boolean schemeStrategy() {
        // A link without "://" is not a route link, so another scheme tries it.
        int start = data == null ? -1 : data.indexOf("://");
        if (start < 0) {
            return false;
        }
        Router.open(context, "zl" + data.substring(start));
        return true;
    }
}
