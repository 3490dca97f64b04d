/*
 * Fetches a scene's banners and, in the background result callback, writes them to BannerCache.
 * The cache entry is keyed by the command's scene token, banner location and banner group, so each
 * placement is cached separately.
 */
package com.taltevo.android.rest.banner;

import android.content.Context;

import com.taltevo.android.cache.BannerCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.banner.GetBannersRestResponse;
import com.taltevo.rest.ui.banner.GetBannersBySceneCommand;

/**
 * Loads the banners of a launchpad place and keeps them in BannerCache.
 */
public class GetBannersRequest extends RestRequestBase {

    public GetBannersRequest(Context context, GetBannersBySceneCommand command) {
        super(context, command);
        setApi(ApiConstants.UI_BANNER_GETBANNERSBYSCENE_URL);
        setResponseClazz(GetBannersRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // super runs first so the base class handles the result before the cache is touched.
        super.onBackgroundResult();
        // With no parsed response the cache write is skipped, leaving the cached banners as they
        // were.
        if (getRestResponse() == null) return;
        // The cast holds because the constructor only takes a GetBannersBySceneCommand.
        GetBannersBySceneCommand command = (GetBannersBySceneCommand) getCommand();
        BannerCache.update(getContext(), command.getSceneToken(), command.getBannerLocation(), command.getBannerGroup(),
                ((GetBannersRestResponse) getRestResponse()).getResponse());
    }
}
