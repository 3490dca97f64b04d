/*
 * Grants forum access for enterprise communities without checking anything, and shows a progress
 * dialog for REST requests that report to it. accessStrategy always returns true. The RestCallback
 * methods react only to request state changes: the RUNNING state shows a "waiting" dialog, and
 * QUIT or DONE hides it.
 */
package com.taltevo.android.access.strategyImpl;

import android.app.Activity;
import android.app.ProgressDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.AccessStrategyBase;
import com.taltevo.android.access.IAccessStrategy;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * 入驻企业-论坛准入策略
 */

public class EnterpriseCommunityForumAccessStrategy extends AccessStrategyBase implements IAccessStrategy, RestCallback {

    /**
     * Created on the first showProgress call and reused after that, so repeated requests share one
     * dialog.
     */
    protected ProgressDialog mProgressDialog;

    /**
     * Tags a request so that onRestComplete can tell it apart by request.getId().
     */
    private static final int REST_ID_LEAVE = 1;

    public EnterpriseCommunityForumAccessStrategy(Activity context, String redundancy) {
        super(context, redundancy);
    }

    @Override
    public boolean accessStrategy() {
        // Applies no membership or status check, so access is granted in every case.
        return true;
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LEAVE:
                break;
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // RUNNING shows the dialog, and both QUIT and DONE hide it, so the dialog closes
            // whether the request ends normally or stops early.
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
        // Returns false for every error.
        return false;
    }

    public void showProgress() {
        showProgress(context.getString(R.string.waiting));
    }

    /**
     * A null message does nothing. While the activity is finishing, nothing is shown, so no dialog
     * gets attached to a window that is going away.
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
