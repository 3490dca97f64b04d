/*
 * Lists a group's members holding role id 7 and sends an invite-to-be-admin request for the one
 * tapped. onViewCreated sends the list request tagged REQUEST_MEMBERS, and onRestComplete tells
 * the two replies apart by that id. The list reply fills the rows; the invite reply shows a toast
 * and finishes the activity. The group id comes from the "groupId" argument that actionActivity
 * sets.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.group.InviteToBeAdminRequest;
import com.taltevo.android.rest.group.ListMembersInRoleRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.InviteToBeAdminCommand;
import com.taltevo.rest.group.ListMemberInRoleCommand;
import com.taltevo.rest.group.ListMembersInRoleRestResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Invites a member of a public group ("groupId") to be its manager: lists the plain members (role
 * 7); a tap makes that member a manager and the page closes, back to the managers.
 */
public class GroupManagerInviteFragment extends BaseFragment implements RestCallback {

    /**
     * Request ids that onRestComplete uses to tell which reply arrived.
     */
    private static final int REQUEST_MEMBERS = 1;
    private static final int REQUEST_INVITE = 2;

    /**
     * Kept in the same order as the adapter's names, so a tapped row's position indexes the member
     * that row shows.
     */
    private final List<GroupMemberDTO> mMembers = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static void actionActivity(Context context, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        FragmentLaunch.launch(context, GroupManagerInviteFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_list_container, container, false);
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows appear only when mMembers is filled in the same step, so the tapped
                // position indexes it.
                InviteToBeAdminCommand cmd = new InviteToBeAdminCommand();
                cmd.setGroupId(getArguments().getLong("groupId"));
                cmd.setUserId(mMembers.get(position).getMemberId());
                InviteToBeAdminRequest request = new InviteToBeAdminRequest(getActivity(), cmd);
                // Any reply whose id isn't REQUEST_MEMBERS is handled in onRestComplete as a
                // finished invite.
                request.setId(REQUEST_INVITE);
                request.setRestCallback(GroupManagerInviteFragment.this);
                executeRequest(request.call());
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.pnc_invite_manager);
        ListMemberInRoleCommand cmd = new ListMemberInRoleCommand();
        cmd.setGroupId(getArguments().getLong("groupId"));
        // Only members with role id 7 are fetched, so members with other roles never appear as
        // rows.
        cmd.setRoleIds(Arrays.asList(7L));
        ListMembersInRoleRequest request = new ListMembersInRoleRequest(getActivity(), cmd);
        request.setId(REQUEST_MEMBERS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REQUEST_MEMBERS) {
            // Both lists are cleared together so a repeat reply replaces the rows instead of
            // adding to them; a null member list leaves the page empty.
            mMembers.clear();
            mAdapter.clear();
            List<GroupMemberDTO> members = ((ListMembersInRoleRestResponse) response).getResponse().getMembers();
            if (members != null) {
                mMembers.addAll(members);
                for (GroupMemberDTO member : members) {
                    mAdapter.add(member.getMemberNickName());
                }
            }
        } else {
            // One successful invite closes the page and returns to the screen that opened it.
            ToastManager.showToastShort(getActivity(), R.string.pnc_invited);
            getActivity().finish();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // On an error the page stays open with its rows, so the user can tap again.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
