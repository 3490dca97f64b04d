/*
 * Header strip that shows an uploaded-file count and an edit toggle label. It inflates its own
 * layout into itself, and every constructor funnels into init. It holds no edit state: callers set
 * the count text, the toggle's label, its visibility and its click listener.
 */
package com.taltevo.android.upload;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;

public class UploadedFileCountView extends FrameLayout {

    private TextView mTvUploadedFileCount;
    private TextView mTvEdit;

    private Context context;

    public UploadedFileCountView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public UploadedFileCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadedFileCountView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // attachToRoot is true, so the layout's children are added to this view and the returned
        // view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_uploaded_file_count_view, this, true);
        mTvUploadedFileCount = (TextView) view.findViewById(R.id.tv_uploaded_file_count);
        mTvEdit = (TextView) view.findViewById(R.id.tv_edit);
    }

    public void setUploadedFileCountText(CharSequence charSequence) {
        mTvUploadedFileCount.setText(charSequence);
    }

    public void setEditOnClickListener(View.OnClickListener onClickListener) {
        mTvEdit.setOnClickListener(onClickListener);
    }

    /**
     * Only swaps the label between cancel and edit; the caller keeps the actual edit state.
     */
    public void setIsEdit(boolean isEdit) {
        mTvEdit.setText(isEdit ? R.string.cancel : R.string.menu_edit);
    }

    /**
     * GONE removes the toggle from layout, so it takes no space.
     */
    public void setShowEdit(boolean isShow) {
        mTvEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * show and hide act on the whole view, count included.
     */
    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
