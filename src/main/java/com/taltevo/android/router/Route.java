/*
 * Pairs a context with a URI built step by step; Router.open reads both, and the private
 * constructor leaves Builder as the only way to create a Route.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.net.Uri;

/**
 * A route to open: a path such as "zl://browser/i" with query parameters, and the context that
 * opens it.
 */
public class Route {

    private final Context mContext;
    private final Uri mUri;

    private Route(Context context, Uri uri) {
        mContext = context;
        mUri = uri;
    }

    public Context getContext() {
        return mContext;
    }

    public Uri getUri() {
        return mUri;
    }

    public static class Builder {
        private final Context mContext;
        private Uri.Builder mUri = new Uri.Builder();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder path(String path) {
            Uri.Builder uri = Uri.parse(path).buildUpon();
            for (String name : mUri.build().getQueryParameterNames()) {
                uri.appendQueryParameter(name, mUri.build().getQueryParameter(name));
            }
            mUri = uri;
            return this;
        }

        /**
         * String.valueOf turns a null value into the text "null".
         */
        public Builder withParam(String name, Object value) {
            mUri.appendQueryParameter(name, String.valueOf(value));
            return this;
        }

        public Route build() {
            return new Route(mContext, mUri.build());
        }
    }
}
