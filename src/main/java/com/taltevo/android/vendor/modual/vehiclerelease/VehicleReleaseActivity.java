/*
 * Lets the user apply for the release of a car by entering a plate number and optional remarks,
 * then pressing submit. submit checks the plate and builds a CreateClearanceLogCommand for the
 * current community. It then registers this activity as the callback, shows progress and executes
 * the request. A successful reply shows a toast and closes the screen. Progress is hidden once the
 * request reaches DONE or QUIT.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.vehiclerelease.rest.CreateClearanceLogRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.clearance.CreateClearanceLogCommand;

/**
 * Vehicle release (parking clearance), opened once CheckAuthority allows it or by the route
 * "vehiclerelease/create" (long organizationId, else the current organisation): the user applies
 * for the release of a car of the current community.
 */
public class VehicleReleaseActivity extends BaseFragmentActivity implements RestCallback {

    private EditText mEtPlateNumber;
    private EditText mEtRemarks;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, VehicleReleaseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_release);
        // Uses the action bar title from the base activity when one is set, else the default
        // label.
        setTitle(mActionBarTitle == null ? getString(R.string.vehicle_release) : mActionBarTitle);
        mEtPlateNumber = (EditText) findViewById(R.id.et_plate_number);
        mEtRemarks = (EditText) findViewById(R.id.et_remarks);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String plateNumber = mEtPlateNumber.getText().toString().trim();
        // A blank or whitespace-only plate shows an inline error and sends nothing; the remarks
        // may be empty.
        if (plateNumber.isEmpty()) {
            mEtPlateNumber.setError(getString(R.string.vehicle_release_plate_empty));
            return;
        }
        CreateClearanceLogCommand cmd = new CreateClearanceLogCommand();
        // An organizationId extra, when present, takes precedence; without it the current entity
        // context id is used.
        cmd.setOrganizationId(getIntent().getLongExtra("organizationId", EntityHelper.getEntityContextId()));
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        cmd.setPlateNumber(plateNumber);
        cmd.setRemarks(mEtRemarks.getText().toString().trim());
        CreateClearanceLogRequest request = new CreateClearanceLogRequest(this, cmd);
        // The callback is set before the request runs, so completion and state changes reach this
        // activity.
        request.setRestCallback(this);
        showProgress();
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ToastManager.showToastShort(this, R.string.vehicle_release_submitted);
        // The form closes after a successful submission, so the same entry cannot be sent twice
        // from this screen.
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Either end state clears the progress.
        if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
