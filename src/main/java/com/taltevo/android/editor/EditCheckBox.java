/*
 * Builds a check-box form row on the first getView and reports its state as "true" or "false".
 * Until the row exists, the checked state and visibility come from the values kept in the object.
 */
package com.taltevo.android.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.taltevo.android.R;

/**
 * Form row with a check box (a yes/no option).
 */
public class EditCheckBox extends EditView {

    private View mView;
    private CheckBox mCheckBox;
    private final String mTitle;
    private boolean mChecked;

    public EditCheckBox(int id, String tagName, String title, boolean checked) {
        super(tagName);
        this.id = id;
        mTitle = title;
        mChecked = checked;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates only once; later calls return the same row, so what the user ticked is kept.
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_check_box, parent, false);
            mCheckBox = (CheckBox) mView.findViewById(R.id.cb_content);
            mCheckBox.setText(mTitle);
            mCheckBox.setChecked(mChecked);
            // Applies a visibility that was set before the row existed.
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return mView;
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        // The row may not exist yet; in that case getView applies the flag when it inflates the
        // row.
        if (mView != null) mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public boolean isChecked() {
        // Before inflation the constructor's value answers; after it, the live check box does.
        return mCheckBox != null ? mCheckBox.isChecked() : mChecked;
    }

    @Override
    public String getString() {
        return String.valueOf(isChecked());
    }
}
