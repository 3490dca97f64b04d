/*
 * Backs a ListView of group summaries from a caller-supplied list of GroupDTO, reusing recycled
 * rows through a Holder kept in each row's tag. Each row shows an avatar, a name and an optional
 * description. Tapping a row opens the group's info screen, choosing the creator variant when the
 * group's creator uid matches the locally stored uid.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.group.fragment.PublicGroupInfoForCreatorFragment;
import com.taltevo.android.group.fragment.PublicGroupInfoFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.group.GroupDTO;

import java.util.List;

public class GroupListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Stored as given; a null list makes getCount return 0, and callers that change the list must
     * notify the adapter themselves.
     */
    private List<GroupDTO> list;

    public GroupListAdapter(Context context, List<GroupDTO> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change whenever items are inserted or removed
        // before a row.
        return position;
    }

    @Override
    public GroupDTO getItem(int position) {
        // Positions are not range-checked here; a null list yields null, which bindView handles by
        // blanking the row.
        return list == null ? null : list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_group_summary, parent, false);
        }

        Holder holder = getHolder(convertView);

        GroupDTO dto = getItem(position);
        holder.bindView(dto);

        return convertView;
    }

    /**
     * A recycled row already carries its Holder in its tag; a freshly inflated row gets one
     * created and stored, so the view lookups run once per row view.
     */
    private Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }

        return holder;
    }

    private class Holder {

        public LinearLayout mLayout;
        public CircleImageView mIvAvatar;
        public TextView mTvName;
        public TextView mTvDesc;
        /**
         * The row's current group, read by the click listener; it is assigned only for non-null
         * items.
         */
        public GroupDTO groupDTO;

        public Holder(View convertView) {
            mLayout = (LinearLayout) convertView.findViewById(R.id.public_nc_item_layout);
            mIvAvatar = (CircleImageView) convertView.findViewById(R.id.public_nc_item_avatar);
            mTvName = (TextView) convertView.findViewById(R.id.public_nc_item_name);
            mTvName.setVisibility(View.VISIBLE);
            mTvDesc = (TextView) convertView.findViewById(R.id.public_nc_item_content);
            mTvDesc.setVisibility(View.VISIBLE);
            // mOnClickListener is a field initializer, and field initializers run before the
            // constructor body, so it is already set here.
            mLayout.setOnClickListener(mOnClickListener);
        }

        public void bindView(GroupDTO dto) {
            if (dto == null) {
                mIvAvatar.setDefaultImageResId(R.drawable.default_avatar_person);
                mTvName.setText("");
                mTvDesc.setText("");
            } else {
                groupDTO = dto;
                // The background is chosen by id modulo the array length, e.g. id 13 with 5
                // entries gives index 3, so a group always gets the same entry.
                RequestManager.applyPortrait(mIvAvatar,
                        Constant.BACKGROUNDS[dto.getId().intValue()%Constant.BACKGROUNDS.length],
                        R.drawable.default_avatar_forum_community_around, dto.getAvatarUrl());
                mTvName.setText(Utils.isNullString(dto.getName()) ? "" : dto.getName());
                // A missing description hides the text view; because rows are reused, it is made
                // visible again for the next group that has one.
                mTvDesc.setVisibility(Utils.isNullString(dto.getDescription()) ? View.GONE : View.VISIBLE);
                mTvDesc.setText(Utils.isNullString(dto.getDescription()) ? "" : dto.getDescription());

            }
        }

        public MildClickListener mOnClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A row whose group or id is missing does nothing on tap.
                if (groupDTO == null || groupDTO.getId() == null) {
                    return;
                }

                // The group's creator lands on the creator variant of the info screen; every other
                // user gets the public one.
                if (groupDTO.getCreatorUid() != null  && groupDTO.getCreatorUid() == LocalPreferences.getUid(mContext)) {
                    PublicGroupInfoForCreatorFragment.actionActivity(mContext, groupDTO.getId());
                } else {
                    PublicGroupInfoFragment.action(mContext, groupDTO.getId());
                }
            }
        };
    }
}
