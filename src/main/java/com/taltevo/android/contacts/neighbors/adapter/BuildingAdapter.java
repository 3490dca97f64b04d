/*
 * Feeds building cells to a list or grid as plain TextViews, reusing the view passed back for
 * recycling. The selection is a building name set through setSelectedBuildingNum. Each getView
 * compares the cell's name to it and paints the match blue with white text, and the others light
 * grey.
 */
package com.taltevo.android.contacts.neighbors.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.address.BuildingDTO;

import java.util.List;

/** The buildings of a community, one cell each; the current building is marked. */
public class BuildingAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<BuildingDTO> mList;
    /**
     * Compared with building names by equals; null selects nothing. Cells already shown only
     * redraw after notifyDataSetChanged.
     */
    private String mSelectedBuildingNum;

    public BuildingAdapter(Context context, List<BuildingDTO> list) {
        mContext = context;
        mList = list;
    }

    public void setSelectedBuildingNum(String buildingNum) {
        mSelectedBuildingNum = buildingNum;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public BuildingDTO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its old text and colours, so every property is set again below.
        TextView cell = convertView == null ? new TextView(mContext) : (TextView) convertView;
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(8, 24, 8, 24);
        String name = getItem(position).getBuildingName();
        boolean selected = name != null && name.equals(mSelectedBuildingNum);
        cell.setText(name);
        cell.setSelected(selected);
        cell.setBackgroundColor(selected ? Color.rgb(0x3a, 0x7b, 0xd5) : Color.rgb(0xee, 0xee, 0xee));
        cell.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        return cell;
    }
}
