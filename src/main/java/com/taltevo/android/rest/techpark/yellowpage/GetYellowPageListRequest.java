/*
 * Fetches one page of yellow-page entries for the command's type, mirrors them into
 * YellowPageCache and records whether the page came back empty. After the base result handling, a
 * null response or a null or empty list sets the flag that callers read through isEmpty(). A page
 * without an anchor replaces the cached entries of that type, while anchored pages go through
 * incrementUpdate. The cache write runs on an async task, so it can finish after the empty flag is
 * already set.
 */
package com.taltevo.android.rest.techpark.yellowpage;

import android.content.Context;

import com.taltevo.android.cache.YellowPageCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.yellowPage.GetYellowPageListCommand;
import com.taltevo.rest.yellowPage.GetYellowPageListRestResponse;
import com.taltevo.rest.yellowPage.YellowPageDTO;
import com.taltevo.rest.yellowPage.YellowPageListResponse;

import java.util.List;

public class GetYellowPageListRequest extends RestRequestBase {

    /**
     * 结果集是否为空,true为空,false为非空
     */
    private boolean isEmpty = false;

    public GetYellowPageListRequest(Context context, GetYellowPageListCommand command) {
        super(context, command);

        setApi("/yellowPage/getYellowPageList");
        setResponseClazz(GetYellowPageListRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        GetYellowPageListRestResponse restResponse = (GetYellowPageListRestResponse) getRestResponse();
        YellowPageListResponse response = restResponse.getResponse();
        // A null response sets the flag and returns before any cache write, so the cache keeps
        // whatever it held.
        if (response == null) {
            isEmpty = true;
            return;
        }
        final GetYellowPageListCommand command = (GetYellowPageListCommand) getCommand();

        final List<YellowPageDTO> dtos = response.getYellowPages();
        // The type and command are held in final locals so the anonymous task can capture them.
        final byte type = command.getType();
        // Unlike a null response, a null or empty list does not return here: it still reaches the
        // cache call below.
        if (dtos == null || dtos.size() == 0) {
            isEmpty = true;
        }
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object worker, Object[] params) {
                if (command.getPageAnchor() == null) {
                    YellowPageCache.updateAll(GetYellowPageListRequest.this.getContext(), type, dtos);
                } else {
                    YellowPageCache.incrementUpdate(GetYellowPageListRequest.this.getContext(), type, dtos);
                }
                return null;
            }
        });
    }

    /**
     * Only meaningful after onBackgroundResult has run; before that it reports false.
     */
    public boolean isEmpty() {
        return isEmpty;
    }
}
