/*
 * Screen that loads a family by the familyId argument and shows its community, its address, the
 * user's membership state and the member names. onViewCreated sends a GetFamilyRequest, and the
 * join button sends a JoinFamilyRequest with the same command. Both answer a GetFamilyRestResponse
 * to this callback, so onRestComplete redraws the screen from either one.
 */
package com.taltevo.android.family;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.family.rest.GetFamilyRequest;
import com.taltevo.android.family.rest.JoinFamilyRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.family.GetFamilyCommand;
import com.taltevo.rest.family.GetFamilyRestResponse;
import com.taltevo.rest.group.GroupMemberStatus;

/**
 * A family's details (action FAMILY_DETAILS, route "family/d" with long familyId and inviterId):
 * its address and members; a user who is not in it asks to join (with the inviter, when invited).
 */
public class FamilyDetailFragment extends BaseFragment implements RestCallback {

    /**
     * Holds the member names, cleared and refilled on each response.
     */
    private ArrayAdapter<String> mAdapter;

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, FamilyDetailFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family_detail, container, false);
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.list)).setAdapter(mAdapter);
        view.findViewById(R.id.btn_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays disabled until a response or an error arrives, so one tap sends one join
                // request.
                v.setEnabled(false);
                JoinFamilyRequest request = new JoinFamilyRequest(getActivity(), command());
                request.setRestCallback(FamilyDetailFragment.this);
                executeRequest(request.call());
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to the family_title string when no action-bar title was set.
        setTitle(mActionBarTitle == null ? getString(R.string.family_title) : mActionBarTitle);
        GetFamilyRequest request = new GetFamilyRequest(getActivity(), command());
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * A missing familyId is read as 0. The inviter is only sent when the caller passed one, so a
     * join without an invite carries none.
     */
    private GetFamilyCommand command() {
        GetFamilyCommand cmd = new GetFamilyCommand();
        cmd.setFamilyId(getArguments().getLong("familyId"));
        if (getArguments().containsKey("inviterId")) {
            cmd.setInviterId(getArguments().getLong("inviterId"));
        }
        return cmd;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast holds for both requests, as each sets GetFamilyRestResponse as its response
        // class.
        FamilyDTO family = ((GetFamilyRestResponse) response).getResponse();
        // The response can arrive after the view is gone; in that case nothing is touched.
        if (family == null || getView() == null) {
            return true;
        }
        ((TextView) findViewById(R.id.tv_community)).setText(family.getCommunityName());
        ((TextView) findViewById(R.id.tv_address)).setText(family.getAddress());
        Byte status = family.getMembershipStatus();
        TextView tvStatus = (TextView) findViewById(R.id.tv_status);
        // ACTIVE shows the member text, any other status shows the waiting text, and a null status
        // clears the label.
        if (status != null && status == GroupMemberStatus.ACTIVE.getCode()) {
            tvStatus.setText(R.string.family_member);
        } else if (status != null) {
            tvStatus.setText(R.string.family_waiting);
        } else {
            tvStatus.setText(null);
        }
        View join = findViewById(R.id.btn_join);
        // Only a user with no membership status can ask to join. The button is re-enabled so it
        // works the next time it shows.
        join.setVisibility(status == null ? View.VISIBLE : View.GONE);
        join.setEnabled(true);
        mAdapter.clear();
        if (family.getMembers() != null) {
            for (FamilyMemberDTO member : family.getMembers()) {
                mAdapter.add(member.getMemberName());
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        if (getView() != null) {
            // Re-enables the join button so that a failed join can be tried again.
            findViewById(R.id.btn_join).setEnabled(true);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
