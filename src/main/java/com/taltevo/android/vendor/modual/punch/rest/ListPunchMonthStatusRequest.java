/*
 * Requests a month of punch statuses. After the base background handling, it stores any non-null
 * response in PunchMonthStatusCache from an async task that holds the context weakly.
 */
package com.taltevo.android.vendor.modual.punch.rest;

import android.content.Context;

import com.taltevo.android.cache.PunchMonthStatusCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusCommand;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusResponse;
import com.taltevo.rest.techpark.punch.PunchListPunchMonthStatusRestResponse;

public class ListPunchMonthStatusRequest extends RestRequestBase {

    private static final String TAG = ListPunchMonthStatusRequest.class.getSimpleName();

    public ListPunchMonthStatusRequest(Context context, ListPunchMonthStatusCommand request) {
        super(context, request);

        setApi("/techpark/punch/listPunchMonthStatus");
        setResponseClazz(PunchListPunchMonthStatusRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

            @Override
            protected Object doInBackground(Object obj, Object... params) {
                // The cast matches the response class set in the constructor.
                PunchListPunchMonthStatusRestResponse restResponse = (PunchListPunchMonthStatusRestResponse) getRestResponse();
                ListPunchMonthStatusResponse response = restResponse.getResponse();
                if (response != null) {
                    // The cache entry is keyed by the command's query time exactly as sent. Unlike
                    // the day-status request, no punch date or current time is substituted when it
                    // is missing.
                    ListPunchMonthStatusCommand command = (ListPunchMonthStatusCommand) getCommand();
                    PunchMonthStatusCache.update(ListPunchMonthStatusRequest.this.getContext(), command.getQueryTime(), response);
                }
                return null;
            }
        });
    }
}
