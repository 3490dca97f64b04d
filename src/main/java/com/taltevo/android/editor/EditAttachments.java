/*
 * Keeps a list of AttachmentDTO for a form and shows one text row per file. getView builds either
 * a titled form layout or a plain column with an add button, and the add control sends a picker
 * Intent through mOnRequest. onActivityResult turns the returned Uri into a new attachment and
 * row, and getString serialises the list as JSON. Title and hint set before the view exists are
 * kept in fields and applied when it is built.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.util.ArrayList;
import java.util.List;

/**
 * The attachments item of an editor form: "add picture" picks an image through the screen's
 * OnRequest, and each picked file is listed and kept as an AttachmentDTO.
 */
public class EditAttachments extends EditView implements OnRequest.OnRequestListener {

    /**
     * Request code that ties the picker result to this item; onActivityResult ignores every other
     * code.
     */
    private static final int REQUEST_PICK_IMAGE = 0x3A01;

    /**
     * getAttachments hands out this same list, so callers see it and can change it.
     */
    private final ArrayList<AttachmentDTO> mAttachments = new ArrayList<>();
    /**
     * Only the plain layout reads this: true lets the picker offer any type, false only images.
     */
    private boolean mAudioEnable = true;
    private LinearLayout mView;

    public EditAttachments(String tagName) {
        super(tagName);
    }

    public EditAttachments(String tagName, boolean needCompress) {
        this(tagName);
        mNeedCompress = needCompress;
    }

    // Form-item use (approval forms): a titled row with a required mark, a hint and limits.
    private boolean mFormItem;
    /**
     * Stored and reported by isNeedCompress; nothing in this class compresses.
     */
    private boolean mNeedCompress = true;
    private boolean mRequire;
    private String mTitle;
    private String mHint;
    private String mMetaData;
    private int mFileSizeLimit;
    /**
     * Integer.MAX_VALUE means no limit on the count.
     */
    private int mNumLimit = Integer.MAX_VALUE;
    private TextView mTvTitle;
    private TextView mTvHint;

    public EditAttachments(String tag, String tagName, boolean needCompress, boolean require) {
        super(tagName);
        mFormItem = true;
        mNeedCompress = needCompress;
        mRequire = require;
    }

    /** A form item of the given field key (service-alliance application forms). */
    public EditAttachments(String tagName, boolean needCompress, boolean require) {
        this(null, tagName, needCompress, require);
    }

    private void buildFormView(LayoutInflater inflater, ViewGroup parent) {
        mView = (LinearLayout) inflater.inflate(R.layout.topic_editer_attachments, parent, false);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
        mView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the form layout checks the count; with a limit of 3 and three attachments
                // the toast appears and no picker opens. Without an OnRequest set, the tap does
                // nothing.
                if (mAttachments.size() >= mNumLimit) {
                    ToastManager.showToastShort(v.getContext(), "最多添加" + mNumLimit + "张");
                } else if (mOnRequest != null) {
                    mOnRequest.onRequest(EditAttachments.this, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
                }
            }
        });
        // Replays the title, hint and attachments stored before the layout existed.
        setTitle(mTitle);
        setHint(mHint);
        for (AttachmentDTO a : mAttachments) addRow(a.getContentUri());
        mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    private void addRow(String text) {
        TextView row = new TextView(mView.getContext());
        row.setText(text == null ? "" : Uri.parse(text).getLastPathSegment());
        // Rows go in just before the layout's last child, so in the plain layout the add button
        // stays last.
        mView.addView(row, mView.getChildCount() - 1);
    }

    public void setTitle(String title) {
        mTitle = title;
        if (mTvTitle != null) mTvTitle.setText(title);
    }

    public void setHint(String hint) {
        mHint = hint;
        if (mTvHint != null) mTvHint.setText(hint);
    }

    /** The field name carried by each attachment, so its upload is filed under this field. */
    public void setMetaData(String metaData) {
        mMetaData = metaData;
        // Also updates the attachments already in the list, so every entry carries the current
        // field name.
        for (AttachmentDTO a : mAttachments) a.setMetadata(metaData);
    }

    public void setRequire(boolean require) {
        mRequire = require;
    }

    public void setFileSizeLimit(int fileSizeLimit) {
        mFileSizeLimit = fileSizeLimit;
    }

    public void setAttachmentNumLimit(Integer limit) {
        // A null, 0 or negative limit means unlimited; a limit of 5 allows five.
        mNumLimit = limit == null || limit <= 0 ? Integer.MAX_VALUE : limit;
    }

    public boolean isNeedCompress() {
        return mNeedCompress;
    }

    /** Shows attachments already chosen (a draft or the server's value). */
    public void setAttachmentList(List<AttachmentDTO> attachments) {
        mAttachments.clear();
        if (attachments != null) {
            for (AttachmentDTO a : attachments) {
                // The caller's DTOs are changed in place: each gets this item's metadata, and a
                // missing content type becomes image.
                a.setMetadata(mMetaData);
                if (a.getContentType() == null) a.setContentType(PostContentType.IMAGE.getCode());
                mAttachments.add(a);
                // Rows are added here only once a view exists; otherwise only the form layout adds
                // them, when it is built.
                if (mView != null) addRow(a.getContentUri());
            }
        }
    }

    public void setAttachments(List<AttachmentDTO> attachments) {
        setAttachmentList(attachments);
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean checkValid() {
        if (visibility && mRequire && mAttachments.isEmpty()) {
            // The toast names the title, or shows just the required text when no title is set.
            ToastManager.showToastShort(TaltevoApp.getContext(), (mTitle == null ? "" : mTitle) + "必填");
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return mAttachments.isEmpty();
    }

    @Override
    public String getString() {
        return GsonHelper.toJson(mAttachments);
    }

    public void setAudioEnable(boolean audioEnable) {
        mAudioEnable = audioEnable;
    }

    public ArrayList<AttachmentDTO> getAttachments() {
        return mAttachments;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // The first call builds the view, and later calls return the same one.
        if (mView == null && mFormItem) {
            buildFormView(inflater, parent);
        }
        if (mView == null) {
            mView = new LinearLayout(inflater.getContext());
            mView.setOrientation(LinearLayout.VERTICAL);
            Button add = new Button(inflater.getContext());
            add.setText("添加图片");
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRequest != null) {
                        // The chooser asks for any type when audio is enabled and for images
                        // otherwise; either way the result is stored as an image.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mAudioEnable ? "*/*" : "image/*");
                        mOnRequest.onRequest(EditAttachments.this, intent, REQUEST_PICK_IMAGE);
                    }
                }
            });
            mView.addView(add);
        }
        return mView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, other request codes and results without a Uri are ignored.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        AttachmentDTO attachment = new AttachmentDTO();
        attachment.setContentType(PostContentType.IMAGE.getCode());
        attachment.setContentUri("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        attachment.setMetadata(mMetaData);
        mAttachments.add(attachment);
        // Needs getView to have run first, since the row goes into mView.
        TextView row = new TextView(mView.getContext());
        row.setText(uri.getLastPathSegment());
        mView.addView(row, mView.getChildCount() - 1);
    }
}
