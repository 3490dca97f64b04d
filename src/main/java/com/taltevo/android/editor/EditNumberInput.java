/*
 * A numeric form field whose value can also be computed from a formula over other fields. A
 * Calculator built from mKey and the static DataPoolHelper link the fields: addToPool hands this
 * field to DataPoolHelper.putData under a name, every text change calls notifyChange, and
 * reCalculator(key) recomputes only for keys listed by the subscription that setDefaultValue sets
 * up. setText rounds to two decimals and strips trailing zeros. The view is built once in getView,
 * and validation, drafts and visibility work on that cached view.
 */
package com.taltevo.android.editor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.editor.helper.Calculator;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.tools.ValidatorUtil;

import java.math.BigDecimal;
import java.util.List;

public class EditNumberInput extends EditView implements TextWatcher, View.OnFocusChangeListener {

    private View mView;
    private TextView mTvTitle;
    private android.widget.EditText mEditText;
    public String mTitle;
    public String mContent;
    public String mHint;
    public boolean mIsRequire;
    private String mKey;
    /**
     * Stays empty until setDefaultValue; setPosition rewrites the formula from this source text.
     */
    private String mSourceFormula = "";
    private String mFormula;
    /**
     * -1 means no position set; setDefaultValue re-applies the position only when it is not -1.
     */
    private int mPosition = -1;
    private Calculator mCalculator;
    private List<String> mSubscribeList;
    private String mTag;
    private String mTagName;
    private String mParentTagName;

    public EditNumberInput(int id, String tag, String tagName, String title, String hint, String content, boolean isRequire, String key) {
        super(tagName);
        this.id = id;
        mTag = tag;
        mTagName = tagName;
        mTitle = title;
        mContent = content;
        mHint = hint;
        mIsRequire = isRequire;
        mKey = key;
        mCalculator = new Calculator(mKey);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup mRootView) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_number_input, mRootView, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mEditText = (android.widget.EditText) mView.findViewById(R.id.et_edit_text_content);

            mTvTitle.setText(mTitle);
            if (!TextUtils.isEmpty(mContent)) {
                mEditText.setText(mContent);
            }

            if (!TextUtils.isEmpty(mHint)) {
                mEditText.setHint(mHint);
            }

            mEditText.addTextChangedListener(this);
            mEditText.setOnFocusChangeListener(this);

            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }

        return mView;
    }


    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) {
            mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getString() {
        // Unlike the date field, the text is trimmed here.
        return mEditText != null ? mEditText.getText().toString().trim() : "";
    }

    @Override
    public boolean checkValid() {
        boolean isValid = true;
        if (mIsRequire) {
            String tipTitle = mTvTitle.getText().toString();
            String content = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastManager.showToastShort(TaltevoApp.getContext(), tipTitle + "必填");
                isValid = false;
            }

        }
        return isValid;
    }

    public boolean isEmpty() {
        // A hidden field counts as empty; so does one with blank text or one that cannot take
        // focus.
        if (mView.getVisibility() != View.VISIBLE) return true;

        return Utils.isNullString(mEditText.getText().toString()) || !getEditText().isFocusable() || !getEditText().isFocusableInTouchMode();

    }

    public android.widget.EditText getEditText() {
        return mEditText;
    }

    @Override
    public void useDraft(String draftKey, SparseArray<String> draft) {
        if (mEditText != null && mTagName != null) {
            mEditText.setText(draft.get((draftKey + mTagName).hashCode()));
        }
    }

    @Override
    public void saveDraft(String draftKey, SparseArray<String> draft) {
        if (mEditText != null && mTagName != null) {
            // Stores the raw untrimmed text under the hash of draftKey plus mTagName.
            draft.put((draftKey + mTagName).hashCode(), mEditText.getText().toString());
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
        String value = s.toString();
        // Removes newlines; the setText call re-enters this method, and the second pass finds no
        // newline, so the recursion stops after one extra call.
        if (value.contains("\n")) {
            value = value.replaceAll("\n", "");
            mEditText.setText(value);
            mEditText.setSelection(value.length());
        }

        // Fires on every change, including programmatic ones from setText and the newline strip.
        // The name is parent.tag without the position suffix that addToPool uses.
        DataPoolHelper.notifyChange(mKey, TextUtils.isEmpty(mParentTagName) ? mTagName : mParentTagName + "." + mTagName);
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    public void setText(String content) {
        if (content != null && mEditText != null) {
            // content must parse as a BigDecimal or this throws NumberFormatException. Trace:
            // "2.345" rounds half up to "2.35"; "2.50" gives "2.5"; "10" becomes "10.00", then
            // "10.", then "10".
            String value = new BigDecimal(content).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            value = value.replaceAll("0+?$", "");//去掉多余的0
            value = value.replaceAll("[.]$", "");//如最后一位是.则去掉
            mEditText.setText(value);
            // Moves the cursor to the end of the new text.
            mEditText.setSelection(mEditText.getText().toString().length());
        }
    }

    public void setTextNumLimit(int maxNum) {
        // Limits input to maxNum characters, and the message shown includes maxNum.
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(TaltevoApp.getContext(), mEditText, maxNum, "最多输入" + maxNum + "个字");
    }

    public void setRequire(boolean require) {
        mIsRequire = require;
    }

    public void setDefaultValue(String sourceFormula) {
        // A null or empty formula is ignored and leaves the earlier formula in place.
        if (!TextUtils.isEmpty(sourceFormula)) {
            mSourceFormula = sourceFormula;
            mFormula = mCalculator.formatString(mSourceFormula);
            // Subscriptions come from the formatted formula even when a position later replaces
            // mFormula.
            mSubscribeList = mCalculator.subscribe(mFormula);
            // When a position is set, mFormula is rebuilt from the raw source by setPosition,
            // replacing the formatted one just computed.
            if (mPosition != -1) {
                setPosition(mPosition);
            }
            reCalculator();
        }
    }

    private void reCalculator() {
        // The eval result goes through setText, so it is rounded to two decimals and must be
        // numeric.
        setText(mCalculator.eval(mFormula).toString());
    }

    public void reCalculator(String key) {
        // Recomputes only for subscribed keys; before setDefaultValue the list is null and nothing
        // happens.
        if (mSubscribeList != null && mSubscribeList.contains(key)) {
            reCalculator();
        }
    }

    public void setPosition(int position) {
        mPosition = position;
        // Called before setDefaultValue, this works on the empty source formula; setDefaultValue
        // later calls it again with the real source.
        mFormula = mCalculator.motifyFormulaPosition(mSourceFormula, mPosition);
    }

    public void addToPool(String parentTagName) {
        // Without a parent, the field is registered under its tag name alone; with one, under
        // parent.tag.position, so setPosition should run first or the name ends in -1.
        if (TextUtils.isEmpty(parentTagName))
            DataPoolHelper.putData(mCalculator.getKey(), mTagName, this);
        else {
            mParentTagName = parentTagName;
            DataPoolHelper.putData(mCalculator.getKey(), parentTagName + "." + mTagName + "." + mPosition, this);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Deferred by 10 ms so that moving the cursor to the end runs after this focus
            // callback returns.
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
        // Counts characters of the trimmed title text.
        String str = mTvTitle.getText().toString().trim();
        return str.length();
    }

    @Override
    public void setTitleSize(int emptySize) {
        mTvTitle.setMaxEms(emptySize);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
