package com.taltevo.android.message.conversation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;

import java.io.File;

/**
 * The attachment panel of the input bars: a picture from the album (answered as the "files" list
 * of the image chooser) or from the camera (written to getCameraPicturePath()). The result goes to
 * the attached fragment, else to the attached activity.
 */
public class ConversationAttachView extends LinearLayout {

    /**
     * Request codes the owner matches in its onActivityResult: the album answers with the image
     * chooser's "files" list, and the camera answers with the picture written to
     * getCameraPicturePath().
     */
    public static final int REQUEST_CODE_ALBUM = 3001;
    public static final int REQUEST_CODE_CAMERA = 3002;

    private Activity mActivity;
    private BaseFragment mFragment;
    private EditText mHandleView;
    private String mCameraPicturePath;
    private final TextView mTvAlbum;
    private final TextView mTvCamera;

    public ConversationAttachView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvAlbum = item(R.drawable.ic_attach_album, R.string.attach_album, new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ImageChooserActivity.class);
                intent.putExtra("img_request_num", 1);
                start(intent, REQUEST_CODE_ALBUM);
            }
        });
        mTvCamera = item(R.drawable.ic_attach_camera, R.string.attach_camera, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh path is made on each tap and kept in a field so the owner can read it
                // back when the result arrives. A second tap replaces the first path.
                mCameraPicturePath = FileManager.createImagePath(getContext());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT set, the camera writes the full picture to this file rather
                // than returning it in the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(getContext(), new File(mCameraPicturePath)));
                start(intent, REQUEST_CODE_CAMERA);
            }
        });
    }

    /**
     * Adds one item with its icon above the label. A width of 0 and a weight of 1 make the items
     * share the row equally, in the order they are created.
     */
    private TextView item(int icon, int label, OnClickListener listener) {
        TextView item = new TextView(getContext());
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        item.setText(label);
        item.setOnClickListener(listener);
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return item;
    }

    /**
     * Closes the keyboard first. The picker is started from the fragment when one is attached, so
     * the fragment receives the result. With neither a fragment nor an activity attached, the tap
     * does nothing.
     */
    private void start(Intent intent, int requestCode) {
        if (mHandleView != null) {
            SmileyUtils.hideSoftInput(getContext(), mHandleView);
        }
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else if (mActivity != null) {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    public void attachActivity(Activity activity) {
        mActivity = activity;
    }

    public void attachFragment(BaseFragment fragment) {
        mFragment = fragment;
    }

    /** The edit text the panel belongs to; its keyboard is closed before a picker opens. */
    public void setHandleView(EditText handleView) {
        mHandleView = handleView;
    }

    /** Shows or hides the items' labels (the bars show icons only). */
    public void setItemVisibility(boolean visible) {
        // Null text leaves only the icon showing.
        mTvAlbum.setText(visible ? getContext().getString(R.string.attach_album) : null);
        mTvCamera.setText(visible ? getContext().getString(R.string.attach_camera) : null);
    }

    /** Where the last camera picture was asked to be written. */
    public String getCameraPicturePath() {
        return mCameraPicturePath;
    }
}
