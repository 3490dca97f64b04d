/*
 * Lists AddressCheck rows from earlier tasks in the item_choose layout. Each row shows its address
 * text, with a check mark only on rows whose chosen flag is set, and the arrow and count views are
 * always hidden. The list is held by reference, so flag changes made by callers show on the next
 * redraw.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.propertyrepairflow.model.AddressCheck;

import java.util.List;

/**
 * Addresses used in earlier tasks, with a check mark on the chosen one.
 */
public class HistoryAddressAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports no rows.
     */
    private final List<AddressCheck> mData;

    public HistoryAddressAdapter(List<AddressCheck> list) {
        mData = list;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public AddressCheck getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row or inflates one from the parent's context.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose, parent, false);
        AddressCheck check = getItem(position);
        ((TextView) view.findViewById(R.id.tv_category)).setText(check.getAddress() == null ? "" : check.getAddress());
        // GONE rather than INVISIBLE, so unchosen rows carry no blank space.
        view.findViewById(R.id.img_checked).setVisibility(check.isChoosen() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.img_arrow).setVisibility(View.GONE);
        view.findViewById(R.id.tv_num).setVisibility(View.GONE);
        return view;
    }
}
