/*
 * Wraps an AlertDialog whose retry (positive) and cancel (negative) buttons forward to the
 * listener. mContent keeps the base text so setProgress rebuilds the message from it on every call
 * rather than appending to the last one. mBtnHidden remembers the wanted button visibility;
 * applyButtons runs when it changes and again after show, because the dialog's buttons only exist
 * once it has been shown.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * Shows the progress of a firmware upgrade; its buttons (retry / cancel) can be hidden while it
 * runs.
 */
public class UpgradeDialog {

    public interface OnConfirmClickedListener {
        void onConfirmClicked();

        void onCancelClicked();
    }

    private final AlertDialog mDialog;
    private boolean mBtnHidden;
    private String mContent;

    public UpgradeDialog(Context context, String content, final OnConfirmClickedListener listener) {
        mContent = content;
        mDialog = new AlertDialog.Builder(context).setTitle("固件升级").setMessage(content)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onConfirmClicked();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onCancelClicked();
                    }
                }).create();
    }

    public void setContent(String content) {
        mContent = content;
        mDialog.setMessage(content);
    }

    /** Shows the progress (0..100) after the current text. */
    public void setProgress(int progress) {
        // Content "Upgrading" with progress 40 gives "Upgrading 40%"; the value is shown as given.
        mDialog.setMessage(mContent + " " + progress + "%");
    }

    public void setBtnHidden(boolean hidden) {
        mBtnHidden = hidden;
        applyButtons();
    }

    public void show() {
        mDialog.show();
        applyButtons();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private void applyButtons() {
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button button = mDialog.getButton(which);
            // Before the first show getButton returns null, so nothing happens then and show
            // applies the saved flag later.
            if (button != null) button.setVisibility(mBtnHidden ? View.GONE : View.VISIBLE);
        }
    }
}
