/*
 * Builds a contact list in code: a ListView with an index bar laid over its right edge, both in
 * one FrameLayout that getView returns. setData flattens a map of sections into mRows, optionally
 * putting each section key before its contacts as a header row. It also adds one index label per
 * section, which scrolls the list to where that section starts. The inner adapter draws header
 * rows as grey TextViews and contact rows from list_item_contact. Only contact rows are enabled
 * and reach OnItemListener, and sections appear in the map's iteration order.
 */
package com.taltevo.android.contacts.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A contact list by index sections (a header row per section, when enabled) with an index bar that
 * jumps to a section. ENTERPRISECONTACT_WITH_CALL rows carry a button that dials the contact.
 */
public class ContactWidget {

    /**
     * The click and long-click callbacks get the list position, which counts header rows, together
     * with the adapter's item id.
     */
    public interface OnItemListener {
        void onItemCheck(int index, Contact contact, boolean isCheck);

        void onItemClick(int index, long itemId, Contact contact);

        void onItemLongClick(int index, long itemId, Contact contact);
    }

    private final Context mContext;
    private final ContactViewType mType;
    private final FrameLayout mRoot;
    private final ListView mListView;
    private final LinearLayout mIndexBar;
    private final Adapter mAdapter = new Adapter();
    /** Rows: a String is a section header, a Contact a contact. */
    private final List<Object> mRows = new ArrayList<>();
    /**
     * Read only inside setData, so a change takes effect at the next setData call.
     */
    private boolean mSectionHeaderEnable = true;
    /**
     * Counts contacts only, not headers, so it can differ from the adapter's row count.
     */
    private int mCount;
    private OnItemListener mOnItemListener;

    public ContactWidget(Context context, ContactViewType type) {
        mContext = context;
        mType = type;
        mRoot = new FrameLayout(context);
        mListView = new ListView(context);
        mRoot.addView(mListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout stacks its children in order, so the index bar sits on top of the list at
        // the right edge, centred vertically.
        mRoot.addView(mIndexBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Asking the list rather than mRows keeps positions right once a footer wraps the
                // adapter. Header rows are not Contacts and are ignored.
                Object row = parent.getItemAtPosition(position);
                if (mOnItemListener != null && row instanceof Contact) {
                    mOnItemListener.onItemClick(position, id, (Contact) row);
                }
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = parent.getItemAtPosition(position);
                if (mOnItemListener != null && row instanceof Contact) {
                    mOnItemListener.onItemLongClick(position, id, (Contact) row);
                    return true;
                }
                // Returning false for non-contact rows lets the long press fall through to the
                // default handling.
                return false;
            }
        });
    }

    public View getView() {
        return mRoot;
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    public void setIndexBarVisibility(boolean visible) {
        mIndexBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSectionHeaderEnable(boolean enable) {
        mSectionHeaderEnable = enable;
    }

    public void addFooter(View footer) {
        // The footer is added with null data and is not selectable, so it never reaches the item
        // listeners.
        mListView.addFooterView(footer, null, false);
    }

    /** The number of contacts shown. */
    public int getCount() {
        return mCount;
    }

    public void setData(Map<String, List<Contact>> data) {
        mRows.clear();
        mIndexBar.removeAllViews();
        mCount = 0;
        for (Map.Entry<String, List<Contact>> section : data.entrySet()) {
            // Captured before this section's rows are added, so it is the header's position, or
            // the first contact's when headers are off. Example: with headers on, section A with 2
            // contacts and section B with 3 put A's header at 0 and B's at 3.
            final int first = mRows.size();
            if (mSectionHeaderEnable) {
                mRows.add(section.getKey());
            }
            mRows.addAll(section.getValue());
            mCount += section.getValue().size();
            TextView index = new TextView(mContext);
            index.setText(section.getKey());
            index.setPadding(12, 2, 12, 2);
            index.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListView.setSelection(first);
                }
            });
            mIndexBar.addView(index);
        }
        // The old index labels were removed above, so the bar matches the new sections.
        mAdapter.notifyDataSetChanged();
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Header rows and contacts without an id both get -1, so item ids are not unique.
            Object row = mRows.get(position);
            return row instanceof Contact && ((Contact) row).getId() != null ? ((Contact) row).getId() : -1;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types, so the list never hands a header TextView to a contact row or the
            // reverse. The value matches what getItemViewType returns.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position) instanceof Contact ? 1 : 0;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header rows cannot be clicked or selected.
            return mRows.get(position) instanceof Contact;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = mRows.get(position);
            if (!(row instanceof Contact)) {
                // Recycled views come from the same view type, so convertView is a header TextView
                // here.
                TextView header = convertView == null ? new TextView(mContext) : (TextView) convertView;
                header.setBackgroundColor(Color.LTGRAY);
                header.setPadding(24, 4, 24, 4);
                header.setText((String) row);
                return header;
            }
            if (convertView == null) {
                // Inflated without a parent, so the layout params of the XML root are not applied.
                convertView = View.inflate(mContext, R.layout.list_item_contact, null);
            }
            final Contact contact = (Contact) row;
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(contact.getName());
            ((TextView) convertView.findViewById(R.id.tv_phone)).setText(contact.getPhone());
            View call = convertView.findViewById(R.id.btn_call);
            // The button shows only for ENTERPRISECONTACT_WITH_CALL and only when the phone is
            // non-empty.
            boolean canCall = mType == ContactViewType.ENTERPRISECONTACT_WITH_CALL && contact.getPhone() != null && !contact.getPhone().isEmpty();
            call.setVisibility(canCall ? View.VISIBLE : View.GONE);
            // The listener is set on every bind, replacing the one left from the contact a
            // recycled view showed before.
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.getPhone())));
                }
            });
            return convertView;
        }
    }
}
