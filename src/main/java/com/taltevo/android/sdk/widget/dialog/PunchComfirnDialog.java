/*
 * The constructor builds the layout in code: a vertical LinearLayout holding, top to bottom, the
 * close mark, title, content and submit views. The close mark and the submit view share one
 * listener that only dismisses, so no caller learns which was tapped. The setters fill the texts
 * afterwards, and setDialogType changes only the title's colour.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * Attendance notice: a title, a text and one button that closes it; type 0 is a success notice,
 * any other an error notice (the title shows in the error colour). The close mark can be hidden.
 */
public class PunchComfirnDialog extends Dialog {
    private final TextView mTvTitle;
    private final TextView mTvContent;
    private final TextView mTvSubmit;
    private final TextView mTvClose;

    public PunchComfirnDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp turned into pixels by the screen density: density 2.0 gives 32 px, and the cast
        // drops any fraction, so density 1.5 gives 24.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        mTvClose = new TextView(context);
        mTvClose.setText("×");
        mTvTitle = new TextView(context);
        mTvContent = new TextView(context);
        mTvSubmit = new TextView(context);
        root.addView(mTvClose);
        root.addView(mTvTitle);
        root.addView(mTvContent);
        root.addView(mTvSubmit);
        setContentView(root);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mTvClose.setOnClickListener(dismiss);
        mTvSubmit.setOnClickListener(dismiss);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setSubmitText(String text) {
        mTvSubmit.setText(text);
    }

    public void hideClose() {
        mTvClose.setVisibility(View.GONE);
    }

    public void setDialogType(int type) {
        // Type 0 picks one colour resource and every other value the other.
        mTvTitle.setTextColor(getContext().getResources().getColor(type == 0 ? R.color.punch_text : R.color.sdk_color_071));
    }

    public TextView getContentView() {
        return mTvContent;
    }
}
