/*
 * Builds the REST call that reads an activity's live video settings from a typed command and
 * parses the reply as GetActivityVideoInfoRestResponse.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.GetActivityVideoInfoCommand;
import com.taltevo.rest.activity.GetActivityVideoInfoRestResponse;

/**
 * <p>获取直播配置信息</p>
 */
public class GetActivityVideoInfoRequest extends RestRequestBase{

    public GetActivityVideoInfoRequest(Context context, GetActivityVideoInfoCommand cmd) {
        super(context, cmd);
        setApi("/activity/getActivityVideoInfo");
        setResponseClazz(GetActivityVideoInfoRestResponse.class);
    }
}
