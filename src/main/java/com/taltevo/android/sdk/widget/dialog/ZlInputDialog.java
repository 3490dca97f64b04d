/*
 * Keeps an AlertDialog.Builder and its EditText instead of a built dialog, so setPositiveButton
 * must be called before show, which builds and shows a dialog from the builder's state at that
 * moment. The negative button has no listener and only closes the dialog; the positive listener
 * receives this wrapper so it can read getContent.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * A dialog with a title and one text input (hint, initial text); the positive button hands the
 * dialog to its listener, which reads the text with getContent.
 */
public class ZlInputDialog {

    public interface OnButtonClickListener {
        void onClick(ZlInputDialog dialog, int which);
    }

    private final AlertDialog.Builder mBuilder;
    private final EditText mEditText;

    public ZlInputDialog(Context context, String title, String hint, String content) {
        mEditText = new EditText(context);
        mEditText.setHint(hint);
        if (content != null) {
            mEditText.setText(content);
            // Puts the cursor after the initial text, so typing appends.
            mEditText.setSelection(content.length());
        }
        mBuilder = new AlertDialog.Builder(context).setTitle(title).setView(mEditText).setNegativeButton("取消", null);
    }

    public void setPositiveButton(String text, final OnButtonClickListener listener) {
        mBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) listener.onClick(ZlInputDialog.this, which);
            }
        });
    }

    public String getContent() {
        return mEditText.getText().toString();
    }

    public void show() {
        mBuilder.show();
    }
}
