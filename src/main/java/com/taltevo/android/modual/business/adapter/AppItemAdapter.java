/*
 * Fills one grid with launchpad items, setting each cell's span from its nav item and, in manage
 * mode, showing a badge whose image follows AppManageUtils.isAppChecked. Tapping a cell's
 * container passes its position and item to the OnItemListener. Tapping the badge sends an add or
 * delete request with the scene token and the item's DTO id. A successful reply sets the item's
 * display flag to DISPLAY or HIDE and refreshes the grid. Each cell view keeps an ItemViewHolder
 * in its tag, and that holder's click listener reads whatever item and position the holder
 * currently points at.
 */
package com.taltevo.android.modual.business.adapter;

import android.app.Activity;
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
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.business.utils.AppManageUtils;
import com.taltevo.android.modual.launchpad.modual.LaunchpadItem;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.rest.launchpad.AddLaunchPadItemBySceneRequest;
import com.taltevo.android.rest.launchpad.DeleteLaunchPadItemBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundRectangleImageView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.ItemDisplayFlag;
import com.taltevo.rest.ui.launchpad.AddLaunchPadItemBySceneCommand;
import com.taltevo.rest.ui.launchpad.DeleteLaunchPadItemBySceneCommand;

import java.util.List;

public class AppItemAdapter extends ArrayAdapter<LaunchpadItem> implements RestCallback {

    private static final String TAG = AppItemAdapter.class.getName();

    private LayoutInflater mLayoutInflater;
    private Activity mContext;
    private DragAndDropGridView mGridView;
    private boolean mManageEnable;
    private OnItemListener mOnItemListener;

    /**
     * Request ids set on outgoing requests so onRestComplete can tell add replies from delete
     * replies.
     */
    private static final int REST_ID_ADD_LAUNCHPAD_ITEM = 1;
    private static final int REST_ID_DELETE_LAUNCHPAD_ITEM = 2;

    public AppItemAdapter(Activity context, DragAndDropGridView gridView, List<LaunchpadItem> datas) {
        super(context, R.layout.grid_item_app, datas);
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mGridView = gridView;
        mManageEnable = false;
    }

    /**
     * Only stores the flag; it takes effect when getView runs again, so callers follow this with a
     * notify call.
     */
    public void setManageEnable(boolean enable) {
        mManageEnable = enable;
    }

    public OnItemListener getOnItemListener() {
        return mOnItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        if (v == null) {
            v = mLayoutInflater.inflate(R.layout.grid_item_app, parent, false);
        }
        LaunchpadItem item = getItem(position);
        //设置占位
        SpanVariableGridView.LayoutParams params = new SpanVariableGridView.LayoutParams(v.getLayoutParams()); //Note here the difference in LayoutParams class
        params.span = item.navItem.spans;
        v.setLayoutParams(params);

        ItemViewHolder itemHolder = getHolder(v, item, position);
        itemHolder.itemDescription.setText(item.navItem.desc);
        RequestManager.applyPortrait(itemHolder.itemIcon, R.drawable.uikit_default_icon, item.launchPadItemDTO.getIconUrl());

        // Outside manage mode the badge is removed from layout entirely, not just made invisible.
        itemHolder.imgAddable.setVisibility(mManageEnable ? View.VISIBLE : View.GONE);

        // The image is chosen anew on each bind, so a display flag changed by a REST reply shows
        // once notifyDataSetChanged redraws the cell.
        if (AppManageUtils.isAppChecked(item)) {
            itemHolder.imgAddable.setBackgroundResource(R.drawable.launchpad_navigator_default_checked_btn);
        } else {
            itemHolder.imgAddable.setBackgroundResource(R.drawable.ic_launchpad_app_unchecked);
        }

        return v;
    }

    /**
     * On a view's first use this creates the holder, which also wires the click listeners once; on
     * later uses it only retargets the existing holder.
     */
    public ItemViewHolder getHolder(View v, LaunchpadItem item, int position) {
        ItemViewHolder holder = (ItemViewHolder) v.getTag();
        if (holder == null) {
            holder = new ItemViewHolder(v, item, position);
            v.setTag(holder);
        } else {
            // A recycled view must act on the item it now shows
            holder.item = item;
            holder.position = position;
        }
        return holder;
    }

    /**
     * A null item or DTO sends nothing and shows a failure toast; otherwise the item rides along
     * inside the request so the reply can find it.
     */
    private void deleteItem(LaunchpadItem item) {
        if (item != null && item.launchPadItemDTO != null) {
            DeleteLaunchPadItemBySceneCommand cmd = new DeleteLaunchPadItemBySceneCommand();
            cmd.setSceneToken(SceneHelper.getToken());
            cmd.setId(item.launchPadItemDTO.getId());
            DeleteLaunchPadItemBySceneRequest request = new DeleteLaunchPadItemBySceneRequest(mContext, cmd, item);
            request.setRestCallback(this);
            request.setId(REST_ID_DELETE_LAUNCHPAD_ITEM);
            // Queued under TAG, the same tag addItem uses.
            RestRequestManager.addRequest(request.call(), TAG);

        } else {
            ToastManager.showToastShort(mContext, R.string.toast_do_failure);
        }
    }

