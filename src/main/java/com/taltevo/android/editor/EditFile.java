package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Form row of attached files: each picked file is uploaded at once and kept with its uri, url and
 * name; the extension and size limits are checked before the upload.
 */
public class EditFile extends EditView implements UploadRestCallback {
    private static final int REQUEST_PICK_FILE = 0x3A02;
    private final ArrayList<UploadFileInfo> mFiles = new ArrayList<>();
    private boolean mRequire;
    private String mTitle;
    private String mHint;
    private String mMetaData;
    private int mNumLimit = Integer.MAX_VALUE;
    private int mSizeLimit;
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
                    if (mFiles.size() >= mNumLimit) {
                        ToastManager.showToastShort(v.getContext(), "最多添加" + mNumLimit + "个文件");
                    } else {
                        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_PICK_FILE);
                    }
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
        mView.addView(row, mView.getChildCount() - 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_FILE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        File file = new File(path);
        String name = file.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        if (mExtensions != null && !("," + mExtensions.toLowerCase().replace(" ", "") + ",").contains("," + ext + ",")) {
            ToastManager.showToastShort(TaltevoApp.getContext(), "仅支持" + mExtensions + "格式");
            return;
        }
        if (mSizeLimit > 0 && file.length() > mSizeLimit * 1024L * 1024L) {
            ToastManager.showToastShort(TaltevoApp.getContext(), "文件不能超过" + mSizeLimit + "M");
            return;
        }
        UploadRequest request = new UploadRequest(TaltevoApp.getContext(), path, this);
        request.setNeedCompress(false);
        request.call();
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFileName(new File(request.getFilePath()).getName());
        info.setUri(response.getResponse().getUri());
        info.setUrl(response.getResponse().getUrl());
        mFiles.add(info);
        if (mView != null) addRow(info);
    }

    @Override
    public void onUploadFailed(UploadRequest request, String errorDescription) {
        ToastManager.showToastShort(TaltevoApp.getContext(), "上传失败");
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
        mNumLimit = limit == null || limit <= 0 ? Integer.MAX_VALUE : limit;
    }

    /** In megabytes; 0 means no limit. */
    public void setFileSizeLimit(int sizeLimit) {
        mSizeLimit = sizeLimit;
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
        if (mRequire && mFiles.isEmpty()) {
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
