/*
 * Wraps the bill lookup for the resource-reservation screens: a subclass is the RequestHandler,
 * and this class turns each request's RestCallback events into the handler's onComplete, onError
 * and onStateChanged. A request gets an id before it is sent, and the subclass uses that id to
 * tell which call an answer belongs to.
 */
package com.taltevo.android.vendor.modual.resourcereservation;

import android.app.Activity;

import com.taltevo.android.vendor.modual.resourcereservation.rest.FindUserRentalBillsRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.FindRentalBillsCommand;

/**
 * The resource-reservation requests of the screens, answered through the RequestHandler
 * callbacks and onStateChanged.
 */
public abstract class ResourceReserveHandler extends RequestHandler implements RestCallback {

    /**
     * Set on each bill request, so onComplete can tell that the answer is a rental-bill page.
     */
    public static final int ID_FIND_RENTAL_BILLS = 1;

    public ResourceReserveHandler(Activity activity) {
        super(activity);
    }

    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Every success is passed to onComplete, and the callback always reports it as handled.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // For errors, the subclass's onError decides whether the error counts as handled.
        return onError(request, errCode, errDesc);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    /** One page (null anchor = the first) of the user's bills of a resource type in a query scope. */
    public void findRentalBills(Long resourceTypeId, Long pageAnchor, byte billStatus) {
        // A new command is built on each call, so each page request carries only the three values
        // passed in here.
        FindRentalBillsCommand cmd = new FindRentalBillsCommand();
        cmd.setResourceTypeId(resourceTypeId);
        cmd.setPageAnchor(pageAnchor);
        cmd.setBillStatus(billStatus);
        FindUserRentalBillsRequest request = new FindUserRentalBillsRequest(mActivity, cmd);
        // The id and the callback are set before request.call(), so the answer comes back to this
        // handler already tagged.
        request.setId(ID_FIND_RENTAL_BILLS);
        request.setRestCallback(this);
        // The handler's inherited call receives whatever request.call() returns.
        call(request.call());
    }
}
