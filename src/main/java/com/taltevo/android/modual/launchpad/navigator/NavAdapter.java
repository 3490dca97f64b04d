package com.taltevo.android.modual.launchpad.navigator;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.business.utils.AppManageUtils;
import com.taltevo.android.modual.launchpad.modual.LaunchpadItem;
import com.taltevo.android.sdk.widget.imageview.RoundRectangleImageView;

import java.util.List;

/**
 * The cells of a launchpad grid. In add mode an app not on the launchpad shows an "add" mark, in
 * delete mode an app on it shows a "delete" mark; tapping the mark or the cell tells the listener.
 */
public class NavAdapter extends ArrayAdapter<LaunchpadItem> {

    public interface OnNavItemDelete {
        void onDeleteItem(LaunchpadItem elem, View view);

        void onAddItem(LaunchpadItem launchpadItem, View view);

        void onItemClicked(int position);
    }

    private final OnNavItemDelete mListener;
    private boolean mDeleteSupport;
    private boolean mAddSupport;
    private boolean mDeleteActive;
    private boolean mAddActive;

    public NavAdapter(Activity context, DragAndDropGridView gridView, List<LaunchpadItem> items, NavSupportType type,
                      OnNavItemDelete listener) {
        super(context, R.layout.grid_item_app, items);
        mListener = listener;
    }

    public void setDeleteSupport(boolean support) {
        mDeleteSupport = support;
    }

    public void setAddSupport(boolean support) {
        mAddSupport = support;
    }

    public void setDeleteActive(boolean active) {
        mDeleteActive = active;
    }

    public void setAddActive(boolean active) {
        mAddActive = active;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.grid_item_app, parent, false);
        final LaunchpadItem item = getItem(position);
        ((TextView) v.findViewById(R.id.tv_desc)).setText(item.navItem.desc);
        RequestManager.applyPortrait((RoundRectangleImageView) v.findViewById(R.id.img), R.drawable.uikit_default_icon,
                item.launchPadItemDTO.getIconUrl());
        final boolean checked = AppManageUtils.isAppChecked(item);
        boolean mark = checked ? mDeleteSupport && mDeleteActive : mAddSupport && mAddActive;
        View addable = v.findViewById(R.id.layout_addable);
        addable.setVisibility(mark ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.img_addable).setBackgroundResource(checked ? R.drawable.launchpad_navigator_default_checked_btn
                : R.drawable.ic_launchpad_app_unchecked);
        addable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checked) {
                    mListener.onDeleteItem(item, view);
                } else {
                    mListener.onAddItem(item, view);
                }
            }
        });
        v.findViewById(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClicked(position);
            }
        });
        return v;
    }
}
