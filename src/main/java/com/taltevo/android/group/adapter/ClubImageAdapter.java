/*
 * Binds each group of a list to an inflated item_club_image row in a RecyclerView, setting its
 * name and handing its avatar url to RequestManager. The Holder looks up the two views once per
 * row, so rebinding a recycled row reuses them.
 */
package com.taltevo.android.group.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.group.GroupDTO;

import java.util.List;

/** The strip of my clubs: each club's avatar and name. */
public class ClubImageAdapter extends RecyclerView.Adapter<ClubImageAdapter.Holder> {
    private final List<GroupDTO> mGroups;

    public ClubImageAdapter(List<GroupDTO> groups) {
        // The caller's list is kept itself, not copied, so whoever changes it must also notify
        // this adapter before the RecyclerView reads it again.
        mGroups = groups;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the row's layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_club_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GroupDTO group = mGroups.get(position);
        holder.name.setText(group.getName());
        RequestManager.applyPortrait(holder.avatar, group.getAvatarUrl());
    }

    @Override
    public int getItemCount() {
        return mGroups.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final NetworkImageView avatar;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            avatar = (NetworkImageView) itemView.findViewById(R.id.img_avatar);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
