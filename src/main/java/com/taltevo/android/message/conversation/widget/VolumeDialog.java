package com.taltevo.android.message.conversation.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * Shown while a voice message records: tells whether releasing sends or cancels it.
 */
public class VolumeDialog extends Dialog {

    private final TextView mTvState;

    /**
     * The padding is 24dp converted to pixels, so a density of 2.0 gives 48px. The dialog starts
     * in the "slide up to cancel" state.
     */
    public VolumeDialog(Context context) {
        super(context);
        mTvState = new TextView(context);
        mTvState.setGravity(Gravity.CENTER);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        mTvState.setPadding(padding, padding, padding, padding);
        setContentView(mTvState);
        setRecordState(false);
    }

    /** @param cancel true once the finger moved up far enough that releasing cancels */
    public void setRecordState(boolean cancel) {
        mTvState.setText(cancel ? R.string.voice_release_to_cancel : R.string.voice_slide_up_to_cancel);
    }
}
