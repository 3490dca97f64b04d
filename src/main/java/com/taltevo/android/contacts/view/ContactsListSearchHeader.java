/*
 * Builds and manages the search bar header at the top of a contacts list. getView inflates the
 * layout once and wires a click on the container to the listener. The listener is read at click
 * time, so it can be set before or after inflation. The hint and visibility methods use views
 * created in getView, so getView must run first.
 */
package com.taltevo.android.contacts.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class ContactsListSearchHeader {
    private static final String TAG = ContactsListSearchHeader.class.getSimpleName();
    private Context mContext;
    private View mView;
    private LinearLayout mLlSearchContainer;
    private TextView mTvSearchStart;
    private OnSearchBarClickListener mOnSearchBarClickListener;

    public ContactsListSearchHeader(Context context) {
        super();
        this.mContext = context;
    }

    public View getView() {
        // Later calls return the cached view. The layout is inflated without a parent.
        if (null == mView) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.list_header_contacts_search, null);
            mLlSearchContainer = (LinearLayout) mView.findViewById(R.id.linear_search_container);
            mTvSearchStart = (TextView) mView.findViewById(R.id.tv_search);
            mLlSearchContainer.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View mv) {
                    if (null != mOnSearchBarClickListener) {
                        mOnSearchBarClickListener.onSearchBarClick(mv);
                    }
                }
            });
        }
        return mView;
    }

    public void setSearchHint(String searchHint) {
        mTvSearchStart.setHint(searchHint);
    }

    public void hide() {
        // Only the container is toggled, not the whole header view; after hide, isShow reports
        // false because the container is GONE.
        mLlSearchContainer.setVisibility(View.GONE);
    }

    public void show() {
        mLlSearchContainer.setVisibility(View.VISIBLE);
    }

    public boolean isShow() {
        return mLlSearchContainer.getVisibility() == View.VISIBLE;
    }

    public void setOnSearchBarClickListener(OnSearchBarClickListener searchBarClickListener) {
        // Passing null makes clicks do nothing, because the click handler checks for null.
        mOnSearchBarClickListener = searchBarClickListener;
    }

    public static interface OnSearchBarClickListener {
        void onSearchBarClick(View v);
    }
}
