/*
 * Requests one day's punch status. After the base class has handled the result in the background,
 * it copies any non-null response into PunchDayStatusCache on a separate async task that holds the
 * context weakly. The cache key is a timestamp taken from the command, the response or the clock.
 */
package com.taltevo.android.vendor.modual.punch.rest;

import android.content.Context;

import com.taltevo.android.cache.PunchDayStatusCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;

public class GetPunchDayStatusRequest extends RestRequestBase {

    private static final String TAG = GetPunchDayStatusRequest.class.getSimpleName();

    public GetPunchDayStatusRequest(Context context, GetPunchDayStatusCommand request) {
        super(context, request);

        setApi("/techpark/punch/getPunchDayStatus");
        setResponseClazz(PunchGetPunchDayStatusRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

            @Override
            protected Object doInBackground(Object obj, Object... params) {
                // The cast matches the response class registered in the constructor.
                PunchGetPunchDayStatusRestResponse restResponse = (PunchGetPunchDayStatusRestResponse) getRestResponse();
                GetPunchDayStatusResponse response = restResponse.getResponse();
                if (response != null) {
                    GetPunchDayStatusCommand command = (GetPunchDayStatusCommand) getCommand();
                    Long timestamp = command.getQueryTime();
                    // Timestamp fallback order is the queried time, then the punch date the server
                    // returned, then now. For example, with no query time and no punch date, the
                    // entry is stored under System.currentTimeMillis().
                    if (timestamp == null) {
                        timestamp = response.getPunchDate();

                        if (timestamp == null) {
                            timestamp = System.currentTimeMillis();
                        }
                    }
                    PunchDayStatusCache.update(GetPunchDayStatusRequest.this.getContext(), timestamp, response);
                }
                return null;
            }
        });
    }
}
