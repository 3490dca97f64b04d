/*
 * Asks the server whether the user holds parking-clearance-task authority for the current
 * organization and community and, when granted, opens the release task screen. The request is sent
 * asynchronously, and an anonymous callback holds all result handling. needVerify is not
 * consulted. A denial shows the server's message, or a fixed no-permission text when there is
 * none.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.vehiclerelease.ReleaseTaskActivity;
import com.taltevo.android.vendor.modual.vehiclerelease.rest.CheckAuthorityRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.parking.clearance.CheckAuthorityCommand;
import com.taltevo.rest.parking.clearance.CheckAuthorityResponse;
import com.taltevo.rest.parking.clearance.CheckAuthorityRestResponse;

@Deprecated
public class ActionVehicleReleaseTask extends ActionBase {

    public ActionVehicleReleaseTask(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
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
        // PARKING_CLEARANCE_TASK selects which authority the server checks with this same command
        // type.
        cmd.setActionType(ActionType.PARKING_CLEARANCE_TASK.getCode());

        CheckAuthorityRequest request = new CheckAuthorityRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (request == null || response == null) {
                    return false;
                }
                CheckAuthorityResponse resp = ((CheckAuthorityRestResponse) response).getResponse();
                if (resp != null) {
                    // A null status is treated as 0, so entry needs an explicit 1; for example, a
                    // status of 0 or null both go to the message branch.
                    byte status = resp.getStatus() == null ? 0 : resp.getStatus();
                    if (status == 1) {
                        ReleaseTaskActivity.actionActivity(context);
                    } else {
                        // A null message falls back to the fixed no-permission text.
                        String msg = resp.getMessage();
                        if (msg == null) {
                            ToastManager.showToastShort(context, "您没有权限");
                        } else {
                            ToastManager.showToastShort(context, msg);
                        }
                    }
                } else {
                    // A null body returns false and shows nothing, unlike a denial, which shows a
                    // toast and returns true.
                    return false;
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int errCode, String errDesc) {
                // Network or server errors return false without any toast.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState state) {
            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }
}
