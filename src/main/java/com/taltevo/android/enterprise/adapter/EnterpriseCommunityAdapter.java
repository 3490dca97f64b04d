/*
 * ListView adapter that shows each CommunityDoc of the given list by its name in a one-line
 * platform row.
 */
package com.taltevo.android.enterprise.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.community.CommunityDoc;

import java.util.List;

/**
 * The communities found by the commercial-community search, one name a row.
 */
public class EnterpriseCommunityAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<CommunityDoc> mList;

    public EnterpriseCommunityAdapter(Context context, List<CommunityDoc> list) {
        mContext = context;
        // The list is held, not copied, so changes to it show up after notifyDataSetChanged.
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CommunityDoc getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay with an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and only its text is replaced.
        if (convertView == null) {
            convertView = View.inflate(mContext, android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return convertView;
    }
}
