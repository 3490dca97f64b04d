/*
 * Lists ChooseType rows in the item_choose layout for the chooser screens, and the mode set
 * through setType decides how each row's check mark, arrow and task count show. getView reuses a
 * row view and keeps a Holder in its tag, so each view's children are looked up once. bindView
 * first resets the indicators to arrow and check visible with the count gone, then applies the
 * mode. Because of that reset, a recycled row never keeps the look of an earlier row. setData
 * swaps the list and leaves redrawing to the caller.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.propertyrepairflow.model.ChooseType;

import java.util.List;

public class GroupAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ChooseType> mData;
    /**
     * The display mode; it is 0, TYPE_NO_CHECK_NO_ARROW, until setType is called.
     */
    private int type;
    /**
     * Modes that hide an indicator with INVISIBLE keep its space, while GONE frees it.
     */
    public static final int TYPE_NO_CHECK_NO_ARROW = 0;
    public static final int TYPE_NO_ARROW = 1;
    public static final int TYPE_NO_CHECK = 2;
    public static final int TYPE_CHECK_ARROW = 3;
    public static final int TYPE_WITH_NUM_CHECK = 4;

    public GroupAdapter(Context context, List<ChooseType> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(List<ChooseType> chooseTypes) {
        mData = chooseTypes;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public ChooseType getItem(int position) {
        // Gives null when no list is set, and getItemId then returns 0.
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        ChooseType postCategory = getItem(position);
        // Row ids are the ChooseType ids, so item click callbacks receive the chosen row's own id
        // rather than its position.
        return postCategory == null ? 0 : postCategory.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_choose, parent, false);
        } else {
            view = convertView;
        }

        ChooseType category = getItem(position);
        // The tag cache means findViewById runs only when a view is first inflated.
        Holder holder = getHolder(view);
        holder.bindView(category);

        return view;
    }

    public Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    private class Holder {
        TextView tvCategory;
        ImageView imgChecked;
        ImageView imgArrow;
        TextView tvNum;


        public Holder(View view) {
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            imgChecked = (ImageView) view.findViewById(R.id.img_checked);
            imgArrow = (ImageView) view.findViewById(R.id.img_arrow);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
        }

        public void bindView(ChooseType chooseType) {
            // This reset must come first; without it, views hidden for one row would stay hidden
            // when the view is recycled.
            imgArrow.setVisibility(View.VISIBLE);
            imgChecked.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.GONE);
            // Both indicators are INVISIBLE rather than GONE, so the text keeps the same width as
            // in other modes.
            if (type == TYPE_NO_CHECK_NO_ARROW) {
                imgArrow.setVisibility(View.INVISIBLE);
                imgChecked.setVisibility(View.INVISIBLE);
            } else if (type == TYPE_NO_ARROW) {
                imgArrow.setVisibility(View.INVISIBLE);
                // Only chosen rows show the check; the arrow keeps its space.
                if (chooseType.isChoosen()) {
                    imgChecked.setVisibility(View.VISIBLE);
                }else {
                    imgChecked.setVisibility(View.GONE);
                }
            } else if (type == TYPE_NO_CHECK) {
                // The arrow stays visible from the reset.
                imgChecked.setVisibility(View.INVISIBLE);
            } else if (type == TYPE_CHECK_ARROW) {
                // Both indicators show whatever the chosen flag is.
                imgArrow.setVisibility(View.VISIBLE);
                imgChecked.setVisibility(View.VISIBLE);
            } else if (type == TYPE_WITH_NUM_CHECK) {
                imgArrow.setVisibility(View.GONE);
                // The payload is read as a task count. Example: with object 3 the count shows
                // "3个任务"; with null or 0 it stays GONE from the reset.
                Integer num = (Integer) chooseType.getObject();
                if (chooseType.getObject() != null && num > 0) {
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText(""+ num + "个任务");
                }
                if (chooseType.isChoosen()) {
                    imgChecked.setVisibility(View.VISIBLE);
                }else {
                    imgChecked.setVisibility(View.GONE);
                }
            }
            // A null name shows two spaces instead of empty text.
            if (chooseType != null)
                tvCategory.setText(chooseType.getType() == null ? "  " : chooseType.getType());
        }
    }
}
