/*
 * Shows a list of car series, one row per ParkingCarSerieDTO, with the series name as its only
 * text. getView reuses or inflates list_item_brand_category and reaches its label through a
 * ViewHolder cached in the view tag.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.parking.ParkingCarSerieDTO;

import java.util.ArrayList;
import java.util.List;

public class BrandCategoryAdapter extends BaseAdapter {

    private List<ParkingCarSerieDTO> carSeries = new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy; getItemId simply returns the position.
     */
    public BrandCategoryAdapter(List<ParkingCarSerieDTO> carSeries){
        this.carSeries = carSeries;
    }

    @Override
    public int getCount() {
        return carSeries.size();
    }

    @Override
    public Object getItem(int position) {
        return carSeries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if(convertView != null){
            view = convertView;
        }else{
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_brand_category, parent, false);
        }
        ViewHolder holder = getHolder(view);
        ParkingCarSerieDTO serie = carSeries.get(position);
        // A null or empty name returns before setText, so the label is left as the view already
        // had it.
        if(TextUtils.isEmpty(serie.getName()))
            return view;
        holder.categoryName.setText(serie.getName());
        return view;
    }

    /**
     * The first call on a fresh view builds the holder and stores it as the tag; later calls on a
     * recycled view reuse it.
     */
    private ViewHolder getHolder(View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder != null) {
            // view已经创建好，根本不需要初始化
        } else {
            // view还没有创建，需要初始化。
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    static class ViewHolder {

        TextView categoryName;

        private ViewHolder(View rootView) {
            categoryName = (TextView) rootView.findViewById(R.id.category_name);
        }
    }
}
