/*
 * Shows a value chosen on another screen. A tap calls the listener set by setOnClickListener,
 * which starts that screen. onActivityResult then reads the answer back: either a place under the
 * map key or a tag under the tag-name key, each writing its text into the content view. getString
 * returns whatever that view shows, while getAddress, getTagId and getTags return the parsed
 * values.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.LocateByMapActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.category.ActivityTagChoosenFragment;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Form row that opens another screen to choose its value (a place, tags, a scope) and shows the
 * choice that screen answers.
 */
public class EditSubMenu extends EditView {

    public interface onClickListener {
        void onClick();
    }

    private View mView;
    private TextView mTvContent;
    private final String mTitle;
    private final String mHint;
    private onClickListener mListener;
    private Address mAddress;
    private Long mTagId;
    /**
     * Set together with mTagId from one result; null until a tag result arrives.
     */
    private String mTags;

    public EditSubMenu(int id, String tagName, String title, String hint) {
        super(tagName);
        this.id = id;
        mTitle = title;
        mHint = hint;
    }

    public void setOnClickListener(onClickListener listener) {
        mListener = listener;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_sub_menu, parent, false);
            ((TextView) mView.findViewById(R.id.tv_title)).setText(mTitle);
            mTvContent = (TextView) mView.findViewById(R.id.tv_edit_text_content);
            mTvContent.setHint(mHint);
            mView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Without a listener, a tap does nothing.
                    if (mListener != null) {
                        mListener.onClick();
                    }
                }
            });
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return mView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any OK result that carries data is inspected.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Both extras are checked in turn; if one result carried both, the tag text would be the
        // one shown, since it is written last.
        if (data.hasExtra(LocateByMapActivity.KEY_POI_INFO)) {
            mAddress = (Address) data.getSerializableExtra(LocateByMapActivity.KEY_POI_INFO);
            // A null address clears the content view.
            mTvContent.setText(mAddress == null ? null : mAddress.getAddress());
        }
        if (data.hasExtra(ActivityTagChoosenFragment.KEY_TAG_NAME)) {
            // A tag result without an id gives 0.
            mTagId = data.getLongExtra(ActivityTagChoosenFragment.KEY_TAG_ID, 0L);
            mTags = data.getStringExtra(ActivityTagChoosenFragment.KEY_TAG_NAME);
            mTvContent.setText(mTags);
        }
    }

    /** The chosen place; null until one is chosen. */
    public Address getAddress() {
        return mAddress;
    }

    public Long getTagId() {
        return mTagId;
    }

    public String getTags() {
        return mTags;
    }

    @Override
    public String getString() {
        // Empty before the view exists.
        return mTvContent == null ? "" : mTvContent.getText().toString();
    }
}
