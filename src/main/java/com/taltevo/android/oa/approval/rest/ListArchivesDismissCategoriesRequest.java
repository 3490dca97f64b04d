/*
 * Requests the list of archive dismissal categories from the endpoint in ApiConstants. It sends no
 * command and parses the reply as a ListArchivesDismissCategoriesRestResponse.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.archives.ListArchivesDismissCategoriesRestResponse;

/**
 * 离职原因列表
 */
public class ListArchivesDismissCategoriesRequest extends RestRequestBase {

    public ListArchivesDismissCategoriesRequest(Context context) {
        super(context);
        setApi(ApiConstants.ARCHIVES_LISTARCHIVESDISMISSCATEGORIES_URL);
        setResponseClazz(ListArchivesDismissCategoriesRestResponse.class);
    }
}
