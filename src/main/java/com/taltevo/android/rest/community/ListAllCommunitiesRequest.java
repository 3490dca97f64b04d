/*
 * Fetches every community with no command object. When the parsed reply arrives on the background
 * callback, it replaces the community cache with the returned list.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.ListAllCommunitiesRestResponse;

/**
 * Lists every community of the namespace and keeps them in the community cache.
 */
public class ListAllCommunitiesRequest extends RestRequestBase {

    public ListAllCommunitiesRequest(Context context) {
        super(context);
        setApi("/community/listAllCommunities");
        setResponseClazz(ListAllCommunitiesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Old rows are deleted before the new list is inserted, so communities missing from the
        // reply leave the cache.
        CommunityCache.deleteOldThenInsertNew(getContext(), ((ListAllCommunitiesRestResponse) getRestResponse()).getResponse());
    }
}
