/*
 * Backs a list view of scenes, where each row shows a community or building icon and a display
 * name. getView reuses row views and keeps a ViewHolder in each row's tag, so the child views are
 * looked up only once per row. bindView then fills the icon and text from the SceneDTO at that
 * position.
 */
package com.taltevo.android.vendor.modual.scene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.ui.user.SceneDTO;

import java.util.ArrayList;
import java.util.List;

public class CommunitySceneAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;

    /**
     * The constructor replaces this initial list with its argument, which may be null; getCount
     * and getItem treat a null list as empty.
     */
    private List<SceneDTO> mScenes = new ArrayList<>();

    public CommunitySceneAdapter(Context context, List<SceneDTO> scenes) {
        mLayoutInflater = LayoutInflater.from(context);
        mScenes = scenes;
    }

    @Override
    public int getCount() {
        return mScenes == null ? 0 : mScenes.size();
    }

    @Override
    public SceneDTO getItem(int position) {
        return mScenes == null ? null : mScenes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids can't tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_community_scene, parent, false);
        }
        // The holder is read from the tag even on a fresh view; any view without a holder gets one
        // created and attached below.
        holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.bindView(getItem(position));
        return convertView;
    }

    private class ViewHolder {
        private ImageView mIvType;
        private TextView mTvName;
        public ViewHolder(View convertView) {
            mIvType = (ImageView) convertView.findViewById(R.id.img_type);
            mTvName = (TextView) convertView.findViewById(R.id.content);
        }

        public void bindView(SceneDTO scene) {
            // The null check comes before the comparison so that unboxing a null type can't throw.
            // Type 0 picks the community icon, and any other value, including null, picks the
            // building icon.
            if (scene.getCommunityType() != null
                    && scene.getCommunityType() == 0) {
                mIvType.setImageResource(R.drawable.logon_address_select_community_icon);
            } else {
                mIvType.setImageResource(R.drawable.logon_address_select_building_icon);
            }
            // Shows the alias unless Utils.isNullString rejects it, and then falls back to the
            // plain name.
            mTvName.setText(Utils.isNullString(scene.getAliasName()) ? scene.getName() : scene.getAliasName());
        }
    }
}
