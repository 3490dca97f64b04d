/*
 * Sends recommended-user requests and routes their replies to onComplete and onError. Each request
 * carries an id constant, so replies can be told apart. The ignore operations delete items from
 * RecommendCache before the server call, so the local list changes without waiting for a reply.
 */
package com.taltevo.android.modual.recommend;

import android.app.Activity;

import com.taltevo.android.cache.RecommendCache;
import com.taltevo.android.rest.recommend.IgnoreRecommendUsersRequest;
import com.taltevo.android.rest.recommend.RecommendUsersRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.recommend.IgnoreRecommendCommand;

import java.util.ArrayList;
import java.util.List;

public abstract class RecommendHandler extends RequestHandler implements RestCallback {

    private static final int REST_GET_RECOMMEND_USERS = 1;
    private static final int REST_IGNORE_USERS = 2;
    /**
     * Public, unlike the other ids, so outside code can recognize the ignore-all reply by its
     * request id.
     */
    public static final int REST_IGNORE_ALL_USERS = 3;

    private Activity context;

    public RecommendHandler(Activity context) {
        super(context);
        this.context = context;
    }

    public void ignoreUser(RecommendItem recommendItem) {
        // A null item is skipped; otherwise it is wrapped in a one-element list and sent through
        // ignoreUsers.
        if(recommendItem != null) {
            List<RecommendItem> ignores = new ArrayList<>();
            ignores.add(recommendItem);
            ignoreUsers(ignores);
        }
    }

    public void ignoreUsers(List<RecommendItem> recommendItems) {
        // The cache is changed before the request is sent, so items stay removed locally even if
        // the request fails.
        RecommendCache.deleteItems(context, recommendItems);

        IgnoreRecommendCommand cmd = new IgnoreRecommendCommand();
        cmd.setRecommendItems(RecommendItem.wrapIgnores(recommendItems, 1));
        IgnoreRecommendUsersRequest request = new IgnoreRecommendUsersRequest(context, cmd);
        request.setId(REST_IGNORE_USERS);
        request.setRestCallback(this);
        RecommendHandler.this.call(request.call());
    }

    public void ignoreAllUsers() {
        // Items of type 1 are read before they are deleted so the command can still list them.
        List<RecommendItem> recommendItems = RecommendCache.getByType(context, 1);
        RecommendCache.deleteByType(context, 1);

        IgnoreRecommendCommand cmd = new IgnoreRecommendCommand();
        cmd.setRecommendItems(RecommendItem.wrapIgnores(recommendItems, 1));
        IgnoreRecommendUsersRequest request = new IgnoreRecommendUsersRequest(context, cmd);
        request.setId(REST_IGNORE_ALL_USERS);
        request.setRestCallback(this);
        RecommendHandler.this.call(request.call());
    }

    public void getRecommendUsers() {
        RecommendUsersRequest request = new RecommendUsersRequest(context);
        request.setId(REST_GET_RECOMMEND_USERS);
        request.setRestCallback(this);
        RecommendHandler.this.call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
        // Every response is reported as handled, while errors return whatever onError decides.
        onComplete(restRequestBase, restResponseBase);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int errCode, String errDesc) {
        return onError(restRequestBase, errCode, errDesc);
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }

}
