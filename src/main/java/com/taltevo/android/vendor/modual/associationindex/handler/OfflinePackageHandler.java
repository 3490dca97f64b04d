package com.taltevo.android.vendor.modual.associationindex.handler;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * A page of an offline web app package: its entry address with the app context (the web view serves
 * the package's files where they are installed).
 */
public class OfflinePackageHandler extends BaseAssociationHandler {

    public OfflinePackageHandler(Context context, Uri uri, String extraQuery) {
        super(context, uri, extraQuery);
    }

    @Override
    public Fragment getFragment() {
        // The address is handled as in InsideUrlHandler; only the handler type differs.
        return webPage(withExtraQuery(getUrl()));
    }
}
