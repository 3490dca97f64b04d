/*
 * Supplies promotion entity rows to a ListView-style widget, reusing row views and caching their
 * child views in a Holder stored in the view's tag. Each row gets a poster and an optional subject
 * whose line limit can come from the instance config. It also gets up to three info texts, taken
 * from the entity's info list by index.
 */
package com.taltevo.android.modual.launchpad.feedview.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.aspectratioview.NetworkAspectRatioImageView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.taltevo.rest.promotion.ModulePromotionInfoDTO;
import com.taltevo.rest.promotion.ModulePromotionInfoType;
import com.taltevo.rest.widget.OPPushInstanceConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SmallPicAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself, not a copy, so count and items follow its current contents.
     */
    private List<ModulePromotionEntityDTO> mEntities = new ArrayList<>();
    private OPPushInstanceConfig mInstanceConfig;

    public SmallPicAdapter(List<ModulePromotionEntityDTO> entities, OPPushInstanceConfig instanceConfig) {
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
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated only when no recycled view is offered. Recycled rows are fully
        // rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_item_oppush_small_pic_feed, parent, false);
        }

        Holder holder = getHolder(convertView);

        ModulePromotionEntityDTO dto = (ModulePromotionEntityDTO) getItem(position);

        RequestManager.applyPortrait(holder.mPicture, dto.getPosterUrl());
        if(!TextUtils.isEmpty(dto.getSubject())) {
            holder.mSubject.setText(dto.getSubject());
            // Only a positive configured height changes the line limit. Otherwise the view keeps
            // the limit it already has.
            if (mInstanceConfig != null && mInstanceConfig.getSubjectHeight() != null && mInstanceConfig.getSubjectHeight() > 0) {
                holder.mSubject.setMaxLines(mInstanceConfig.getSubjectHeight());
            }
            holder.mSubject.setEllipsize(TextUtils.TruncateAt.END);
            holder.mSubject.setVisibility(View.VISIBLE);
        }else {
            holder.mSubject.setVisibility(View.GONE);
        }

        // All info views are hidden before refilling, so a recycled row shows no text from its
        // previous entity. Null views, which come from a layout lacking that id, are skipped.
        for (TextView textView : holder.mInfoTextViews) {
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
        if (CollectionUtils.isNotEmpty(dto.getInfoList())) {
            // Entry j goes to info view j, and entries past the third are dropped. A null entry
            // leaves its own slot hidden without shifting later ones; e.g. [A, null, B] fills
            // info1 and info3.
            for (int j = 0; j < dto.getInfoList().size(); j++) {
                ModulePromotionInfoDTO item = dto.getInfoList().get(j);
                TextView textView = null;
                if (j < holder.mInfoTextViews.size()) {
                    textView = holder.mInfoTextViews.get(j);
                }
                if (textView != null && item != null) {
                    // A null info entry is skipped, as in the gallery adapter.
                    setTextInfo(textView, item.getInfoType(), item.getIconUrl(), item.getContent());
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }

        return convertView;
    }

    /**
     * Text is set only for the TEXT type. Other or unknown codes leave the view's text untouched.
     */
    private void setTextInfo(TextView info, Byte infoType, String logoUrl, String content) {
        if (infoType != null) {
            ModulePromotionInfoType type = ModulePromotionInfoType.fromCode(infoType);
            if (type != null) {
                switch (type) {
                    case TEXT:
                        info.setText(content);
                        break;
                }
            }
        }
    }

    /**
     * Builds the Holder once per inflated view and keeps it in the view's tag, so later binds skip
     * findViewById. The tag is expected to hold either nothing or a Holder.
     */
    private Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public static class Holder {
        NetworkAspectRatioImageView mPicture;
        TextView mSubject;
        TextView mDesc;
        List<TextView> mInfoTextViews = new ArrayList<>();

        private TextView mInfo1;
        private TextView mInfo2;
        private TextView mInfo3;

        public Holder(View itemView) {
            mPicture = (NetworkAspectRatioImageView) itemView.findViewById(R.id.picture);
            mPicture.setConfig(new NetworkImageView.Config(1));
            mSubject = (TextView) itemView.findViewById(R.id.subject);
            mDesc = (TextView) itemView.findViewById(R.id.desc);

            // The order of adding sets slot order: index 0 is info1, 1 is info2 and 2 is info3.
            mInfo1 = (TextView) itemView.findViewById(R.id.info1);
            mInfoTextViews.add(mInfo1);
            mInfo2 = (TextView) itemView.findViewById(R.id.info2);
            mInfoTextViews.add(mInfo2);
            mInfo3 = (TextView) itemView.findViewById(R.id.info3);
            mInfoTextViews.add(mInfo3);
        }

    }

}
