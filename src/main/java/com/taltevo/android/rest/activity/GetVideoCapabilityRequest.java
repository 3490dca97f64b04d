/*
 * Builds the REST call that asks whether video capability is on from a typed command and parses
 * the reply as GetVideoCapabilityRestResponse.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.GetVideoCapabilityCommand;
import com.taltevo.rest.activity.GetVideoCapabilityRestResponse;

/**
 * <p>获取视频直播功能是否开启</p>
 */
public class GetVideoCapabilityRequest extends RestRequestBase{

    public GetVideoCapabilityRequest(Context context, GetVideoCapabilityCommand cmd) {
        super(context, cmd);
        setApi("/activity/getVideoCapability");
        setResponseClazz(GetVideoCapabilityRestResponse.class);
    }
}
