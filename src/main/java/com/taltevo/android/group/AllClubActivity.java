/*
 * Lists nearby clubs, by name, that the user may still join. Page 1 of the current scene's nearby
 * groups is requested on create and on each RefreshAllClubEvent. Each completed page adds the
 * groups with no member status or INACTIVE status, then requests the next page, until a page comes
 * back empty. mRequest holds the newest request, so replies from an older chain are dropped.
 * Tapping a row opens JoinActivity for the group at the same position.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.event.RefreshAllClubEvent;
import com.taltevo.android.rest.group.ListNearbyGroupsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListNearbyGroupsRestResponse;
import com.taltevo.rest.ui.group.ListNearbyGroupBySceneCommand;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * All clubs: the public groups near the current scene that the user has not joined or asked to
 * join, by name, page after page. A row asks to join the club (JoinActivity), which refreshes this
 * list with RefreshAllClubEvent.
 */
public class AllClubActivity extends BaseFragmentActivity implements RestCallback {

    private ArrayAdapter<String> mAdapter;
    /**
     * Holds the groups in the same order as the adapter's names. The two are cleared and added
     * together, so a row position indexes this list.
     */
    private final List<GroupDTO> mGroups = new ArrayList<>();
    /**
     * The newest request sent. Replacing it makes any older request's reply ignored.
     */
    private RestRequestBase mRequest;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, AllClubActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("全部俱乐部");
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JoinActivity.actionActivity(AllClubActivity.this, mGroups.get(position).getId());
            }
        });
        setContentView(list);
        // Pages are numbered from 1.
        load(1);
    }

    private void load(int pageOffset) {
        ListNearbyGroupBySceneCommand cmd = new ListNearbyGroupBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setPageOffset(pageOffset);
        mRequest = new ListNearbyGroupsRequest(this, cmd);
        mRequest.setRestCallback(this);
        executeRequest(mRequest.call());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshAllClubEvent event) {
        // Restarts from page 1; old rows stay visible until that page's reply clears them.
        load(1);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // a page of a list that a refresh has started again
        if (request != mRequest) {
            return true;
        }
        // The page number is read back from the request's own command, not kept in a field.
        int pageOffset = ((ListNearbyGroupBySceneCommand) request.getCommand()).getPageOffset();
        // Clearing on page 1's reply, not when it is sent, avoids an empty list while it loads.
        if (pageOffset == 1) {
            mGroups.clear();
            mAdapter.clear();
        }
        List<GroupDTO> groups = ((ListNearbyGroupsRestResponse) response).getResponse().getGroups();
        // An empty or null page ends the chain. An error also ends it, since onRestError loads
        // nothing more.
        if (groups == null || groups.isEmpty()) {
            return true;
        }
        for (GroupDTO group : groups) {
            // Groups with any other member status, such as joined ones, are left out.
            if (group.getMemberStatus() == null || group.getMemberStatus() == GroupMemberStatus.INACTIVE.getCode()) {
                mGroups.add(group);
                mAdapter.add(group.getName());
            }
        }
        // The next page is requested even when this page kept no groups, for example when the user
        // has joined all of them.
        load(pageOffset + 1);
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
