/*
 * Lists the apartments of one building as TextView cells, reusing convertView when one is given. A
 * cell's colours depend only on its apartment: a non-null family id gives blue with white text,
 * otherwise light grey with dark grey text.
 */
package com.taltevo.android.contacts.neighbors.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.address.ApartmentDTO;

import java.util.List;

/** The apartments of a building, one cell each; apartments where a family lives are drawn dark. */
public class NeighborAptsAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Kept by reference; changes to the list show only after notifyDataSetChanged.
     */
    private final List<ApartmentDTO> mList;

    public NeighborAptsAdapter(Context context, List<ApartmentDTO> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ApartmentDTO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView == null ? new TextView(mContext) : (TextView) convertView;
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(8, 24, 8, 24);
        ApartmentDTO apartment = getItem(position);
        cell.setText(apartment.getApartmentName());
        // Only the presence of a family id counts here; its value is not checked.
        boolean living = apartment.getFamilyId() != null;
        cell.setBackgroundColor(living ? Color.rgb(0x3a, 0x7b, 0xd5) : Color.rgb(0xee, 0xee, 0xee));
        cell.setTextColor(living ? Color.WHITE : Color.DKGRAY);
        return cell;
    }
}
