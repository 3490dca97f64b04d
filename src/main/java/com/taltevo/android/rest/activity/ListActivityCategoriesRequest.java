/*
 * Requests the activity categories with no command object, posting to the category-list path and
 * parsing the reply as ListActivityCategoriesRestResponse.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.activity.ListActivityCategoriesRestResponse;

/** Lists the activity categories. */
public class ListActivityCategoriesRequest extends RestRequestBase {
    public ListActivityCategoriesRequest(Context context) {
        // The context-only constructor is used because this call sends no command.
        super(context);
        setApi(ApiConstants.ACTIVITY_LISTACTIVITYCATEGORIES_URL);
        setResponseClazz(ListActivityCategoriesRestResponse.class);
    }
}
