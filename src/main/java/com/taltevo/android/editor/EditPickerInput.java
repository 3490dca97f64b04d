/*
 * Holds a single choice as the text of its content view. A tap opens a list dialog of the strings
 * from setDataList, and picking one writes it straight into that view. getString reads the value
 * back from there, so the shown text is the value. The dialog is kept in mDialog so callers can
 * ask whether it is showing and dismiss it.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Form row whose value is one choice out of a list, picked from a dialog.
 */
public class EditPickerInput extends EditView {
    private final Activity mActivity;
    private final String mTag;
    private final String mTitle;
    private final String mHint;
    private final String mContent;
    private boolean mIsRequire;
    /**
     * Never null: setDataList turns null into an empty list, and with an empty list a tap does
     * nothing.
     */
    private List<String> mDataList = new ArrayList<>();
    private View mView;
    private TextView mTvTitle;
    private TextView mTvContent;
    private AlertDialog mDialog;

    public EditPickerInput(Activity activity, int id, String tag, String tagName, String title, String hint, String content, boolean isRequire) {
        super(tagName);
        this.id = id;
        mActivity = activity;
        mTag = tag;
        mTitle = title;
        mHint = hint;
        mContent = content;
        mIsRequire = isRequire;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_picker_input, parent, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_content);
            mTvTitle.setText(mTitle);
            mTvContent.setHint(mHint);
            // Initial content is applied only when the view is built; later values go through
            // setText.
            if (!TextUtils.isEmpty(mContent)) mTvContent.setText(mContent);
            mView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    show();
                }
            });
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return mView;
    }

    private void show() {
        if (mDataList.isEmpty()) return;
        final String[] items = mDataList.toArray(new String[0]);
        // Built on the activity given to the constructor, not on the view's context; each tap
        // creates a new dialog and replaces mDialog.
        mDialog = new AlertDialog.Builder(mActivity).setTitle(mTitle).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTvContent.setText(items[which]);
            }
        }).show();
    }

    public boolean isShow() {
        return mDialog != null && mDialog.isShowing();
    }

    public void hide() {
        if (mDialog != null) mDialog.dismiss();
    }

    public void setDataList(List<String> dataList) {
        mDataList = dataList == null ? new ArrayList<String>() : dataList;
    }

    /**
     * Does nothing until getView has built the content view, and a null text never clears it.
     */
    public void setText(String text) {
        if (text != null && mTvContent != null) mTvContent.setText(text);
    }

    public TextView getContentView() {
        return mTvContent;
    }

    public String getTag() {
        return mTag;
    }

    public void setRequire(boolean require) {
        mIsRequire = require;
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getString() {
        // Empty before the view exists.
        return mTvContent != null ? mTvContent.getText().toString() : "";
    }

    @Override
    public boolean checkValid() {
        // Checked whether or not the row is shown, and text made only of spaces counts as missing;
        // the title view is read, so getView must have run.
        if (mIsRequire && TextUtils.isEmpty(getString().trim())) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "必填");
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Hidden rows count as empty; a shown row is empty only when it has no text at all, so
        // spaces count as content here.
        return !visibility || TextUtils.isEmpty(getString());
    }

    @Override
    public int getTitleSize() {
        // Number of characters in the trimmed title; needs getView to have run.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int size) {
        // Limits the title to size ems and ends it with an ellipsis when it is longer.
        mTvTitle.setMaxEms(size);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
