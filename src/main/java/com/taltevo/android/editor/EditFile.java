/*
 * Holds the list of uploaded files for one form row and shows one text line per file name. Tapping
 * add serializes the current files and limits into a BusinessUploadInfo. It then asks the hosting
 * screen, through the inherited startActivityForResult, to open FileUploadActivity. In
 * onActivityResult, the JSON list that screen returns replaces mFiles. Title, hint and files may
 * be set before getView, which applies them when it builds the view.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.upload.BusinessUploadInfo;
import com.taltevo.android.upload.FileUploadActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Form row of attached files: "add" opens the upload screen (FileUploadActivity) with the row's
 * title, limits and files, and the list it answers (uploaded from the phone or a PC) becomes the
 * row's files, each kept with its uri, url and name.
 */
public class EditFile extends EditView {
    /**
     * Request code that onActivityResult matches, so results for other requests are ignored.
     */
    private static final int REQUEST_UPLOAD_FILE = 0x3A02;
    /**
     * The row's value; getUploadFileInfoList returns this list object itself, and getString
     * serializes it.
     */
    private final ArrayList<UploadFileInfo> mFiles = new ArrayList<>();
    private boolean mRequire;
    private String mTitle;
    private String mHint;
    private String mMetaData;
    private Integer mNumLimit;
    private Long mSizeLimit;
    private String mExtensions;
    private LinearLayout mView;
    private TextView mTvTitle;
    private TextView mTvHint;

    public EditFile(String tag, String tagName, boolean showTitle, boolean require) {
        super(tagName);
        mRequire = require;
    }

    public EditFile(String tagName, boolean showTitle, boolean require) {
        this(null, tagName, showTitle, require);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (mView == null) {
            mView = (LinearLayout) inflater.inflate(R.layout.topic_editer_attachments, parent, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
            mView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusinessUploadInfo info = new BusinessUploadInfo();
                    info.setTitle(mTitle);
                    // The live list is passed, but it is serialized to JSON straight away, so the
                    // upload screen receives a JSON string rather than the list object.
                    info.setInfos(mFiles);
                    info.setLimitCount(mNumLimit);
                    info.setLimitPerSize(mSizeLimit);
                    info.setFileExtension(mExtensions);
                    startActivityForResult(new Intent(v.getContext(), FileUploadActivity.class)
                            .putExtra(FileUploadActivity.KEY_JSON_STRING, GsonHelper.toJson(info)), REQUEST_UPLOAD_FILE);
                }
            });
            setTitle(mTitle);
            setHint(mHint);
            for (UploadFileInfo info : mFiles) addRow(info);
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return mView;
    }

    private void addRow(UploadFileInfo info) {
        TextView row = new TextView(mView.getContext());
        row.setText(info.getFileName());
        // Each row is inserted above the last child, so file rows stack between the top of the
        // layout and its last child, in the order added.
        mView.addView(row, mView.getChildCount() - 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_UPLOAD_FILE && resultCode == Activity.RESULT_OK && data != null) {
            // The upload screen answers with a JSON array, under the same key the request was sent
            // on.
            List<UploadFileInfo> files = GsonHelper.newGson().fromJson(data.getStringExtra(FileUploadActivity.KEY_JSON_STRING),
                    new TypeToken<ArrayList<UploadFileInfo>>() {}.getType());
            setUploadFileInfoList(files);
        }
    }

    public ArrayList<UploadFileInfo> getUploadFileInfoList() {
        return mFiles;
    }

    public void setUploadFileInfoList(List<UploadFileInfo> files) {
        mFiles.clear();
        if (files != null) mFiles.addAll(files);
        if (mView != null) {
            while (mView.getChildCount() > 2) mView.removeViewAt(1);
            for (UploadFileInfo info : mFiles) addRow(info);
        }
    }

    public void setTitle(String title) {
        mTitle = title;
        if (mTvTitle != null) mTvTitle.setText(title);
    }

    public void setHint(String hint) {
        mHint = hint;
        if (mTvHint != null) mTvHint.setText(hint);
    }

    public void setMetaData(String metaData) {
        mMetaData = metaData;
    }

    /** The field name the files are filed under. */
    public String getMetaData() {
        return mMetaData;
    }

    public void setRequire(boolean require) {
        mRequire = require;
    }

    public void setFileNumLimit(Integer limit) {
        // Null, zero and negative limits are all stored as null.
        mNumLimit = limit == null || limit <= 0 ? null : limit;
    }

    /** In megabytes; 0 means no limit. */
    public void setFileSizeLimit(int sizeLimit) {
        // Widened to long for BusinessUploadInfo; for example, 5 becomes 5L, while 0 or -1 becomes
        // null.
        mSizeLimit = sizeLimit > 0 ? (long) sizeLimit : null;
    }

    /** Comma-separated extensions ("pdf,doc"); null accepts any file. */
    public void setSupportFileExtensions(String extensions) {
        mExtensions = extensions;
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean checkValid() {
        // Only a shown, required row with no files fails; the toast uses the title, or nothing if
        // no title was set.
        if (visibility && mRequire && mFiles.isEmpty()) {
            ToastManager.showToastShort(TaltevoApp.getContext(), (mTitle == null ? "" : mTitle) + "必填");
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return mFiles.isEmpty();
    }

    @Override
    public String getString() {
        return GsonHelper.toJson(mFiles);
    }
}
