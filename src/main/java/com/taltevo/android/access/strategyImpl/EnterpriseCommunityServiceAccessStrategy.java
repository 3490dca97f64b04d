/*
 * Decides whether the user may use enterprise-community services, based on the current group
 * member status from EntityHelper. Only ACTIVE returns true. Members waiting for review get a
 * dialog that can send a leave-enterprise request. Members with no status, or an INACTIVE one, get
 * a dialog that leads to authorisation and then to the address list. The class is also the
 * callback for that leave request: it shows progress while the request runs, opens the address
 * list when it succeeds, and on one specific error code starts the commercial-community auth flow.
 */
package com.taltevo.android.access.strategyImpl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.access.AccessStrategyBase;
import com.taltevo.android.access.IAccessStrategy;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.address.fragment.AllAddressFragment;
import com.taltevo.android.modual.auth.Auth;
import com.taltevo.android.modual.auth.AuthController;
import com.taltevo.android.rest.contact.LeaveEnterpriseRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;
import com.taltevo.rest.group.GroupMemberStatus;

/**
 * 入驻企业-服务准入策略
 */

public class EnterpriseCommunityServiceAccessStrategy extends AccessStrategyBase implements IAccessStrategy, RestCallback {

    /**
     * Log tag for the status trace written in accessStrategy.
     */
    private static final String TAG = EnterpriseCommunityServiceAccessStrategy.class.getSimpleName();

    /**
     * Created lazily by showProgress and reused for later requests.
     */
    protected ProgressDialog mProgressDialog;

    /**
     * Set on the leave request so that onRestComplete and onRestError can recognise its replies by
     * request.getId().
     */
    private static final int REST_ID_LEAVE = 1;

    public EnterpriseCommunityServiceAccessStrategy(Activity context, String redundancy) {
        super(context, redundancy);
    }

    @Override
    public boolean accessStrategy() {
        // May be null, and null is handled the same way as INACTIVE in the else branch below.
        GroupMemberStatus status = EntityHelper.getGroupMemberStatus();
        if (status != null) {
            ELog.d(TAG, "group member status = " + status.getCode());
        }

        // The switch is reached only with a non-null status that is not INACTIVE. Null or INACTIVE
        // goes to the verification prompt instead.
        if (status != null && status.getCode() != GroupMemberStatus.INACTIVE.getCode()) {
            switch (status) {
                // Both waiting states show the same dialog and then fall through to return false,
                // so access is denied while review is pending.
                case WAITING_FOR_APPROVAL:
                case WAITING_FOR_ACCEPTANCE:
                    // 待审核
                    AlertDialog dialog = new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.prompt_dialog_title))
                            .setMessage(context.getString(R.string.access_verify_need_waiting))
                            .setNegativeButton(R.string.menu_enterprise_certify, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The enterprise to leave is taken from the current entity
                                    // context id.
                                    LeaveEnterpriseCommand cmd = new LeaveEnterpriseCommand();
                                    cmd.setEnterpriseId(EntityHelper.getEntityContextId());

                                    LeaveEnterpriseRequest request = new LeaveEnterpriseRequest(context, cmd);
                                    request.setId(REST_ID_LEAVE);
                                    // Registers this strategy as the callback, so the request's
                                    // state changes drive the progress dialog and its completion
                                    // runs onRestComplete below.
                                    request.setRestCallback(EnterpriseCommunityServiceAccessStrategy.this);
                                    RestRequestManager.addRequest(request.call(), "");
                                }
                            })
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create();
                    dialog.show();
                    break;
                // ACTIVE is the only status for which this method returns true.
                case ACTIVE:
                    return true;
                // Any other non-INACTIVE status is denied without showing a dialog.
                default:
                    break;
            }
        } else {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.prompt_dialog_title))
                    .setMessage(context.getString(R.string.access_need_verify))
                    .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The address list opens only if the AUTH access check passes.
                            if (AccessController.verify(context, Access.AUTH)) {
                                AllAddressFragment.actionActivity(context);
                            }
                        }
                    }).create();
            dialog.show();
        }

        return false;
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LEAVE:
                // Once the leave request completes, the same AUTH check as the confirm button
                // gates opening the address list.
                if (AccessController.verify(context, Access.AUTH)) {
                    AllAddressFragment.actionActivity(context);
                }
                break;
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        switch (request.getId()) {
            case REST_ID_LEAVE:
                // Only error code 10101 starts the auth flow with the COMMUNITY_COMMERCIAL code.
                // Other errors on this request are still reported as handled.
                if (errCode == 10101) {
                    AuthController.auth(context, Auth.COMMUNITY_COMMERCIAL.getCode());
                }

                return true;
        }

        // Errors from requests with any other id return false.
        return false;
    }

    public void showProgress() {
        showProgress(context.getString(R.string.waiting));
    }

    /**
     * Skips a null message and a finishing activity, so no dialog is shown on a window that is
     * closing.
     */
    public void showProgress(String msg) {
        if (null != msg) {
            if (false == context.isFinishing()) {
                if (null == mProgressDialog) {
                    mProgressDialog = new ProgressDialog(context);
                }
                mProgressDialog.setMessage(msg);
                mProgressDialog.show();
            }
        }
    }

    public void hideProgress() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }
}
