/*
 * Lists the release applications still waiting in the current organisation and community, and lets
 * the user release a car by tapping its row and confirming. RestListActivity drives the loading:
 * listRequest builds the search, items pulls the logs out of the reply, and title and detail
 * format each row. A confirmed tap shows progress and sends a DoClearanceRequest tagged
 * REST_RELEASE. The completion callback shows a toast for that tag, then hands every reply to the
 * base. The state callback hides the progress once that request is done or quits.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.RestListActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.vehiclerelease.rest.DoClearanceRequest;
import com.taltevo.android.vendor.modual.vehiclerelease.rest.SearchClearanceLogsRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.clearance.DoClearanceCommand;
import com.taltevo.rest.parking.clearance.ParkingClearanceLogDTO;
import com.taltevo.rest.parking.clearance.ParkingClearanceLogStatus;
import com.taltevo.rest.parking.clearance.SearchClearanceLogsCommand;
import com.taltevo.rest.parking.clearance.SearchClearanceLogsResponse;
import com.taltevo.rest.parking.clearance.SearchClearanceLogsRestResponse;

import java.util.List;

/**
 * The vehicle release tasks, opened once CheckAuthority allows them: the waiting applications of
 * the current organisation and community; a tap releases the car after a confirmation.
 */
public class ReleaseTaskActivity extends RestListActivity<ParkingClearanceLogDTO> {

    /**
     * Tag for the release request, so its callbacks can be told apart from those of other
     * requests.
     */
    private static final int REST_RELEASE = 2;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, ReleaseTaskActivity.class));
    }

    @Override
    protected RestRequestBase listRequest() {
        SearchClearanceLogsCommand cmd = new SearchClearanceLogsCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        // Only WAITING applications are searched, so a released one drops out of the list the next
        // time it is loaded.
        cmd.setStatus(ParkingClearanceLogStatus.WAITING.getCode());
        return new SearchClearanceLogsRequest(this, cmd);
    }

    @Override
    protected List<ParkingClearanceLogDTO> items(RestResponseBase response) {
        SearchClearanceLogsResponse result = ((SearchClearanceLogsRestResponse) response).getResponse();
        // A reply without a body yields null, not an empty list.
        return result == null ? null : result.getLogs();
    }

    @Override
    protected CharSequence title(ParkingClearanceLogDTO log) {
        // The row title formats the plate number and the applicant name through a string resource.
        return getString(R.string.release_task_row, log.getPlateNumber(), log.getApplicantName());
    }

    @Override
    protected CharSequence detail(ParkingClearanceLogDTO log) {
        return log.getRemarks();
    }

    /** Releases the car of the application after a confirmation. */
    @Override
    protected void onItemClick(final ParkingClearanceLogDTO log) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.release_task_confirm, log.getPlateNumber()))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.release_task_release, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DoClearanceCommand cmd = new DoClearanceCommand();
                        cmd.setId(log.getId());
                        // Progress is shown before sending; onRestStateChanged hides it when this
                        // request reaches DONE or QUIT.
                        showProgress();
                        send(new DoClearanceRequest(ReleaseTaskActivity.this, cmd), REST_RELEASE);
                    }
                })
                .show();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_RELEASE) {
            ToastManager.showToastShort(this, R.string.release_task_done);
        }
        // Every completion, including the release, still reaches the base, so its handling of list
        // replies is kept.
        return super.onRestComplete(request, response);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the release tag hides progress here; this override ignores the states of other
        // requests.
        if (request.getId() == REST_RELEASE && (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT)) {
            hideProgress();
        }
    }
}
