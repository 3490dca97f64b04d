/*
 * Draws each app as a grid cell with its icon, its name and a badge showing whether it can be
 * added, is already picked, or can be removed. The owner sets the manage flag and the badge style
 * before notifying. Selection is read from the shared id list the owner passes in. Each cell view
 * keeps an ItemViewHolder in its tag; the holder stores the bound app and position, and a
 * container click reports them to OnItemClickListener.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundRectangleImageView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.List;

public class AppItemAdapter extends ArrayAdapter<AppDTO> implements
        SpanVariableGridView.CalculateChildrenPosition {
    private static final String TAG = AppItemAdapter.class.getName();
    private Context mContext;
    private List<Long> mSelectedAppIds;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mLayoutInflater = null;
    private boolean mManageEnable = false;
    /**
     * Zero means no background is set. The three-argument constructor passes 0, while the header
     * grid passes white.
     */
    private int mBgColor = 0;
    private boolean mIsAppAddToLaunchpad = false;

    public AppItemAdapter(Context context, List<AppDTO> objects, List<Long> selectedAppIds) {
        this(context, objects, selectedAppIds, 0);
    }

    public AppItemAdapter(Context context, List<AppDTO> objects, List<Long> selectedAppIds, int bgColor) {
        // The layout id goes to ArrayAdapter, but getView inflates cells itself and does not use
        // the superclass view.
        super(context, R.layout.grid_item_app_management, objects);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mSelectedAppIds = selectedAppIds;
        setBgColor(bgColor);
    }

    @Override
    public void onCalculatePosition(View view, int position, int numColumns, int childSpan) {
    }

    public void setIsAppAddToLaunchpad(boolean isAppAddToLaunchpad) {
        mIsAppAddToLaunchpad = isAppAddToLaunchpad;
    }

    public void setManageEnable(boolean manageEnable) {
        mManageEnable = manageEnable;
    }

    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.grid_item_app_management, parent, false);
        }
        // Every cell is given span 1, built from its current layout params.
        SpanVariableGridView.LayoutParams layoutParams = new SpanVariableGridView.LayoutParams(convertView.getLayoutParams());
        layoutParams.span = 1;
        convertView.setLayoutParams(layoutParams);

        // Only a non-zero colour is applied, so cells in grids built with 0 keep their inflated
        // background.
        if (mBgColor != 0) {
            convertView.setBackgroundColor(mBgColor);
        }

        ItemViewHolder itemViewHolder = getHolder(convertView);
        itemViewHolder.bindData(getItem(position), position);
        return convertView;
    }

    public ItemViewHolder getHolder(View view) {
        // The holder is created once per inflated view and reused through the view tag when views
        // are recycled.
        ItemViewHolder viewHolder = (ItemViewHolder) view.getTag();
        if (null == viewHolder) {
            viewHolder = new ItemViewHolder(view);
            view.setTag(viewHolder);
        }
        return viewHolder;
    }

    private class ItemViewHolder {
        public View view;
        public RoundRectangleImageView itemIcon;
        public TextView itemDescription;
        public RelativeLayout layoutContainer;
        public LinearLayout layoutEdit;
        public ImageView imgAddable;
        public AppDTO item;
        public int position;

        ItemViewHolder(View view) {
            this.view = view;
            itemDescription = (TextView) view.findViewById(R.id.tv_desc);
            itemIcon = (RoundRectangleImageView) view.findViewById(R.id.img);
            itemIcon.setConfig(new NetworkImageView.Config(1));
            layoutContainer = (RelativeLayout) view.findViewById(R.id.layout_container);
            layoutEdit = (LinearLayout) view.findViewById(R.id.layout_edit);
            imgAddable = (ImageView) view.findViewById(R.id.img_addable);
            if (null != itemDescription) {
                itemDescription.setGravity(Gravity.CENTER);
            }
            // Set once per view. The listener reads item and position when the click happens, so a
            // recycled view reports the app it shows now.
            layoutContainer.setOnClickListener(mildClickListener);
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, item);
                }
            }
        };

        public void bindData(AppDTO item, int position) {
            this.item = item;
            itemDescription.setText(this.item.getName());
            this.position = position;

            // The edit overlay is shown only in manage mode.
            layoutEdit.setVisibility(mManageEnable ? View.VISIBLE : View.GONE);
            RequestManager.applyPortrait(itemIcon, R.drawable.uikit_default_icon, item.getIconUrl());

            // Not selected gives the add badge. Selected gives the delete badge in a grid set up
            // with setIsAppAddToLaunchpad(true), and the picked badge anywhere else.
            if (isAppSelected(this.item)) {
                if (mIsAppAddToLaunchpad) {
                    imgAddable.setBackgroundResource(R.drawable.launchpad_all_edit_delete_icon);
                } else {
                    imgAddable.setBackgroundResource(R.drawable.launchpad_all_edit_picked);
                }
            } else {
                imgAddable.setBackgroundResource(R.drawable.launchpad_all_edit_add_icon);
            }
        }
    }

    /**
     * 是否已选中该app
     */
    private boolean isAppSelected(AppDTO appDTO) {
        boolean isSelected = false;
        // Matching is by appId only, so an app with a null id never counts as selected here.
        if (mSelectedAppIds != null && appDTO != null && appDTO.getAppId() != null) {
            long appId = appDTO.getAppId();
            isSelected = mSelectedAppIds.contains(appId);
        }
        return isSelected;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, AppDTO data);
    }
}
