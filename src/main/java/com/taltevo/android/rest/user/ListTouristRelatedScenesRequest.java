/*
 * Configures a request, needing only a context, to the tourist-related-scenes endpoint, parsed as
 * UserListUserRelatedScenesRestResponse.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.UserListUserRelatedScenesRestResponse;

public class ListTouristRelatedScenesRequest extends RestRequestBase {

    public ListTouristRelatedScenesRequest(Context context) {
        super(context);

        setApi("/ui/user/listTouristRelatedScenes");
        setResponseClazz(UserListUserRelatedScenesRestResponse.class);
    }
}
