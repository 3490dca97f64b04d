/*
 * Binds promotion entities into horizontally spaced gallery cards for a RecyclerView. Each bind
 * sets edge-aware margins, loads the poster, shows or hides the subject, fills one info slot from
 * the info list, and reads an optional logo URL and price label from the metadata JSON. It then
 * caps the info text width so the text fits beside the price. Clicks are reported by adapter
 * position through OnItemClickListener, which must be set before view holders are created.
 */
package com.taltevo.android.modual.launchpad.feedview.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.aspectratioview.NetworkAspectRatioImageView;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.taltevo.rest.promotion.ModulePromotionInfoDTO;
import com.taltevo.rest.promotion.ModulePromotionInfoType;
import com.taltevo.rest.widget.OPPushInstanceConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private List<ModulePromotionEntityDTO> mEntities = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OPPushInstanceConfig mInstanceConfig;

    public GalleryAdapter(List<ModulePromotionEntityDTO> entities, OPPushInstanceConfig instanceConfig) {
        mEntities = entities;
        mInstanceConfig = instanceConfig;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_oppush_gallery_feed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ModulePromotionEntityDTO dto = mEntities.get(position);

        // Half the gap left after taking the tiny margin from the medium spacing, with integer
        // division; e.g. 16px and 4px give (16 - 4) / 2 = 6px.
        int gallerySpace = (holder.mContainer.getContext().getResources().getDimensionPixelSize(R.dimen.sdk_spacing_medium) - holder.mContainer.getContext().getResources().getDimensionPixelSize(R.dimen.margin_tiny)) / 2;
        int spaceTiny = holder.mContainer.getContext().getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The first card gets only a right margin, the last only a left one, and middle cards
        // both, so the outer edges stay flush. A single-item list takes this first branch because
        // position 0 is checked first.
        if (position == 0) {
            layoutParams.setMargins(0, 0, spaceTiny, 0);
        } else if (position == getItemCount()-1) {
            layoutParams.setMargins(gallerySpace, 0, 0, 0);
        } else {
            layoutParams.setMargins(gallerySpace, 0, spaceTiny, 0);
        }
        holder.mContainer.setLayoutParams(layoutParams);

        RequestManager.applyPortrait(holder.mPicture, dto.getPosterUrl());
        if(!TextUtils.isEmpty(dto.getSubject())) {
            holder.mSubject.setText(dto.getSubject());
            // The subject shows one line unless the config gives a non-null, non-zero subject
            // height.
            int subjectHeight = 1;
            if (mInstanceConfig != null && mInstanceConfig.getSubjectHeight() != null && mInstanceConfig.getSubjectHeight() != 0) {
                subjectHeight = mInstanceConfig.getSubjectHeight();
            }
            holder.mSubject.setMaxLines(subjectHeight);
            holder.mSubject.setEllipsize(TextUtils.TruncateAt.END);
            holder.mSubject.setVisibility(View.VISIBLE);
        }else {
            holder.mSubject.setVisibility(View.GONE);
        }

        // Every info view is hidden first, so a recycled holder keeps nothing from the item it
        // showed before.
        for (TextView textView : holder.mInfoViews) {
            textView.setVisibility(View.GONE);
        }
        // j follows the info list index, null entries included, so an entry can only land in the
        // slot matching its own index. With one slot, [null, A] shows nothing.
        int j = 0;
        if (CollectionUtils.isNotEmpty(dto.getInfoList())) {
            for (ModulePromotionInfoDTO item : dto.getInfoList()) {
                if (item != null && j < holder.mInfoViews.size()) {
                    TextView textView = holder.mInfoViews.get(j);
                    setTextInfo(textView, item.getInfoType(), item.getIconUrl(), item.getContent());
                    textView.setVisibility(View.VISIBLE);
                }
                j++;
            }
        }

        // Logo and price start hidden and appear only when the metadata carries them, so a parse
        // failure or a missing key leaves both hidden.
        holder.mIvLogo.setVisibility(View.GONE);
        holder.mInfo2.setVisibility(View.GONE);

        try {
            // Null metadata is passed on as an empty string. Any JSONException is printed and
            // binding continues.
            JSONObject jsonObject = new JSONObject(dto.getMetadata() == null ? "" : dto.getMetadata());
            String url = jsonObject.optString("activityLogoUrl");
            if (!Utils.isNullString(url)){
                RequestManager.applyPortrait(holder.mIvLogo, url);
                holder.mIvLogo.setVisibility(View.VISIBLE);
            }
            String info2 = jsonObject.optString("priceLabel");
            if (!Utils.isNullString(info2)){
                holder.mInfo2.setText(info2);
                holder.mInfo2.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs last, after the price label's text and visibility are settled, because the
        // info width depends on the price's measured width.
        holder.fixInfo1Width();
    }

    /**
     * Only the TEXT info type sets text. A null code, an unknown code or any other type leaves the
     * view's text as it was, and logoUrl is never read.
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

    @Override
    public int getItemCount() {
        return mEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout mContainer;
        NetworkAspectRatioImageView mPicture;
        NetworkImageView mIvLogo;
        TextView mSubject;
        TextView mDesc;
        TextView mInfo1;
        List<TextView> mInfoViews = new ArrayList<>();
        TextView mInfo2;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = (RelativeLayout) itemView.findViewById(R.id.container);
            mIvLogo = (NetworkImageView) itemView.findViewById(R.id.iv_logo);
            mPicture = (NetworkAspectRatioImageView) itemView.findViewById(R.id.picture);
            mPicture.setConfig(new NetworkImageView.Config(1));
            mSubject = (TextView) itemView.findViewById(R.id.subject);
            mDesc = (TextView) itemView.findViewById(R.id.desc);

            mInfo1 = (TextView) itemView.findViewById(R.id.info1);
            // Only info1 is in the slot list, so a card shows at most one info entry.
            mInfoViews.add(mInfo1);
            mInfo2 = (TextView) itemView.findViewById(R.id.info2);
            mInfo2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The click handler is attached only if a listener already exists when this holder is
            // built. A listener set later never reaches holders created before it.
            if (mOnItemClickListener != null) {
                mContainer.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the item's current position, which can be
                // RecyclerView.NO_POSITION while the adapter's data is changing.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

        public void fixInfo1Width() {
            // measure(0, 0) passes unspecified specs, so info2 reports its natural text width.
            // Info1 then gets the picture's layout width minus that width; e.g. 300px minus 80px
            // leaves 220px.
            mInfo2.measure(0, 0);
            mInfo1.setMaxWidth(mPicture.getLayoutParams().width - mInfo2.getMeasuredWidth());
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
