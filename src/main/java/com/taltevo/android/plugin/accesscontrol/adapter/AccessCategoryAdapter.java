/*
 * ListView adapter that shows AccessCategory names in the platform single-choice row; setType
 * decides whether each item's select flag drives the check mark. The list is kept by reference,
 * not copied, so changes to it show after notifyDataSetChanged.
 */
package com.taltevo.android.plugin.accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.taltevo.android.plugin.accesscontrol.model.AccessCategory;

import java.util.List;

/**
 * Communities (type 0) or door groups (type 1, the chosen group checked) to pick from.
 */
public class AccessCategoryAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<AccessCategory> mData;
    /**
     * Defaults to 0, so no row is checked until setType(1) is called; any value other than 1
     * behaves like 0.
     */
    private int mType;

    public AccessCategoryAdapter(Context context, List<AccessCategory> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly.
        return mData.size();
    }

    @Override
    public AccessCategory getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the category's own id, so two items sharing an id report the same row id.
        return mData.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = mInflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        CheckedTextView text = (CheckedTextView) convertView;
        text.setText(mData.get(position).getName());
        // The check state is set on every bind, recycled rows included, so an earlier item's check
        // never carries over. Example: with type 0, an item whose select is true still shows
        // unchecked.
        text.setChecked(mType == 1 && mData.get(position).isSelect());
        return convertView;
    }
}
