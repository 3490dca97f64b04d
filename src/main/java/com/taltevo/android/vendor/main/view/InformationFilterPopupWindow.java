/*
 * Shows a full-screen dropdown popup with a grid of four fixed information types and reports the
 * chosen type to a listener. The constructor fills the list first and then builds the popup,
 * because the grid adapter is created over that same list. Tapping a grid cell marks it selected,
 * dismisses the popup and then calls the item listener. Tapping the root area only dismisses. Any
 * dismissal is forwarded to an optional dismiss listener, and showAsDropDown sizes the popup to
 * fill the screen below its anchor.
 */
package com.taltevo.android.vendor.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.InformationType;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.tools.StaticUtils;

import java.util.ArrayList;
import java.util.List;

public class InformationFilterPopupWindow {

    private Activity context;
    private PopupWindow popupWindow;
    private PopupWindow.OnDismissListener onDismissListener;
    private OnItemClickListener onItemClickListener;
    private GridView gridView;
    /**
     * Shared with FilterAdapter by reference, so the grid shows exactly what initList put here and
     * positions index into it directly.
     */
    private List<InformationType> list = new ArrayList<>();

    public InformationFilterPopupWindow(Activity context) {
        this.context = context;
        // Must run before initPopupWindow, which hands this list to the adapter.
        initList();
        initPopupWindow();
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.information_filter_popup, null);
        gridView = (GridView) view.findViewById(R.id.grid_view);
        // A tap on the root area outside the grid cells closes the popup without making a choice.
        view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        final FilterAdapter adapter = new FilterAdapter(context, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                // The selection is stored on the adapter, which lives as long as the popup, so the
                // chosen cell stays highlighted the next time the popup opens.
                adapter.setSelectPosition(position);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();

                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(list.get(position));
                }
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Wraps the caller's dismiss listener and reads it at dismiss time, so
        // setOnDismissListener still works after construction.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        popupWindow.setTouchable(true);
        // Being focusable and outside-touchable lets the back key and outside taps close the
        // popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置同意PopupWindow弹出时候背景颜色是透明，将PopupWindow设置背景
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.bg_half_transparent));
        // This later call replaces the earlier background, so the popup's own background ends up
        // fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.Animation_Dialog);

    }

    /**
     * Four entries in fixed order; grid positions 0 to 3 map to ids 0, 1, 1010 and 1011.
     */
    private void initList() {
        list.clear();
        //全部
        InformationType informationType = new InformationType(0l, context.getString(R.string.menu_all));
        list.add(informationType);

        //新话题
        informationType = new InformationType(1l, context.getString(R.string.menu_new_topic));
        list.add(informationType);

        //活动
        informationType = new InformationType(1010l, context.getString(R.string.menu_new_activity));
        list.add(informationType);

        //投票
        informationType = new InformationType(1011l, context.getString(R.string.menu_new_vote));
        list.add(informationType);
    }

    public void showAsDropDown(View view) {
        if (null != popupWindow) {
            // The height fills the screen below the anchor. For example, a display height of 1920,
            // a status bar of 60 and an anchor of 144 give 1920 - 60 - 144 = 1716.
            int height = StaticUtils.getDisplayHeight() - DensityUtils.getStatusBarHeight(context) - view.getHeight();
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(view);

        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.onDismissListener = dismissListener;
    }


    /**
     * Adapter over the outer list. selectPosition starts at 0, so the first entry is highlighted
     * until a cell is picked.
     */
    private class FilterAdapter extends BaseAdapter {

        private int selectPosition;
        private List<InformationType> list = new ArrayList<>();
        private Context context;

        public void setSelectPosition(int position) {
            this.selectPosition = position;
        }

        public FilterAdapter(Context context, List<InformationType> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public InformationType getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, since the list order is fixed.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled cells are reused; only new cells are inflated, with attachToRoot false so
            // the grid attaches them itself.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_information_filter, viewGroup, false);
            }
            ViewHolder viewHolder = getHolder(view);
            viewHolder.bindView(list.get(i), i == selectPosition);
            return view;
        }

        /**
         * Keeps the holder in the view's tag, so findViewById runs once per cell view instead of
         * on every bind.
         */
        private InformationFilterPopupWindow.FilterAdapter.ViewHolder getHolder(View view) {
            InformationFilterPopupWindow.FilterAdapter.ViewHolder holder = (InformationFilterPopupWindow.FilterAdapter.ViewHolder) view.getTag();
            if (holder == null) {
                holder = new InformationFilterPopupWindow.FilterAdapter.ViewHolder(view);
                view.setTag(holder);
            }
            return holder;
        }

        class ViewHolder {
            private TextView tvType;

            public ViewHolder(View view) {
                this.tvType = (TextView) view.findViewById(R.id.tv_type);
            }

            public void bindView(InformationType informationType, boolean b) {
                this.tvType.setText(informationType.getTitle());
                // Sets the selected state, which state-list colours or drawables in the cell
                // layout can react to.
                this.tvType.setSelected(b);
            }
        }
    }

    public void setOnItemClickListener(InformationFilterPopupWindow.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //item  监听事件
    public interface OnItemClickListener {
        void onItemClick(InformationType informationType);
    }
}
