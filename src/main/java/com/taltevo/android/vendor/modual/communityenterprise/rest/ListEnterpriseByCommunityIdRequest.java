package com.taltevo.android.vendor.modual.communityenterprise.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.enterprise.ListEnterpriseByCommunityIdCommand;
import com.taltevo.rest.enterprise.SearchEnterpriseRestResponse;

/**
 * A page of the companies of a community (the same page as a company search answers).
 */
public class ListEnterpriseByCommunityIdRequest extends RestRequestBase {
    public ListEnterpriseByCommunityIdRequest(Context context, ListEnterpriseByCommunityIdCommand command) {
        super(context, command);
        setApi(ApiConstants.ENTERPRISE_LISTENTERPRISEBYCOMMUNITYID_URL);
        // The answer is parsed as a company search response, so a page has the same shape as a
        // search page.
        setResponseClazz(SearchEnterpriseRestResponse.class);
    }
}
