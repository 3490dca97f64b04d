/*
 * Creates a multi-line text field on the first getView and reads its text back as the item's
 * value. Until then the value is an empty string, so the item counts as empty.
 */
package com.taltevo.android.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A multi-line text item of an editor form, with a hint.
 */
public class EditText extends EditView {

    private final String mHint;
    private android.widget.EditText mEditText;

    public EditText(int id, String tagName, String hint) {
        super(tagName);
        this.id = id;
        mHint = hint;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (mEditText == null) {
            mEditText = new android.widget.EditText(inflater.getContext());
            mEditText.setHint(mHint);
            // At least three lines, so the field opens as a box rather than a single line.
            mEditText.setMinLines(3);
        }
        return mEditText;
    }

    /**
     * Null until getView has run.
     */
    public android.widget.EditText getEditText() {
        return mEditText;
    }

    @Override
    public String getString() {
        return mEditText != null ? mEditText.getText().toString() : "";
    }

    @Override
    public boolean isEmpty() {
        // Text of only whitespace counts as empty, e.g. "  ".
        return getString().trim().isEmpty();
    }
}
