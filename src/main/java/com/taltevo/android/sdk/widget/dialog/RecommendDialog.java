/*
 * Shows a centered input dialog with a given title and a fixed hint, and returns the typed text to
 * the caller together with the View given at construction. Both buttons close the dialog through
 * dismissDialog, which hides the soft keyboard first. Only OK calls the listener.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;

public class RecommendDialog extends Dialog {

    private Context mContext;

    private String mTitle;
    private View mView;
    private int mInputType=InputType.TYPE_CLASS_TEXT;

    private OnInputDialogListener mListener;

    private TextView tvTitle;
    private TextView tvOk;
    private TextView tvCancel;
    private EditText etInput;

    public RecommendDialog(Context context, String title, View v, OnInputDialogListener listener) {
        super(context);
        this.mContext = context;
        this.mView = v;
        mTitle = title;
        // Because this sets -1, the check in initViews skips setInputType, and the box keeps the
        // input type from its layout.
        this.mInputType = -1;
        this.mListener = listener;
        initViews();
    }

    private void initViews() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_input);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        etInput = (EditText) findViewById(R.id.et_content);
        tvTitle.setText(mTitle);
        etInput.setHint(R.string.dialog_hint_recommend_group);
        tvOk.setText(com.taltevo.android.sdk.R.string.button_confirm);
        if (-1!=mInputType)
            etInput.setInputType(mInputType);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        tvCancel.setOnClickListener(mMildClickListener);
        tvOk.setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_ok) {
                // OK does no emptiness check: once the dialog closes, the listener receives
                // whatever the box holds, including an empty string.
                dismissDialog();
                if (null != mListener)
                    mListener.onInputDone(mView, getContent());
            } else if (v.getId() == R.id.tv_cancel) {
                dismissDialog();
            }
        }
    };

    /**
     * Returns an empty string when the input view is absent, otherwise the current text.
     */
    public String getContent(){
        return etInput==null?"":etInput.getText().toString();
    }

    private void dismissDialog() {
        // The keyboard is hidden first, since the window asks for it to be visible when the dialog
        // opens.
        SmileyUtils.hideSoftInput(getContext(), etInput);

        RecommendDialog.this.dismiss();
    }

    public interface OnInputDialogListener {
        void onInputDone(View view, String value);
    }
}
