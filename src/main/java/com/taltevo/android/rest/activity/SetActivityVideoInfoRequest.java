/*
 * Builds the REST call that saves an activity's live video settings from a typed command and
 * parses the reply as SetActivityVideoInfoRestResponse.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.SetActivityVideoInfoCommand;
import com.taltevo.rest.activity.SetActivityVideoInfoRestResponse;

/**
 * <p>设置直播配置信息</p>
 */
public class SetActivityVideoInfoRequest extends RestRequestBase{

    public SetActivityVideoInfoRequest(Context context, SetActivityVideoInfoCommand cmd) {
        super(context, cmd);
        setApi("/activity/setActivityVideoInfo");
        setResponseClazz(SetActivityVideoInfoRestResponse.class);
    }
}
