/*
 * Feeds a pinned-section brand list from a flat list of Item rows, where type 0 marks a section
 * header and type 1 a brand entry. getView inflates or reuses a layout for each type and caches
 * its child views in a holder kept as the view tag. The list pins type-0 rows, and the
 * SectionIndexer methods map positions to and from the first character of each row's text.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.vendor.modual.park.model.Item;

import java.util.ArrayList;

public class BrandAdapter extends ArrayAdapter implements PinnedSectionListView.PinnedSectionListAdapter,
        SectionIndexer{

    private ArrayList<Item> items = new ArrayList<Item>();
    private LayoutInflater mInflater;
    private final static int VIEW_TYPE_COUNT = 2;

    /**
     * The super call passes no objects, so ArrayAdapter's own list stays empty; getCount and
     * getItem are overridden to read items instead, which is the caller's list itself, not a copy.
     */
    public BrandAdapter(Context context, int id, ArrayList<Item> items) {
        super(context,id);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
        View view = convertView;
        // Because two view types are reported, the list only passes back a convertView of the same
        // type, so the tag cast in the matching holder lookup holds.
        int viewTypeId = getItemViewType(position);
        Item item = getItem(position);
        switch (viewTypeId) {
            case 0:
                // section header row
                if (convertView != null) {
                    view = convertView;
                } else {
                    view = mInflater.inflate(R.layout.simple_list_item_text_header, parent, false);
                }
                GroupViewHolder groupholder = getGroupHolder(view);
                groupholder.textView.setText(item.text);
                break;
            case 1:
                // brand row
                if (convertView != null) {
                    view = convertView;
                } else {
                    view = mInflater.inflate(R.layout.simple_list_item_text1, parent, false);
                }
                ChildViewHolder childHolder = getChildHolder(view);
                childHolder.textView.setText(item.text);
                // A brand row hides its divider when the next row is a header: for types
                // [0,1,1,0], position 1 shows it and position 2 hides it.
                if (position + 1 >= getCount()) { //getCount returns always the total number of views
                    //last position
                } else if (getItemViewType(position + 1) == 0) {
                    childHolder.divider.setVisibility(View.GONE);
                } else {
                    childHolder.divider.setVisibility(View.VISIBLE);
                }
                break;
        }
        return view;
    }


    /**
     * Creates the holder once per inflated view and stores it as the tag, so findViewById runs
     * only on first use.
     */
    private GroupViewHolder getGroupHolder(View convertView) {
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        if (holder != null) {
            // view已经创建好，根本不需要初始化
        } else {
            // view还没有创建，需要初始化。
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private ChildViewHolder getChildHolder(View convertView) {
        ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
        if (holder != null) {
            // view已经创建好，根本不需要初始化
        } else {
            // view还没有创建，需要初始化。
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Nullable
    @Override
    public Item getItem(int position){
        return items.get(position);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows stay pinned while scrolling.
        return viewType == 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans for the first row whose text starts with the char whose code is sectionIndex; for
        // example, 66 finds the first row starting with 'B', and no match gives -1.
        int count = getCount();
        for(int i=0;i<count;i++)
        {
            String section=items.get(i).text;
            if(section.charAt(0) == sectionIndex){
                return  i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // This is the inverse mapping: the section is the char code of the text's first character,
        // so a row "BMW" gives 66.
        return items.get(position).text.charAt(0);
    }

    static class ChildViewHolder {
        TextView textView;
        View divider;

        private ChildViewHolder(View rootView) {
            textView = (TextView) rootView.findViewById(android.R.id.text1);
            divider = rootView.findViewById(R.id.divider);
        }
    }

    static class GroupViewHolder {
        TextView textView;

        private GroupViewHolder(View rootView) {
            textView = (TextView) rootView.findViewById(android.R.id.text1);
        }
    }
}
