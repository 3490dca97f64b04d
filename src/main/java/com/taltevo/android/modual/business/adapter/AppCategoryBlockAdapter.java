/*
 * Shows a vertical list of app categories, where each row holds a title view and a drag-and-drop
 * grid of launchpad items fed by its own AppItemAdapter. A single manage flag on this adapter is
 * shared by every row. A long press on any grid cell turns it on, and a tap on any cell while it
 * is on turns it off. Each change rebinds all rows and informs the optional OnManageListener.
 * While the flag is off, a tap forwards the item's action through DispatchingController, and
 * bindData copies a block's items into the row's list and pushes the current flag to the row's
 * grid adapter before refreshing it.
 */
package com.taltevo.android.modual.business.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.modual.business.modual.AppCategoryBlock;
import com.taltevo.android.modual.business.utils.AppManageUtils;
import com.taltevo.android.modual.launchpad.modual.LaunchpadItem;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.launchpad.view.LaunchPadWidgetTitleView;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;

import java.util.ArrayList;
import java.util.List;

public class AppCategoryBlockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Activity mContext;
    /**
     * The constructor replaces this default with the caller's list, so later changes to that list
     * only show after a notify call.
     */
    private List<AppCategoryBlock> mDatas = new ArrayList<AppCategoryBlock>();
    private Vibrator mVibrator;
    /**
     * Shared by all rows: written from any row's click listeners and read in every bindData.
     */
    private boolean mManageEnable = false;
    private OnManageListener mOnManageListener;

    public AppCategoryBlockAdapter(Activity context, List<AppCategoryBlock> datas) {
        mContext = context;
        mDatas = datas;
        // May be null on devices without a vibrator, which is why onItemLongClick checks it first.
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_app_category_block, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Each holder creates one grid adapter over its own plugins list and reuses both for every
     * block it is bound to later.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemLongClickListener, AppItemAdapter.OnItemListener {

        private LaunchPadWidgetTitleView launchPadWidgetTitleView;
        private DragAndDropGridView gridView;
        private AppItemAdapter adapter;
        /**
         * This same list instance is handed to the AppItemAdapter, so refilling it in bindData
         * changes the grid without building a new adapter.
         */
        private List<LaunchpadItem> plugins = new ArrayList<LaunchpadItem>();

        public ViewHolder(View itemView) {
            super(itemView);
            launchPadWidgetTitleView = (LaunchPadWidgetTitleView) itemView.findViewById(R.id.launchpad_widget_title_view);
            gridView = (DragAndDropGridView) itemView.findViewById(R.id.grid_view);
            adapter = new AppItemAdapter(mContext, gridView, plugins);
            gridView.setAdapter(adapter);

            initListeners();
        }

        private void initListeners() {
            gridView.setOnItemLongClickListener(this);
            adapter.setOnItemListener(this);
        }

        public void bindData(AppCategoryBlock block) {
            launchPadWidgetTitleView.setData(block.getCategryName(),
                    block.getCategryIconUrl(), AppManageUtils.transformTitleGravity(block.getCategryAlign()));

            synchronized (plugins) {
                // Cleared first, so a block whose item list is null shows an empty grid instead of
                // the previous block's items.
                plugins.clear();
                if (block.getLaunchpadItems() != null) {
                    plugins.addAll(block.getLaunchpadItems());
                }

                // Pushed on every bind because the outer setManageEnable only calls
                // notifyDataSetChanged, and this is the path by which each row's grid learns the
                // new flag.
                adapter.setManageEnable(mManageEnable);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemClick(int position, LaunchpadItem item) {
            // A tap in manage mode only leaves manage mode; the tapped item's action is not run.
            if (mManageEnable) {
                // The outer setManageEnable rebinds every row; the next line also updates this
                // row's grid adapter flag straight away.
                setManageEnable(false);
                adapter.setManageEnable(mManageEnable);

                if (mOnManageListener != null) {
                    mOnManageListener.onManage(false);
                }

            } else {
                LaunchPadItemDTO launchPadItemDTO = item.launchPadItemDTO;

                // An item without a DTO has no action to forward, so the tap does nothing.
                if (launchPadItemDTO != null) {
                    DispatchingController.forward(mContext, launchPadItemDTO.getActionType(),
                            launchPadItemDTO.getItemLabel(), launchPadItemDTO.getActionData());
                }
            }
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (mVibrator != null) {
                // A 5 ms pulse as feedback for entering manage mode.
                mVibrator.vibrate(5);
            }

            setManageEnable(true);
            adapter.setManageEnable(mManageEnable);

            if (mOnManageListener != null) {
                mOnManageListener.onManage(true);
            }

            // Returning true marks the long press as handled.
            return true;
        }


    }

    public boolean ismanageEnable() {
        return mManageEnable;
    }

    public void setManageEnable(boolean manageEnable) {
        mManageEnable = manageEnable;
        notifyDataSetChanged();
    }

    public void setOnManageListener(OnManageListener onManageListener) {
        mOnManageListener = onManageListener;
    }

    /**
     * onManage receives the flag's new value: true after a long press, false after a tap that
     * leaves manage mode.
     */
    public interface OnManageListener {

        public void onManage(boolean manageEnable);
    }
}
