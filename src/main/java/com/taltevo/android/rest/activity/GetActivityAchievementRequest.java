/*
 * Builds the REST call that fetches an activity's achievement from a typed command and parses the
 * reply as GetActivityAchievementRestResponse.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.GetActivityAchievementCommand;
import com.taltevo.rest.activity.GetActivityAchievementRestResponse;

/**
 * <p>获取活动成果</p>
 */
public class GetActivityAchievementRequest extends RestRequestBase{
    public GetActivityAchievementRequest(Context context, GetActivityAchievementCommand command) {
        super(context, command);
        setApi("/activity/getActivityAchievement");
        setResponseClazz(GetActivityAchievementRestResponse.class);
    }
}
