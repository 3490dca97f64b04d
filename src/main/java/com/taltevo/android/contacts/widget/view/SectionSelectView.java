/*
 * Lays out one ListView per SectionList, side by side with equal widths, and rebuilds them from
 * scratch on each updateUI. A tap stores the position in that section's currentSelectedPosition.
 * It then calls the listener with the tapped item and the first item of the next level, or null
 * when there is no next level or it is empty. The listener swaps in new sections and calls
 * updateUI again. The expand flag is only stored here and does not affect the layout.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.contacts.widget.module.SectionList;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down of levels side by side (a department tree): each level lists its entries with the
 * chosen one checked; tapping an entry reports it to the listener, which rebuilds the levels.
 */
public class SectionSelectView {

    public interface RefreshSectionListener<T> {
        void refresh(T currItem, T nextItem);
    }

    private final Context mContext;
    private final LinearLayout mLevels;
    private final List<SectionList> mSections = new ArrayList<>();
    /**
     * A raw type, so refresh takes Objects; the unchecked call is suppressed in the click handler.
     */
    private RefreshSectionListener mListener;
    private boolean mExpand;

    public SectionSelectView(Context context) {
        mContext = context;
        mLevels = new LinearLayout(context);
        mLevels.setOrientation(LinearLayout.HORIZONTAL);
        mLevels.setBackgroundColor(Color.WHITE);
    }

    public void setRefreshSectionListener(RefreshSectionListener listener) {
        mListener = listener;
    }

    public View getRecyclerView() {
        return mLevels;
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void expand() {
        mExpand = true;
    }

    public void collapse() {
        mExpand = false;
    }

    public void clear() {
        mSections.clear();
    }

    /**
     * Sections show in the order they are added. updateUI must be called to draw them.
     */
    public void addSectionList(SectionList sectionList) {
        mSections.add(sectionList);
    }

    /**
     * Returns the SectionList at that level, not one of its entries.
     */
    public Object getItem(int position) {
        return mSections.get(position);
    }

    public void updateUI() {
        mLevels.removeAllViews();
        for (final SectionList section : mSections) {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < section.getCount(); i++) {
                names.add(section.getName(i));
            }
            final ListView level = new ListView(mContext);
            level.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            level.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, names));
            // An out-of-range position, such as -1 or one past the end, leaves every row
            // unchecked.
            if (section.currentSelectedPosition >= 0 && section.currentSelectedPosition < names.size()) {
                level.setItemChecked(section.currentSelectedPosition, true);
            }
            level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    section.currentSelectedPosition = position;
                    if (mListener != null) {
                        // The level is looked up with indexOf at tap time, so the next level is
                        // read from mSections as it stands then.
                        int next = mSections.indexOf(section) + 1;
                        SectionList nextSection = next < mSections.size() ? mSections.get(next) : null;
                        mListener.refresh(section.getItem(position), nextSection == null || nextSection.getCount() == 0 ? null : nextSection.getItem(0));
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly between the levels.
            mLevels.addView(level, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }
}
