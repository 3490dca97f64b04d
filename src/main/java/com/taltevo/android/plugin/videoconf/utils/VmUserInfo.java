package com.taltevo.android.plugin.videoconf.utils;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.rest.user.UserInfo;

/**
 * The signed-in user as the video-conference screens show them (name, phones, community).
 */
public class VmUserInfo {

    /** The cached user, or null when nobody is signed in. */
    public static UserInfo get(Context context) {
        // Callers must handle null before reading the name, phones or community.
        return UserCacheSupport.get(context);
    }
}
