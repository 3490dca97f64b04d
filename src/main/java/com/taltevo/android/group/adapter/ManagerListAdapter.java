/*
 * Feeds a ListView with one row per manager: an avatar with a default picture, the nickname, and a
 * role label. The label reads creator for the member whose id equals superUserId and manager for
 * everyone else. Rows are recycled through convertView, so each call rewrites every view it sets.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.rest.group.GroupMemberDTO;

import java.util.List;

/** The managers of a group; the creator's row (superUserId) is marked as the creator's. */
public class ManagerListAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<GroupMemberDTO> mManagers;
    private final long mSuperUserId;

    public ManagerListAdapter(Context context, List<GroupMemberDTO> managers, long superUserId) {
        mInflater = LayoutInflater.from(context);
        mManagers = managers;
        mSuperUserId = superUserId;
    }

    @Override
    public int getCount() {
        return mManagers.size();
    }

    @Override
    public GroupMemberDTO getItem(int position) {
        return mManagers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id no longer points to the same member once the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_uc_member, parent, false);
        }
        GroupMemberDTO manager = getItem(position);
        RequestManager.applyPortrait((CircleImageView) convertView.findViewById(R.id.img_avatar),
                R.drawable.default_avatar_person, manager.getMemberAvatarUrl());
        ((TextView) convertView.findViewById(R.id.tv_display_name)).setText(manager.getMemberNickName());
        // The null check comes first because comparing the Long with the primitive unboxes it. For
        // example, member 42 with superUserId 42 is the creator, and a member without an id is
        // shown as a manager.
        boolean creator = manager.getMemberId() != null && manager.getMemberId() == mSuperUserId;
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(creator ? R.string.pnc_role_creator : R.string.pnc_role_manager);
        return convertView;
    }
}
