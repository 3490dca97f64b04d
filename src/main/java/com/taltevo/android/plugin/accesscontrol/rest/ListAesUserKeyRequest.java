/*
 * Request with no command object that calls ACLINK_LISTAESUSERKEY_URL and parses
 * ListAesUserKeyRestResponse; it also carries a private int tag, 0 until setTag is called and read
 * back with getTag.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.ListAesUserKeyRestResponse;

public class ListAesUserKeyRequest extends RestRequestBase {
    public ListAesUserKeyRequest(Context context) {
        super(context);
        setApi(ApiConstants.ACLINK_LISTAESUSERKEY_URL);
        setResponseClazz(ListAesUserKeyRestResponse.class);
    }

    /** Tells the caller's replies apart (e.g. 1 = refresh after an unknown lock was found). */
    private int tag;

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
