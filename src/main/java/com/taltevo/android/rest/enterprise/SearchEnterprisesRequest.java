/*
 * Sends a company search and remembers the keyword it searched for, so an answer can be matched
 * with the search that produced it.
 */
package com.taltevo.android.rest.enterprise;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.enterprise.SearchEnterpriseCommand;
import com.taltevo.rest.enterprise.SearchEnterpriseRestResponse;

/**
 * Searches the companies of a namespace by name.
 */
public class SearchEnterprisesRequest extends RestRequestBase {

    private final String mKeyWord;

    public SearchEnterprisesRequest(Context context, SearchEnterpriseCommand command) {
        super(context, command);
        // Read once at construction, so a later change to the command's keyword does not change
        // what getKeyWord returns.
        mKeyWord = command.getKeyword();
        setApi(ApiConstants.ENTERPRISE_SEARCHENTERPRISE_URL);
        setResponseClazz(SearchEnterpriseRestResponse.class);
    }

    /** The keyword this request searched for. */
    public String getKeyWord() {
        return mKeyWord;
    }
}
