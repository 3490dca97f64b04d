/*
 * Puts a full-size message overlay beside a content view and switches between them by load state;
 * the caller must place getView() in its layout. updateUIStatus records the scene. LOADING_SUCCESS
 * hides the overlay and shows the content; every other scene sets the matching message, shows the
 * overlay and hides the content. A tap on the message reaches the retry listener only in the
 * failed or offline scenes.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the state of a screen's content: while loading, empty, failed or offline a message covers
 * the content view; once loaded the content shows.
 */
public class UiSceneView {

    public enum UiScene {
        LOADING, LOADING_SUCCESS, LOADING_FAILED, EMPTY, NETWORK_UNAVAILABLE
    }

    public interface OnUiSceneRetryListener {
        void onUiSceneRetry();
    }

    private final View mContentView;
    private final FrameLayout mView;
    private final TextView mTvMessage;
    private String mFailedMsg = "加载失败";
    private String mEmptyMsg = "暂无数据";
    private boolean mRetryOnFailEnable = true;
    /**
     * Null until the first updateUIStatus, so getCurrentUiScene returns null before then and taps
     * are ignored.
     */
    private UiScene mUiScene;

    public UiSceneView(Context context, View contentView) {
        mContentView = contentView;
        mView = new FrameLayout(context);
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTvMessage = new TextView(context);
        mTvMessage.setGravity(Gravity.CENTER);
        mView.addView(mTvMessage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Hidden until a scene other than LOADING_SUCCESS is set.
        mView.setVisibility(View.GONE);
    }

    private OnUiSceneRetryListener mRetryListener;

    /** Tapping the failure message calls the listener (when retrying on failure is enabled). */
    public void setOnRetryListener(OnUiSceneRetryListener listener) {
        mRetryListener = listener;
        mTvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scene is checked at tap time, so taps during LOADING or EMPTY are ignored
                // even though the text is clickable.
                if (mRetryListener != null && mRetryOnFailEnable && (mUiScene == UiScene.LOADING_FAILED || mUiScene == UiScene.NETWORK_UNAVAILABLE)) {
                    mRetryListener.onUiSceneRetry();
                }
            }
        });
    }

    public UiScene getCurrentUiScene() {
        return mUiScene;
    }

    public View getView() {
        return mView;
    }

    public void setFailedMsg(String failedMsg) {
        mFailedMsg = failedMsg;
    }

    public void setEmptyMsg(String emptyMsg) {
        mEmptyMsg = emptyMsg;
    }

    public void setEmptyMsg(int resId) {
        // Resolved once here; a later locale change does not update the stored text.
        mEmptyMsg = mView.getContext().getString(resId);
    }

    public void setFailedMsg(int resId) {
        mFailedMsg = mView.getContext().getString(resId);
    }

    /** The empty or failed message shows at once; the delay is accepted for the callers that set one. */
    public void setEmptyOrFailedShowDelayMillis(int delayMillis) {
    }

    public void setEmptyOrFailedShowDelayMillis(long delayMillis) {
    }

    /** The message shows no art; the image is accepted for the callers that pass one. */
    public void setEmptyImage(int resId) {
    }

    public void setFailedImage(int resId) {
    }

    public void setRetryOnFailEnable(boolean enable) {
        mRetryOnFailEnable = enable;
    }

    public void updateUIStatus(UiScene scene) {
        mUiScene = scene;
        if (scene == UiScene.LOADING_SUCCESS) {
            mView.setVisibility(View.GONE);
            // A null content view is allowed; then only the overlay toggles.
            if (mContentView != null) {
                mContentView.setVisibility(View.VISIBLE);
            }
            return;
        }
        String msg;
        switch (scene) {
            case LOADING:
                msg = "正在加载...";
                break;
            case EMPTY:
                msg = mEmptyMsg;
                break;
            case NETWORK_UNAVAILABLE:
                msg = "网络不可用";
                break;
            // LOADING_FAILED lands here, as would any scene not listed above.
            default:
                msg = mFailedMsg;
                break;
        }
        mTvMessage.setText(msg);
        mView.setVisibility(View.VISIBLE);
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }
    }
}
