/*
 * Runs company verification with no layout of its own. On first creation it opens the enterprise
 * chooser for a result, then sends the picked company in an ApplyForEnterpriseContact request. It
 * finishes when that request completes or fails, or when the chooser returns without a pick. The
 * activity is its own RestCallback and shows progress while the request runs.
 */
package com.taltevo.android.modual.auth.enterpriseauth2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseChooserFragment;
import com.taltevo.android.rest.enterprise.ApplyForEnterpriseContactRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ApplyForEnterpriseContactCommand;
import com.taltevo.rest.enterprise.EnterpriseDTO;

/**
 * Verifying as a member of a company: the user chooses the company (EnterpriseChooserFragment)
 * and the application is sent for the company's approval. Leaving the chooser ends the flow.
 */
public class AuthCompanyActivity extends BaseFragmentActivity implements RestCallback {

    private static final int REQUEST_CHOOSE_ENTERPRISE = 1;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, AuthCompanyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after the activity is recreated, the chooser it started is still
        // open and its result still comes back here.
        if (savedInstanceState == null) {
            EnterpriseChooserFragment.actionActivityForResult(this, REQUEST_CHOOSE_ENTERPRISE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes go to the base class unchanged.
        if (requestCode != REQUEST_CHOOSE_ENTERPRISE) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK && data != null) {
            // The chooser returns the company as JSON in the "EnterpriseDTO" extra.
            EnterpriseDTO enterprise = GsonHelper.fromJson(data.getStringExtra("EnterpriseDTO"), EnterpriseDTO.class);
            ApplyForEnterpriseContactCommand cmd = new ApplyForEnterpriseContactCommand();
            cmd.setEnterpriseId(enterprise.getId());
            ApplyForEnterpriseContactRequest request = new ApplyForEnterpriseContactRequest(this, cmd);
            request.setRestCallback(this);
            executeRequest(request.call());
        } else {
            // A cancelled or empty result ends the flow with nothing sent.
            finish();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Tells the user the application was sent, then closes the screen.
        ToastManager.showToastShort(this, R.string.auth_company_applied);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // A failed application also ends the flow.
        finish();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress shows only while the request is RUNNING; any other state hides it.
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}
