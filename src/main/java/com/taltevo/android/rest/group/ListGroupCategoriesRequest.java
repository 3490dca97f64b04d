/*
 * Configures a request to the group-categories endpoint and parses the reply as
 * ListGroupCategoriesRestResponse, adding no result handling beyond what RestRequestBase does.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListGroupCategoriesCommand;
import com.taltevo.rest.group.ListGroupCategoriesRestResponse;

public class ListGroupCategoriesRequest extends RestRequestBase {

    public ListGroupCategoriesRequest(Context context, ListGroupCategoriesCommand cmd) {
        super(context, cmd);

        setApi("/group/listGroupCategories");
        setResponseClazz(ListGroupCategoriesRestResponse.class);
    }
}
