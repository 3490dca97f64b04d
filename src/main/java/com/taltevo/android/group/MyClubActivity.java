/*
 * Shows a plain list of group names for the signed-in user. onCreate builds the list in code and
 * then calls load, which sends a public-group list request carrying the user id stored in
 * LocalPreferences, with this activity as its callback. onRestComplete then replaces the rows with
 * the returned names, and a RefreshClubEvent delivered on the main thread runs load again.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/** My clubs: the clubs the signed-in user belongs to, by name. */
public class MyClubActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Holds only the names shown and is the only store of the rows, refilled in full on each
     * successful reply.
     */
    private ArrayAdapter<String> mAdapter;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, MyClubActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        // With an id, Android saves and restores this list's view state, such as its scroll
        // position, when the activity is recreated.
        list.setId(android.R.id.list);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        setContentView(list);
        load();
    }

    private void load() {
        ListPublicGroupCommand cmd = new ListPublicGroupCommand();
        cmd.setUserId(LocalPreferences.getUid(this));
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshClubEvent event) {
        load();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<GroupDTO> groups = ((ListPublicGroupsRestResponse) response).getResponse();
        // Clearing first means a reload replaces the rows rather than adding to them; a null group
        // list leaves the screen empty.
        mAdapter.clear();
        if (groups != null) {
            for (GroupDTO group : groups) {
                mAdapter.add(group.getName());
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // On an error the adapter is not touched, so the rows from the last successful reply stay
        // on screen.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
