package com.taltevo.android.services;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.rest.organization.ListUserRelatedOrganizationsRequest;
import com.taltevo.android.rest.scene.ListUserRelatedScenesRequest;
import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.user.ListAddressUsersCommand;

/**
 * Refreshes one kind of the signed-in user's data in the background; each request writes its
 * cache, whose watchers then redraw.
 */
public class DataSync {

    /** The user's own groups (GroupCacheSupport). */
    public static final int SYNC_GROUPS = 1;
    /** The user's own info (UserCacheSupport). */
    public static final int SYNC_USER_INFO = 2;
    /** The user's own scenes (SceneCache). */
    public static final int SYNC_SCENES = 3;
    /** The user's addresses: homes (AddressCache and the family entities) and organisations. */
    public static final int SYNC_ADDRESSES = 4;
    /** The user's organisations alone (their entities). */
    public static final int SYNC_ORGANIZATIONS = 5;

    public static void startService(Context context, int type) {
        // A null context or a signed-out user sends nothing.
        if (context == null || !LocalPreferences.isLoggedIn(context)) {
            return;
        }
        // A type not listed below leaves this null, and nothing is sent.
        RestRequestBase request = null;
        switch (type) {
            case SYNC_GROUPS:
                ListPublicGroupCommand groups = new ListPublicGroupCommand();
                groups.setUserId(LocalPreferences.getUid(context));
                request = new ListPublicGroupsRequest(context, groups);
                break;
            case SYNC_USER_INFO:
                request = new GetUserInfoRequest(context);
                break;
            case SYNC_SCENES:
                request = new ListUserRelatedScenesRequest(context);
                break;
            case SYNC_ADDRESSES:
                // Addresses also cover organisations, so that sync is queued first. The recursion
                // stops there, since SYNC_ORGANIZATIONS does not recurse.
                startService(context, SYNC_ORGANIZATIONS);
                request = new ListUserAddressRequest(context, new ListAddressUsersCommand());
                break;
            case SYNC_ORGANIZATIONS:
                request = new ListUserRelatedOrganizationsRequest(context);
                break;
        }
        if (request != null) {
            // Every request shares one tag, the class name, whichever type queued it.
            RestRequestManager.addRequest(request.call(), DataSync.class.getName());
        }
    }
}
