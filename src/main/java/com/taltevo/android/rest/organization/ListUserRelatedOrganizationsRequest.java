/*
 * Fetches the user's organisations with no command, then in background handling converts them to
 * Entity objects and stores them in EntityCache.
 */
package com.taltevo.android.rest.organization;

import android.content.Context;

import com.taltevo.android.cache.EntityCache;
import com.taltevo.android.entity.Entity;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.organization.ListUserRelatedOrganizationsRestResponse;
import com.taltevo.rest.user.UserCurrentEntityType;

/**
 * Lists the organisations of the signed-in user and caches them as organisation entities.
 */
public class ListUserRelatedOrganizationsRequest extends RestRequestBase {

    public ListUserRelatedOrganizationsRequest(Context context) {
        super(context);
        setApi(ApiConstants.ORG_LISTUSERRELATEDORGANIZATIONS_URL);
        setResponseClazz(ListUserRelatedOrganizationsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Runs after the base handling; the organisation list is turned into entities by
        // Entity.organization2Entities and filed under the code of
        // UserCurrentEntityType.ORGANIZATION.
        EntityCache.updateAll(getContext(), UserCurrentEntityType.ORGANIZATION.getCode(),
                Entity.organization2Entities(((ListUserRelatedOrganizationsRestResponse) getRestResponse()).getResponse()));
    }
}
