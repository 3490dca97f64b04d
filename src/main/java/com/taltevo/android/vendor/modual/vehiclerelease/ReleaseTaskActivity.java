package com.taltevo.android.vendor.modual.vehiclerelease;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.ListScreenActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.vehiclerelease.rest.DoClearanceRequest;
import com.taltevo.android.vendor.modual.vehiclerelease.rest.SearchClearanceLogsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.clearance.DoClearanceCommand;
import com.taltevo.rest.parking.clearance.ParkingClearanceLogDTO;
import com.taltevo.rest.parking.clearance.ParkingClearanceLogStatus;
import com.taltevo.rest.parking.clearance.SearchClearanceLogsCommand;
import com.taltevo.rest.parking.clearance.SearchClearanceLogsResponse;
import com.taltevo.rest.parking.clearance.SearchClearanceLogsRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The vehicle release tasks, opened once CheckAuthority allows them: the waiting applications of
 * the current organisation and community; a tap releases the car after a confirmation.
 */
public class ReleaseTaskActivity extends ListScreenActivity implements RestCallback {

    private static final int REST_SEARCH = 1;
    private static final int REST_RELEASE = 2;

    private final List<ParkingClearanceLogDTO> mLogs = new ArrayList<>();

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, ReleaseTaskActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList(R.string.release_task);
        load();
    }

    private void load() {
        SearchClearanceLogsCommand cmd = new SearchClearanceLogsCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        cmd.setStatus(ParkingClearanceLogStatus.WAITING.getCode());
        SearchClearanceLogsRequest request = new SearchClearanceLogsRequest(this, cmd);
        request.setId(REST_SEARCH);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** Releases the car of the application after a confirmation. */
    @Override
    protected void onRowClick(int position) {
        final ParkingClearanceLogDTO log = mLogs.get(position);
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.release_task_confirm, log.getPlateNumber()))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.release_task_release, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DoClearanceCommand cmd = new DoClearanceCommand();
                        cmd.setId(log.getId());
                        DoClearanceRequest request = new DoClearanceRequest(ReleaseTaskActivity.this, cmd);
                        request.setId(REST_RELEASE);
                        request.setRestCallback(ReleaseTaskActivity.this);
                        showProgress();
                        executeRequest(request.call());
                    }
                })
                .show();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_RELEASE) {
            ToastManager.showToastShort(this, R.string.release_task_done);
            load();
            return true;
        }
        SearchClearanceLogsResponse result = ((SearchClearanceLogsRestResponse) response).getResponse();
        mLogs.clear();
        List<String> rows = new ArrayList<>();
        if (result != null && result.getLogs() != null) {
            mLogs.addAll(result.getLogs());
            for (ParkingClearanceLogDTO log : result.getLogs()) {
                String row = getString(R.string.release_task_row, log.getPlateNumber(), log.getApplicantName());
                rows.add(log.getRemarks() == null || log.getRemarks().isEmpty() ? row : row + "\n" + log.getRemarks());
            }
        }
        showRows(rows);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (request.getId() == REST_RELEASE && (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT)) {
            hideProgress();
        }
    }
}
