/*
 * Adapter for a grid of apartments. Each cell shows the apartment name, a flag image whose level
 * comes from the living status, and a checkbox ticked when the apartment is in a selection list.
 * getView reuses cells through a ViewHolder kept in the view tag. setData only reads the list that
 * the caller hands over through initSelectedList.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.address.ApartmentDTO;

import java.util.ArrayList;
import java.util.List;

public class ApartmentCheckableAdapter extends BaseAdapter {

    private Context mContext;
    private List<ApartmentDTO> mList = new ArrayList<>();
    /**
     * Items are matched with List.contains, so ticking depends on ApartmentDTO equality. The list
     * is replaced as a whole by initSelectedList and is never changed by this adapter.
     */
    private ArrayList<Object> selectedList = new ArrayList<>();

    public ApartmentCheckableAdapter(Context context, List<ApartmentDTO> list) {
        this.mContext = context;

        this.mList = list;
    }

    // 初始化选择列表
    public void initSelectedList(ArrayList<Object> selectedList) {
        // Keeps the caller's list object itself, so later changes the caller makes are seen on the
        // next bind.
        this.selectedList = selectedList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ApartmentDTO getItem(int position) {
        // Returns null when the list is null, which setData treats as nothing to bind. A position
        // past the end still throws from List.get.
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the cell does not take layout params from the grid.
            convertView = View.inflate(mContext, R.layout.grid_item_apartment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setData(getItem(position));

        return convertView;
    }

    private class ViewHolder {
        ImageView ivFlag;
        TextView tvText;
        CheckBox checkBox;

        ApartmentDTO mBean;

        public ViewHolder(View view) {
            ivFlag = (ImageView) view.findViewById(R.id.iv_flag);
            tvText = (TextView) view.findViewById(R.id.tv_text);
            checkBox = (CheckBox) view.findViewById(R.id.check_box);
            // Set once per inflated cell; recycled cells keep this drawable.
            checkBox.setButtonDrawable(R.drawable.checkbox_common_item);
        }

        public void setData(ApartmentDTO bean) {
            mBean = bean;

            // On a null bean the cell keeps whatever a recycled view last showed.
            if (null == mBean) {
                return;
            }

            tvText.setText(mBean.getApartmentName());

            // Level 1 only for a positive status. For example, status 2 gives 1, while 0, a
            // negative value or null gives 0.
            ivFlag.setImageLevel(bean.getLivingStatus() != null && bean.getLivingStatus() > 0 ? 1 : 0);

            checkBox.setChecked(selectedList.contains(mBean));
        }
    }
}
