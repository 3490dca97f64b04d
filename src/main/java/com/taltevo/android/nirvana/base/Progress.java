package com.taltevo.android.nirvana.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Covers a content view with a loading, empty or error message; a tap on the empty or error
 * message runs the matching callback (typically a reload).
 */
public class Progress {

    public interface Callback {
        void todoAfterEmpty();

        void todoAfterError();

        void todoAfterNetworkBlocked();
    }

    private final Context mContext;
    private final Callback mCallback;
    private TextView mTvMessage;
    private View mContent;
    private int mState;

    public Progress(Context context, Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    /** Puts the message view into the container, on top of the content view. */
    public void attach(ViewGroup container, View content) {
        mContent = content;
        mTvMessage = new TextView(mContext);
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setVisibility(View.GONE);
        mTvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap in state 0, which covers both loading and content, does nothing.
                if (mCallback == null) return;
                if (mState == 1) mCallback.todoAfterEmpty();
                else if (mState == 2) mCallback.todoAfterError();
                else if (mState == 3) mCallback.todoAfterNetworkBlocked();
            }
        });
        // The message fills the container and is added after the content view.
        container.addView(mTvMessage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void loading() {
        show(0, "正在加载...");
    }

    public void loadingSuccess() {
        // Showing content resets the state to 0, so taps on the hidden message no longer call
        // back.
        mState = 0;
        if (mTvMessage != null) mTvMessage.setVisibility(View.GONE);
        if (mContent != null) mContent.setVisibility(View.VISIBLE);
    }

    /**
     * With a null action only the message shows. Otherwise the action follows on a new line.
     */
    public void loadingSuccessButEmpty(int imageRes, String msg, String action) {
        show(1, action == null ? msg : msg + "\n" + action);
    }

    /** Shows the default empty message. */
    public void loadingSuccessButEmpty() {
        show(1, "暂无内容");
    }

    /** The state shown: 0 loading or content, 1 empty, 2 error, 3 network blocked. */
    public int getProgress() {
        return mState;
    }

    public void error(int imageRes, String msg, String action) {
        show(2, action == null ? msg : msg + "\n" + action);
    }

    /** Shows the default error message. */
    public void error() {
        show(2, "加载失败");
    }

    public void networkblocked() {
        show(3, "网络不可用");
    }

    private void show(int state, String msg) {
        mState = state;
        // The state is set even before attach, so getProgress reflects it, but the message appears
        // only on a later call after attach.
        if (mTvMessage == null) return;
        mTvMessage.setText(msg);
        mTvMessage.setVisibility(View.VISIBLE);
        if (mContent != null) mContent.setVisibility(View.GONE);
    }
}
