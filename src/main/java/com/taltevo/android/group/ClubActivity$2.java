package com.taltevo.android.group;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import org.jacoco.agent.rt.internal_14f7ee5.Offline;

/**
 * Bridges post requests to the hosting ClubActivity. The activity runs the requests and shows
 * progress, and it also receives activity results.
 */
class ClubActivity$2 extends PostHandler {
    private static transient boolean[] $jacocoData;
    final ClubActivity activity;

    ClubActivity$2(ClubActivity activity, Activity hostActivity) {
        super(hostActivity);
        boolean[] probes = $jacocoInit();
        this.activity = activity;
        probes[0] = true;
    }

    @Override
    public void call(Request request) {
        boolean[] probes = $jacocoInit();
        // Requests run through the activity, so their lifecycle follows that screen.
        this.activity.executeRequest(request);
        probes[1] = true;
    }

    @Override
    public void cancel(Request request) {
        // Cancelling does nothing here. A request that has already been handed to executeRequest
        // is not withdrawn.
        $jacocoInit()[2] = true;
    }

    @Override
    public void progressShow() {
        boolean[] probes = $jacocoInit();
        this.activity.showProgress();
        probes[3] = true;
    }

    @Override
    public void progressHide() {
        boolean[] probes = $jacocoInit();
        this.activity.hideProgress();
        probes[4] = true;
    }

    @Override
    public void onComplete(RestRequestBase request, RestResponseBase response) {
        // Completion is not handled here. Any refresh of the list has to come from elsewhere.
        $jacocoInit()[5] = true;
    }

    @Override
    public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
        $jacocoInit()[6] = true;
        // Returns false, so this handler does not claim the error.
        return false;
    }

    @Override
    public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        boolean[] probes = $jacocoInit();
        // The listener must be stored before the activity starts, so the activity's result handler
        // can find it. Only one listener is kept, so a second call replaces the first.
        this.activity.mOnRequestForResultListener = listener;
        probes[7] = true;
        this.activity.startActivityForResult(intent, requestCode);
        probes[8] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            // Nine probes, indices 0 to 8. Adding a probe means raising this count.
            probes = Offline.getProbes(9161871734824222421L, "com/taltevo/android/group/ClubActivity$2", 9);
            $jacocoData = probes;
        }
        return probes;
    }
}