    /**
     * Mirror of deleteItem, sending the add command instead of the delete one.
     */
    private void addItem(LaunchpadItem item) {
        if (item != null && item.launchPadItemDTO != null) {
            AddLaunchPadItemBySceneCommand cmd = new AddLaunchPadItemBySceneCommand();
            cmd.setSceneToken(SceneHelper.getToken());
            cmd.setId(item.launchPadItemDTO.getId());
            AddLaunchPadItemBySceneRequest request = new AddLaunchPadItemBySceneRequest(mContext, cmd, item);
            request.setRestCallback(this);
            request.setId(REST_ID_ADD_LAUNCHPAD_ITEM);
            RestRequestManager.addRequest(request.call(), TAG);

        } else {
            ToastManager.showToastShort(mContext, R.string.toast_do_failure);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // rc tells the caller whether this reply was handled; ids this adapter did not assign
        // return false.
        boolean rc = true;
        switch (request.getId()) {
            case REST_ID_ADD_LAUNCHPAD_ITEM:
                // The item comes from the request, not from a view, so the right item is updated
                // even if its cell has since been recycled.
                LaunchpadItem item = ((AddLaunchPadItemBySceneRequest)request).getLaunchpadItem();
                if (item != null) {
                    // For example, tapping the badge of an unchecked item sends an add request; on
                    // success its flag becomes DISPLAY and the refresh redraws the badge.
                    item.launchPadItemDTO.setDisplayFlag(ItemDisplayFlag.DISPLAY.getCode());
                    notifyDataSetChanged();
                }
                break;
            case REST_ID_DELETE_LAUNCHPAD_ITEM:
                item = ((DeleteLaunchPadItemBySceneRequest)request).getLaunchpadItem();
                if (item != null) {
                    item.launchPadItemDTO.setDisplayFlag(ItemDisplayFlag.HIDE.getCode());
                    notifyDataSetChanged();
                }
                break;
            default:
                rc = false;
        }
        return rc;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String description) {
        // Failed requests return false and leave the item's display flag unchanged.
        return false;
    }

    /**
     * Per-cell view cache stored in the view's tag; item and position are public so getHolder can
     * retarget them when the view is recycled.
     */
    private class ItemViewHolder {
        public View view;
        TextView itemDescription;
        RoundRectangleImageView itemIcon;
        RelativeLayout layoutContainer;
        LinearLayout layoutAddable;
        ImageView imgAddable;
        public LaunchpadItem item;
        public int position;

        ItemViewHolder(View v, LaunchpadItem item, int position) {
            itemDescription = (TextView) v.findViewById(R.id.tv_desc);
            itemIcon = (RoundRectangleImageView) v.findViewById(R.id.img);
            itemIcon.setConfig(new NetworkImageView.Config(1));
            layoutContainer = (RelativeLayout) v.findViewById(R.id.layout_container);
            layoutAddable = (LinearLayout) v.findViewById(R.id.layout_addable);
            imgAddable = (ImageView) v.findViewById(R.id.img_addable);

            if (itemDescription != null) {
                itemDescription.setGravity(Gravity.CENTER);
            }

            this.view = v;
            this.item = item;
            this.position = position;

            // The badge views are looked up with null checks, while layoutContainer is used
            // without one, so every cell layout must provide it.
            if (imgAddable != null) {
                imgAddable.setOnClickListener(onClickListener);
            }

            if (layoutAddable != null) {
                layoutAddable.setOnClickListener(onClickListener);
            }

            layoutContainer.setOnClickListener(onClickListener);
        }

        /**
         * One listener per holder; it reads the holder's item and position at click time, so the
         * retargeting in getHolder keeps clicks tied to the item currently shown.
         */
        public  MildClickListener onClickListener = new MildClickListener() {

            @Override
            public void onMildClick(View v) {

                switch (v.getId()) {
                    // Taps on the cell body go to the outer listener, which chooses between
                    // launching the item and leaving manage mode.
                    case R.id.layout_container:
                        if (mOnItemListener != null) {
                            mOnItemListener.onItemClick(position, item);
                        }
                        break;
                    // Both the badge container and its image toggle the item.
                    case R.id.layout_addable:
                    case R.id.img_addable:
                        // A checked item is sent for deletion, which hides it; an unchecked one is
                        // sent to be added and displayed.
                        if (AppManageUtils.isAppChecked(item)) {
                            deleteItem(item);

                        } else {
                            addItem(item);
                        }
                        break;
                    default:
                        break;
                }
            }

        };

    }

    public interface OnItemListener {

        public void onItemClick(int position, LaunchpadItem item);
    }

}
