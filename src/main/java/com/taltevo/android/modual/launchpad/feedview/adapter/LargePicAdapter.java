/*
 * Adapter backing a promotion feed that shows each entity as a large picture with its subject
 * below. Rows are recycled through convertView, and the picture is loaded through RequestManager
 * from the poster URL. The instance config, when present, caps the subject's line count.
 */
package com.taltevo.android.modual.launchpad.feedview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.aspectratioview.NetworkAspectRatioImageView;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.taltevo.rest.widget.OPPushInstanceConfig;

import java.util.List;

/**
 * List adapter for large-picture promotion items: a full-width picture with the subject under it.
 */
public class LargePicAdapter extends BaseAdapter {

    private final List<ModulePromotionEntityDTO> mEntities;
    private final OPPushInstanceConfig mInstanceConfig;

    /**
     * The list is kept by reference, not copied, so later changes to it show after
     * notifyDataSetChanged.
     */
    public LargePicAdapter(List<ModulePromotionEntityDTO> entities, OPPushInstanceConfig instanceConfig) {
        mEntities = entities;
        mInstanceConfig = instanceConfig;
    }

    @Override
    public int getCount() {
        return mEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return mEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the row, not the entity, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; on a reused row the picture and subject
        // are set anew below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_oppush_large_pic_feed, parent, false);
        }
        ModulePromotionEntityDTO dto = mEntities.get(position);
        RequestManager.applyPortrait((NetworkAspectRatioImageView) convertView.findViewById(R.id.picture), dto.getPosterUrl());
        TextView subject = (TextView) convertView.findViewById(R.id.subject);
        subject.setText(dto.getSubject());
        // A positive subject height becomes the maximum line count; null, zero or a negative value
        // leaves the layout's own setting.
        if (mInstanceConfig != null && mInstanceConfig.getSubjectHeight() != null && mInstanceConfig.getSubjectHeight() > 0) {
            subject.setMaxLines(mInstanceConfig.getSubjectHeight());
        }
        return convertView;
    }
}
