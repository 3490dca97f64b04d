/*
 * Provides a single text field with a title, used as one row of an editor form. The constructor
 * stores the title, hint, initial content and input type, and getView inflates the row once and
 * applies them, registering this object as both text watcher and focus listener on the field.
 * afterTextChanged strips every newline that is typed or pasted, so the value holds no line breaks
 * even when the field wraps on screen. The validation, emptiness and draft methods read the live
 * EditText, so getView must be called before them. Drafts are stored in a SparseArray, keyed by
 * the hash of the module name plus the tag name.
 */
package com.taltevo.android.editor;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.tools.ValidatorUtil;

/**
 * 文本输入框
 */
public class EditTextInput extends EditView implements TextWatcher, View.OnFocusChangeListener {

    private String tag;

    private String tagName;
    public String mTitle;
    public String mContent;
    public String mHint;
    /**
     * Input type applied in getView; -1 keeps the input type set in the layout.
     */
    public int inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    public boolean mIsRequire;

    private View mView;
    private TextView mTvTitle;
    private EditText mEditText;

    public EditTextInput(int id, String tag, String tagName, String title, String hint, String content, int inputType, boolean isRequire) {
        super(tagName);
        this.id = id;
        this.tag = tag;
        this.tagName = tagName;
        this.mTitle = title;
        this.mContent = content;
        this.mHint = hint;
        this.inputType = inputType;
        this.mIsRequire = isRequire;
    }

    public EditTextInput(int id, String tag, String tagName, String title, String hint, String content, boolean isRequire) {
        // Passes -1 as the input type, so getView keeps the field's input type and line settings
        // from the layout.
        this(id, tag, tagName, title, hint, content, -1, isRequire);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if(mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_text_input, parent, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mEditText = (EditText) mView.findViewById(R.id.et_edit_text_content);

            mTvTitle.setText(mTitle);
            // Empty content or hint leaves the layout's defaults in place.
            if (!TextUtils.isEmpty(mContent)) {
                mEditText.setText(mContent);
            }

            if (!TextUtils.isEmpty(mHint)) {
                mEditText.setHint(mHint);
            }

            mEditText.addTextChangedListener(this);
            mEditText.setOnFocusChangeListener(this);
            // With an explicit input type, single-line mode and horizontal scrolling are turned
            // off, so long text wraps instead of scrolling sideways.
            if (-1 != this.inputType) {
                mEditText.setInputType(this.inputType);
                // 多行输入框
                mEditText.setSingleLine(false);
                mEditText.setHorizontallyScrolling(false);
            }
            // Applies the visibility recorded before inflation; setVisibility handles any later
            // change.
            mView.setVisibility(this.visibility?View.VISIBLE:View.GONE);
        }
        return mView;
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if(mView != null){
            mView.setVisibility(this.visibility?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public String getString() {
        return mEditText != null?mEditText.getText().toString():"";
    }

    @Override
    public boolean checkValid() {
        boolean isValid = true;
        // Input made only of whitespace counts as missing; the toast names the field by its title,
        // followed by the required marker.
        if(mIsRequire && TextUtils.isEmpty(mEditText.getText().toString().trim())){
            isValid = false;
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText()+"必填");
        }
        return isValid;
    }

    @Override
    public boolean isEmpty() {
        // Counts as empty when the row is hidden, blank by Utils.isNullString, or not focusable in
        // either mode, so a hidden or locked field is treated as having no value.
        return mView.getVisibility() != View.VISIBLE || Utils.isNullString(mEditText.getText().toString()) ||!getEditText().isFocusable() || !getEditText().isFocusableInTouchMode();
    }

    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public void useDraft(String moduleName, SparseArray<String> drafts){
        if(mEditText != null){
            if (tagName != null) {
                // The key is the module name followed by the tag name, hashed to an int; module
                // "m" and tag "t" hash "mt". If no entry exists, get returns null and
                // setText(null) clears the field.
                String key = moduleName+tagName;
                int hash = key.hashCode();
                String value = drafts.get(hash);
                mEditText.setText(value);
            }
        }
    }

    @Override
    public void saveDraft(String moduleName, SparseArray<String> sparseArray) {
        if(mEditText != null){
            if (tagName != null) {
                String key = moduleName+tagName;
                // Uses the same key as useDraft, so a saved draft restores into the same field.
                sparseArray.put(key.hashCode(), mEditText.getText().toString());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // setText inside afterTextChanged calls this watcher again, and that second pass finds no
        // newline and stops. setText also moves the cursor, so the next line puts it back at the
        // end.
        if (text.contains("\n")) {
            text = text.replaceAll("\n", "");
            mEditText.setText(text);
            mEditText.setSelection(text.length());
        }
    }

    public String getTag() {
        return tag;
    }

    public void setText(String text) {
        // Null or blank text, or a field not yet inflated, leaves the field as it is.
        if(Utils.isNullString(text) || mEditText == null){
            return;
        }
        mEditText.setText(text);
        mEditText.setSelection(text.length());
    }

    public void setTextNumLimit(int num) {
        // Must run after getView, since it attaches the limit to the live field; the warning
        // message contains num.
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(TaltevoApp.getContext(), mEditText, num, "最多输入" + num + "个字");
    }

    public void setRequire(boolean isRequire) {
        this.mIsRequire = isRequire;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The 10 ms delay lets focus handling finish before the selection is set, so the
            // cursor ends up after the last character.
            mEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEditText.setSelection(mEditText.getText().toString().length());
                }
            }, 10);
        }
    }

    @Override
    public int getTitleSize() {
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int size) {
        mTvTitle.setMaxEms(size);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
