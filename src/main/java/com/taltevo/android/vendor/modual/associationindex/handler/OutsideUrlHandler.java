package com.taltevo.android.vendor.modual.associationindex.handler;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

/** A third-party page: opened as it is, without the app context. */
public class OutsideUrlHandler extends BaseAssociationHandler {

    public OutsideUrlHandler(Context context, Uri uri, String extraQuery) {
        super(context, uri, extraQuery);
    }

    @Override
    public Fragment getFragment() {
        // mExtraQuery is not appended, so the app context stays out of third-party addresses.
        return webPage(getUrl());
    }
}
