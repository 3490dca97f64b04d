/*
 * Requests the active members of one club and rebuilds a flat list of section headers and member
 * rows, which MemberAdapter renders. Roles are grouped in the fixed order of ROLES, each under the
 * title at the same index in ROLE_TITLES. The adapter gets the activity as both context and
 * callback, along with the transfer flag and the user's role. listMembersInStatus can be called
 * again to reload the list with another status.
 */
package com.taltevo.android.group;

import android.os.Bundle;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.adapter.MemberAdapter;
import com.taltevo.android.group.model.MemberItem;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a club (extra "groupId") in sections by role (creator, admins, members); the
 * user's role (extra "role": 4, 5 or 7) decides what a tap on a member offers, and extra
 * "transfer" makes a tap hand on the creator role.
 */
public class MemberActivity extends BaseFragmentActivity implements RestCallback {
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_ROLE = "role";
    private static final String KEY_TRANSFER = "transfer";
    /**
     * Member roles in display order; ROLE_TITLES must keep the same order, so 4 is titled creator,
     * 5 manager and 7 member.
     */
    private static final long[] ROLES = {4L, 5L, 7L};
    private static final int[] ROLE_TITLES = {R.string.pnc_role_creator, R.string.pnc_role_manager, R.string.pnc_role_member};

    private final ArrayList<MemberItem> mItems = new ArrayList<>();
    private MemberAdapter mAdapter;
    private long mGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list_container);
        mGroupId = getIntent().getLongExtra(KEY_GROUP_ID, 0);
        mAdapter = new MemberAdapter(this, this, mItems);
        // Without these extras, transfer mode is off and the user is treated as role 7.
        mAdapter.setParams(getIntent().getBooleanExtra(KEY_TRANSFER, false), getIntent().getLongExtra(KEY_ROLE, 7L));
        ((ListView) findViewById(R.id.list)).setAdapter(mAdapter);
        // The first load lists only active members.
        listMembersInStatus((long) GroupMemberStatus.ACTIVE.getCode());
    }

    /** Loads the club's members in the status (a GroupMemberStatus code) again. */
    public void listMembersInStatus(Long status) {
        ListMemberInStatusCommand cmd = new ListMemberInStatusCommand();
        cmd.setGroupId(mGroupId);
        // The command takes the status as a byte, so only the low eight bits of the Long are sent.
        cmd.setStatus(status.byteValue());
        ListMembersInStatusRequest request = new ListMembersInStatusRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<GroupMemberDTO> members = ((ListMembersInStatusRestResponse) response).getResponse().getMembers();
        // The list is rebuilt from scratch each time; a null member list gives an empty screen.
        mItems.clear();
        if (members == null) {
            members = new ArrayList<>();
        }
        // One pass over the members per role keeps the response order within each section. For
        // example, roles 7, 4, 7 give a creator header, the 4, a member header, then both 7s. A
        // role with no members gets no header, and null or other roles are left out.
        for (int i = 0; i < ROLES.length; i++) {
            boolean titled = false;
            for (GroupMemberDTO member : members) {
                // A null role is skipped before the comparison unboxes it.
                if (member.getMemberRole() != null && member.getMemberRole() == ROLES[i]) {
                    if (!titled) {
                        mItems.add(new MemberItem(MemberItem.TYPE_SECTION, getString(ROLE_TITLES[i]), null));
                        titled = true;
                    }
                    mItems.add(new MemberItem(MemberItem.TYPE_MEMBER, member.getMemberNickName(), member));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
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
