/*
 * Drives the app management screen as one RecyclerView. Position 0 is a header for the selected
 * apps: an icon strip in view mode, or a reorderable grid in manage mode. Every later position is
 * one category with a grid of its apps. All grids read the shared mSelectedApps list and the
 * mSelectedAppIds cache. Clicks from any grid go to onAppClick, which changes the selection in
 * manage mode and otherwise opens the app. mManageEnable is switched by the header's edit button
 * or a long press, and setManageEnable rebinds every row so each child grid picks up the flag.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.widget.CollectionWithMoreIconView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.ArrayList;
import java.util.List;

public class AppCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The header type is returned only for position 0 (see getItemViewType), and every other
     * position is a category row.
     */
    private int VIEWTYPE_HEADER = 0, VIEWTYPE_ITEM = 1;
    private Activity mContext;
    private List<LaunchPadCategoryDTO> mDatas;
    /**
     * Ids of the selected apps, built from mSelectedApps. Every AppItemAdapter holds this same
     * list to decide its badges, so it is changed in place and never reassigned.
     */
    private List<Long> mSelectedAppIds = new ArrayList<>();
    /**
     * The caller's list, edited in place by clicks and by drag reordering. getSelectedApps hands
     * back this same reference.
     */
    private List<AppDTO> mSelectedApps;
    private OnManageListener mOnManageListener;
    private boolean mManageEnable = false;
    private Vibrator mVibrator;

    public AppCategoryAdapter(Activity context, List<LaunchPadCategoryDTO> categories, List<AppDTO> selectedApps) {
        mContext = context;
        mDatas = categories;
        mSelectedApps = selectedApps;
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        if (mSelectedApps == null) {
            mSelectedApps = new ArrayList<>();
        }
        // Builds the id cache before the first bind, so apps already selected show as selected.
        refresh();
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 刷新
     */
    public void refresh() {
        getSelectedAppIds();
        notifyDataSetChanged();
    }

    /**
     * 获取已选中的id
     */
    public List<Long> getSelectedAppIds() {
        // Cleared in place rather than replaced, so the child adapters keep seeing the same list.
        // For example, selected apps with ids 5, null and 7 give the cache [5, 7].
        mSelectedAppIds.clear();
        if (mSelectedApps != null) {
            for (AppDTO selectedApp : mSelectedApps) {
                if (selectedApp != null) {
                    if (selectedApp.getAppId() != null) {
                        mSelectedAppIds.add(selectedApp.getAppId());
                    }
                }
            }
        }
        // Returns a copy, so callers cannot change the cache that the grids read.
        return new ArrayList<>(mSelectedAppIds);
    }

    /**
     * 获取已选中的itemId
     */
    public List<Long> getSelectedItemIds() {
        // Built fresh on each call and not cached. Entries with a null itemId are skipped.
        List<Long> selectedItemIds = new ArrayList<>();
        if (mSelectedApps != null) {
            for (AppDTO selectedApp : mSelectedApps) {
                if (selectedApp != null) {
                    if (selectedApp.getItemId() != null) {
                        selectedItemIds.add(selectedApp.getItemId());
                    }
                }
            }
        }
        return selectedItemIds;
    }

    /**
     * 获取已选中的apps
     */
    public List<AppDTO> getSelectedApps() {
        return mSelectedApps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEWTYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.recycler_header_appmanagement, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.recycler_item_apps_by_category, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Category i is shown at position i + 1 because the header takes position 0, so the data
        // index is position - 1.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).updateUI();
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(mDatas.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The header row always counts, so an empty category list gives 1 row and three categories
        // give 4 rows.
        if (mDatas == null) {
            return 1;
        }
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEWTYPE_HEADER : VIEWTYPE_ITEM;
    }

    /**
     * 设置可管理模式
     *
     * @param enable true代表可管理模式
     */
    public void setManageEnable(boolean enable) {
        mManageEnable = enable;
        // Rebinds every row, so each category's bindData and the header's updateUI pass the new
        // flag to their grid adapters.
        notifyDataSetChanged();
    }

    public void setOnManageListener(OnManageListener onManageListener) {
        mOnManageListener = onManageListener;
    }

    /**
     * item被点击的处理
     */
    private void onAppClick(AppDTO appDTO) {
        if (mManageEnable) {
            if (isAppSelected(appDTO)) {
                // getAppId returns a Long, so this picks remove(Object) and removes the id value,
                // not an index.
                mSelectedAppIds.remove(appDTO.getAppId());
                List<AppDTO> removeList = new ArrayList<>();
                for (AppDTO selectedApp : mSelectedApps) {
                    if (selectedApp != null) {
                        // Collects every entry for the same app, matched by a non-zero appId or by
                        // itemId. For a click on app id 5, item 12, both {id 5, item 3} and {id
                        // null, item 12} are removed.
                        if (selectedApp.getAppId() != null && selectedApp.getAppId() != 0 && appDTO.getAppId() != null) {
                            if (selectedApp.getAppId().longValue() == appDTO.getAppId().longValue()) {
                                removeList.add(selectedApp);
                            }
                        }

                        if (selectedApp.getItemId() != null && appDTO.getItemId() != null) {
                            if (selectedApp.getItemId().longValue() == appDTO.getItemId().longValue()) {
                                removeList.add(selectedApp);
                            }
                        }
                    }
                }
                // The clicked instance itself is also added, so an app with neither id is still
                // removed by equality.
                removeList.add(appDTO);
                mSelectedApps.removeAll(removeList);
                notifyDataSetChanged();
            } else {
                mSelectedAppIds.add(appDTO.getAppId());
                // New picks go to the end of the list, so they show last in the header grid.
                mSelectedApps.add(appDTO);
                notifyDataSetChanged();
            }
        } else {
            if (appDTO != null) {
                // Outside manage mode the click opens the app through the dispatcher, using its
                // access control type and router.
                ModuleDispatchingController.forward(mContext, appDTO.getAccessControlType(), appDTO.getRouter());
            }
        }
    }

    /**
     * 是否已添加到launchpad
     */
    private boolean isAppSelected(AppDTO appDTO) {
        boolean isSelected = false;
        // An app with a null appId is selected only if it is itself in the selection list.
        if (mSelectedAppIds != null && null != appDTO && appDTO.getAppId() != null) {
            long appId = appDTO.getAppId();
            // The long is boxed back to a Long for contains, so ids are matched by value.
            isSelected = mSelectedAppIds.contains(appId);
        } else if (null != appDTO && mSelectedApps.contains(appDTO)) {
            isSelected = true;
        }
        return isSelected;
    }

    /**
     * Shows one category row. The holder owns appDTOS, which its grid adapter wraps, so each bind
     * only swaps the list contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements
            AdapterView.OnItemLongClickListener, AppItemAdapter.OnItemClickListener {
        private TextView tvCategoryName;
        private DragAndDropGridView gridView;
        private AppItemAdapter adapter;
        private List<AppDTO> appDTOS = new ArrayList<>();

        public ViewHolder(View itemView) {
            super(itemView);
            tvCategoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
            gridView = (DragAndDropGridView) itemView.findViewById(R.id.grid_view);
            // Given the shared mSelectedAppIds, so this grid marks apps already picked anywhere on
            // the screen.
            adapter = new AppItemAdapter(mContext, appDTOS, mSelectedAppIds);
            gridView.setAdapter(adapter);
            initListeners();
        }

        private void initListeners() {
            adapter.setOnItemClickListener(this);
            if (LocalPreferences.isLoggedIn(mContext)) { // 如果未登录 则无法管理
                gridView.setOnItemLongClickListener(this);
            }
        }

        public void bindData(LaunchPadCategoryDTO data) {
            if (data == null || Utils.isNullString(data.getName())) { // 防止分类名称为空
                // Uses a fixed fallback label when the category or its name is missing.
                tvCategoryName.setText("\u66f4\u591a\u5e94\u7528");
            } else {
                tvCategoryName.setText(data.getName()); // 设置分类名称
            }
            appDTOS.clear();
            // A null category or app list leaves the grid empty.
            if (data != null && data.getAppDtos() != null) {
                appDTOS.addAll(data.getAppDtos()); // 设置数据
            }
            // The flag must be set before the notify so that getView draws the edit overlay for
            // the current mode.
            adapter.setManageEnable(mManageEnable); // 设置管理模式
            adapter.notifyDataSetChanged();
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (mVibrator != null) {
                // A 5 ms vibration as touch feedback.
                mVibrator.vibrate(5);
            }
            // The first long press on a category turns on manage mode for the whole screen and
            // tells the listener. Any long press then starts a drag in this grid, and returning
            // true consumes the event.
            if (!mManageEnable) {
                setManageEnable(true); // 设置为可管理模式
                if (mOnManageListener != null) { // 通知进入管理模式
                    mOnManageListener.onManage(true);
                }
            }
            gridView.startDragAndDrop();
            return true;
        }

        @Override
        public void onItemClick(View view, int position, AppDTO data) {
            onAppClick(data);
        }
    }

    /**
     * The header row. The edit button appears only when logged in. Its grid can reorder the
     * selected apps by drag and drop.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder implements DragAndDropGridView.DragAndDropListener,
            AdapterView.OnItemLongClickListener, AppItemAdapter.OnItemClickListener {
        private CollectionWithMoreIconView mCollectionWithMoreButtonView;
        private View mLayoutViewMode, mLayoutEditMode;
        private Button mBtnEdit;
        private DragAndDropGridView gridView;
        private AppItemAdapter adapter;
        private CollectionAdapter collectionAdapter;
        /**
         * One small divider size is used for the grid's line spacing, column spacing and padding.
         */
        private int divider = mContext.getResources().getDimensionPixelOffset(R.dimen.divider_tiny);

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mLayoutViewMode = itemView.findViewById(R.id.layout_view_mode);
            mLayoutEditMode = itemView.findViewById(R.id.layout_edit_mode);

            mCollectionWithMoreButtonView = (CollectionWithMoreIconView) itemView.findViewById(R.id.imagelistview);
            mBtnEdit = (Button) itemView.findViewById(R.id.btn_edit);
            if (LocalPreferences.isLoggedIn(mContext)) {
                mBtnEdit.setOnClickListener(mildClickListener);
                mBtnEdit.setVisibility(View.VISIBLE);
            } else {
                mBtnEdit.setVisibility(View.GONE);
            }
            gridView = (DragAndDropGridView) itemView.findViewById(R.id.grid_view);
            // The strip adapter and the grid adapter below both wrap mSelectedApps itself, so
            // selection changes and reorders need no copying.
            collectionAdapter = new CollectionAdapter(mSelectedApps);
            mCollectionWithMoreButtonView.setAdapter(collectionAdapter);
            adapter = new AppItemAdapter(mContext, mSelectedApps, mSelectedAppIds,
                    ContextCompat.getColor(mContext, R.color.sdk_color_white));
            // Makes this grid draw selected apps with the delete badge instead of the picked
            // badge.
            adapter.setIsAppAddToLaunchpad(true);
            gridView.setAdapter(adapter);
            gridView.setLineSpacing(divider);
            gridView.setColumnSpacing(divider);
            gridView.setPadding(divider, divider, divider, divider);
            initListener();
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Flips the mode. setManageEnable rebinds all rows before the listener is told the
                // new state.
                setManageEnable(!mManageEnable); // 切换模式
                if (mOnManageListener != null) {
                    mOnManageListener.onManage(mManageEnable);
                }
            }
        };

        private void initListener() {
            adapter.setOnItemClickListener(this);
            gridView.setOnItemLongClickListener(this);
            gridView.setDragAndDropListener(this);
        }

        /**
         * 刷新ui
         */
        public void updateUI() {
            // A fresh adapter is built on each update, so the icon strip redraws from the current
            // list.
            collectionAdapter = new CollectionAdapter(mSelectedApps);
            mCollectionWithMoreButtonView.setAdapter(collectionAdapter);
            // Exactly one of the two layouts is visible: the view layout outside manage mode, the
            // edit layout inside it.
            mLayoutViewMode.setVisibility(mManageEnable ? View.GONE : View.VISIBLE);
            mLayoutEditMode.setVisibility(!mManageEnable ? View.GONE : View.VISIBLE);
            adapter.setManageEnable(mManageEnable);
            adapter.notifyDataSetChanged();
            mCollectionWithMoreButtonView.invalidate();
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (mVibrator != null) {
                mVibrator.vibrate(5);
            }
            // Unlike a category row, a long press here only starts a drag and does not change the
            // mode.
            gridView.startDragAndDrop();
            return true;
        }

        @Override
        public void onDragItem(int position) {

        }

        @Override
        public void onDraggingItem(int fromPosition, int toPosition) {
        }

        @Override
        public void onDropItem(int fromPosition, int toPosition) {
            if (fromPosition != toPosition) {
                // Moves the item by removing it and inserting it again. For example, [A, B, C]
                // with a drop from 0 to 2 becomes [B, C] and then [B, C, A]. Only this grid is
                // notified, so the icon strip catches up on the next updateUI.
                AppDTO temp = mSelectedApps.remove(fromPosition);
                mSelectedApps.add(toPosition, temp);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public boolean isDragAndDropEnabled(int position) {
            // Every selected app can be dragged.
            return true;
        }

        @Override
        public void onItemClick(View view, int position, AppDTO data) {
            onAppClick(data);
        }

        /**
         * 标题栏 已选app的图标adapter
         */
        private class CollectionAdapter extends CollectionWithMoreIconView.BaseAdapter {
            private List<AppDTO> appDTOS;

            public CollectionAdapter(List<AppDTO> appDTOS) {
                this.appDTOS = appDTOS;
            }

            @Override
            public int getCount() {
                // A null list counts as empty.
                return appDTOS == null ? 0 : appDTOS.size();
            }

            @Override
            public AppDTO getItem(int position) {
                return appDTOS.get(position);
            }

            @Override
            public View getView(int position) {
                AppDTO appDTO = getItem(position);
                // Builds a new 20 dp square image view for each icon, passing the icon URL with
                // the default icon resource.
                NetworkImageView networkImageView = new NetworkImageView(mContext);
                networkImageView.setLayoutParams(new LinearLayout.LayoutParams(WidgetUtils.dp2px(mContext, 20.0F),
                        WidgetUtils.dp2px(mContext, 20.0F)));
                RequestManager.applyPortrait(networkImageView, R.drawable.uikit_default_icon, appDTO.getIconUrl());
                return networkImageView;
            }
        }
    }

    /**
     * Called with true when a long press turns on manage mode, and with the new state when the
     * edit button toggles it.
     */
    public interface OnManageListener {
        void onManage(boolean enable);
    }
}
