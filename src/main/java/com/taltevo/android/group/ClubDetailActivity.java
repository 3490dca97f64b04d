/*
 * Fetches the user's whole club list and picks the club whose id matches the "groupId" extra. Its
 * name goes into the title and its description into a bare TextView. Nothing changes on screen if
 * no club matches or the list is null.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;

import java.util.List;

/** One of my clubs: its name (as the title) and its description. */
public class ClubDetailActivity extends BaseFragmentActivity implements RestCallback {
    private static final String KEY_GROUP_ID = "groupId";

    private long mGroupId;
    private TextView mTvDesc;

    public static void actionActivity(Context context, Long groupId) {
        // The id goes into the intent under "groupId", and onCreate reads it back as a long.
        context.startActivity(new Intent(context, ClubDetailActivity.class).putExtra(KEY_GROUP_ID, groupId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which then matches only a club whose id is 0.
        mGroupId = getIntent().getLongExtra(KEY_GROUP_ID, 0);
        mTvDesc = new TextView(this);
        setContentView(mTvDesc);
        ListPublicGroupCommand cmd = new ListPublicGroupCommand();
        cmd.setUserId(LocalPreferences.getUid(this));
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(this, cmd);
        request.setRestCallback(this);
        // Only one request is sent, so the callbacks do not check request ids.
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<GroupDTO> groups = ((ListPublicGroupsRestResponse) response).getResponse();
        if (groups != null) {
            for (GroupDTO group : groups) {
                // The loop does not stop at a match, so if two clubs shared an id, the last one
                // would fill the screen.
                if (group.getId() == mGroupId) {
                    setTitle(group.getName());
                    mTvDesc.setText(group.getDescription());
                }
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
