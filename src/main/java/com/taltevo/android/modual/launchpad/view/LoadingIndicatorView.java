package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * The loading / failed line a launchpad widget shows in place of its content; a tap on the
 * failure message retries.
 */
public class LoadingIndicatorView {

    public interface OnRetryListener {
        void onRetry();
    }

    private final TextView mView;
    private OnRetryListener mOnRetryListener;

    public LoadingIndicatorView(Context context) {
        mView = new TextView(context);
        mView.setGravity(Gravity.CENTER);
        mView.setVisibility(View.GONE);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRetryListener != null && v.isClickable()) {
                    mOnRetryListener.onRetry();
                }
            }
        });
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mOnRetryListener = listener;
    }

    public View getView() {
        return mView;
    }

    public void showIndicator() {
        mView.setText(R.string.launchpad_widget_loading);
        mView.setClickable(false);
        mView.setVisibility(View.VISIBLE);
    }

    public void showMsg() {
        mView.setText(R.string.launchpad_widget_failed);
        mView.setClickable(true);
        mView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }
}
