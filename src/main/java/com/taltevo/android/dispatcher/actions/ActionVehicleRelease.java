/*
 * Asks the server whether the user holds parking-clearance authority for the current organization
 * and community, then opens the vehicle-release screen or shows a toast. The request runs
 * asynchronously, and all result handling lives in the anonymous callback, so action returns
 * before any result arrives. needVerify is not consulted.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.android.vendor.modual.vehiclerelease.rest.CheckAuthorityRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.parking.clearance.CheckAuthorityCommand;
import com.taltevo.rest.parking.clearance.CheckAuthorityResponse;
import com.taltevo.rest.parking.clearance.CheckAuthorityRestResponse;

public class ActionVehicleRelease extends ActionBase {

    public ActionVehicleRelease(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    public void action() {
        loadAuthority();
    }

    private void loadAuthority() {
        CheckAuthorityCommand cmd = new CheckAuthorityCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        // The action type tells the server which authority to check; the task variant of this
        // action sends a different code in the same command.
        cmd.setActionType(ActionType.PARKING_CLEARANCE.getCode());

        CheckAuthorityRequest request = new CheckAuthorityRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A null request or response returns false with nothing shown.
                if (request == null || response == null) {
                    return false;
                }
                CheckAuthorityResponse resp = ((CheckAuthorityRestResponse) response).getResponse();
                if (resp != null) {
                    // A missing status counts as 0, so only an explicit 1 opens the screen; for
                    // example, a status of null or 2 leads to the toast.
                    byte status = resp.getStatus() == null ? 0 : resp.getStatus();
                    if (status == 1) {
                        VehicleReleaseActivity.actionActivity(context);
                    } else {
                        // The server's message is preferred; the fixed no-permission text covers a
                        // null message, and also a null body below.
                        String message = resp.getMessage() == null ? "您没有权限" : resp.getMessage();
                        ToastManager.showToastShort(context, message);
                    }
                } else {
                    ToastManager.showToastShort(context, "您没有权限");
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int errCode, String errDesc) {
                // Errors return false and show nothing from here.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState state) {
            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }
}
