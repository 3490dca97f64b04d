package com.taltevo.android.vendor.modual.associationindex.handler;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

/** A page of the app's own web site: opened with the app context in its query. */
public class InsideUrlHandler extends BaseAssociationHandler {

    public InsideUrlHandler(Context context, Uri uri, String extraQuery) {
        super(context, uri, extraQuery);
    }

    @Override
    public Fragment getFragment() {
        // Unlike OutsideUrlHandler, the address carries the app context query.
        return webPage(withExtraQuery(getUrl()));
    }
}
