package com.taltevo.android.app.scheme;

import android.app.Activity;
import android.net.Uri;

import java.util.List;

/**
 * Base of the link handlers: the link (data) taken apart into its host and path segments (params).
 */
public abstract class SchemeStrategyBase implements ISchemeStrategy {

    protected final Activity context;
    protected final String data;
    protected final String host;
    protected final List<String> params;

    public SchemeStrategyBase(Activity context, String data) {
        this.context = context;
        this.data = data;
        // A null link leaves host and params null; subclasses must check before use.
        Uri uri = data == null ? null : Uri.parse(data);
        this.host = uri == null ? null : uri.getHost();
        // Path segments only: the query stays in data.
        this.params = uri == null ? null : uri.getPathSegments();
    }
}
