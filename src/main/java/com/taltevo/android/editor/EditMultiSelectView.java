/*
 * Keeps a multi-choice answer as an ordered list of chosen strings and shows it joined by commas.
 * Options come from setGeneralFormMultiSelectDTO. A tap on the row opens a checkbox dialog built
 * from the options and the current choices; confirming replaces the choices with the checked
 * items, in option order. Initial content from the constructor goes through setSelectedValue when
 * the view is built, so it is filtered against whatever options were set by then.
 */
package com.taltevo.android.editor;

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
import com.taltevo.rest.general_approval.GeneralFormMultiSelectDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Form row whose value is any number of choices out of a list, picked in a dialog; the value is
 * the chosen items joined by ",", in list order.
 */
public class EditMultiSelectView extends EditView {
    private final String mTag;
    private final String mTitle;
    private final String mHint;
    private final String mContent;
    private boolean mRequire;
    private boolean mEditable = true;
    private List<String> mOptions = new ArrayList<>();
    /**
     * Final, so the dialog callbacks and getString always work on the same list object; it is
     * cleared and refilled rather than replaced.
     */
    private final List<String> mSelected = new ArrayList<>();
    private View mView;
    private TextView mTvTitle;
    private TextView mTvContent;

    public EditMultiSelectView(int id, String tag, String tagName, String title, String hint, String content, boolean require) {
        super(tagName);
        this.id = id;
        mTag = tag;
        mTitle = title;
        mHint = hint;
        mContent = content;
        mRequire = require;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_picker_input, parent, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_content);
            mTvTitle.setText(mTitle);
            mTvContent.setHint(mHint);
            if (!TextUtils.isEmpty(mContent)) setSelectedValue(mContent);
            mView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // No dialog opens when editing is off or there are no options to show.
                    if (mEditable && !mOptions.isEmpty()) show(v);
                }
            });
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return mView;
    }

    private void show(View v) {
        final String[] items = mOptions.toArray(new String[0]);
        // Working copy of the checks; cancelling the dialog discards it and leaves mSelected
        // unchanged.
        final boolean[] checked = new boolean[items.length];
        for (int i = 0; i < items.length; i++) checked[i] = mSelected.contains(items[i]);
        new AlertDialog.Builder(v.getContext()).setTitle(mTitle)
                .setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSelected.clear();
                        // The selection is rebuilt in option order, not tap order; for example,
                        // options [a, b, c] with c and then a checked give "a,c".
                        for (int i = 0; i < items.length; i++) if (checked[i]) mSelected.add(items[i]);
                        mTvContent.setText(TextUtils.join(",", mSelected));
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    public void setGeneralFormMultiSelectDTO(GeneralFormMultiSelectDTO dto) {
        // A missing DTO or a missing value list becomes an empty list, which keeps the dialog from
        // opening.
        mOptions = dto == null || dto.getSelectValue() == null ? new ArrayList<String>() : dto.getSelectValue();
    }

    /** Selects the listed choices ("a,b"), in option order; unknown ones are dropped once options are known. */
    public void setSelectedValue(String value) {
        mSelected.clear();
        // The value is split on commas without trimming, so "a, b" yields "a" and " b", and the
        // second piece will not match an option "b".
        List<String> chosen = Arrays.asList(value.split(","));
        // With no options yet, every piece is kept as given, including duplicates; otherwise each
        // option is kept once if it appears, so options [a, b, c] with "c,a,x" give [a, c].
        if (mOptions.isEmpty()) {
            mSelected.addAll(chosen);
        } else {
            for (String o : mOptions) if (chosen.contains(o)) mSelected.add(o);
        }
        if (mTvContent != null) mTvContent.setText(TextUtils.join(",", mSelected));
    }

    public TextView getContentTextView() {
        return mTvContent;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    public void setRequire(boolean require) {
        mRequire = require;
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public String getString() {
        return TextUtils.join(",", mSelected);
    }

    @Override
    public boolean checkValid() {
        if (visibility && mRequire && mSelected.isEmpty()) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTitle + "必填");
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Hidden rows report empty whatever is selected, while checkValid lets hidden rows pass.
        return !visibility || mSelected.isEmpty();
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getTitleSize() {
        // Needs getView to have run; counts the characters of the trimmed title.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int size) {
        // Caps the title width at size ems and cuts longer titles with a trailing ellipsis.
        mTvTitle.setMaxEms(size);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
