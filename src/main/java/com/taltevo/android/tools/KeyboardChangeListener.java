package com.taltevo.android.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Tells when the soft keyboard of an activity opens or closes, from the visible window height. */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View mContentView;
    private KeyBoardListener mListener;
    private boolean mShowing;

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.getWindow().getDecorView();
        // Registration happens here. destroy must be called to unregister, or the observer keeps
        // this listener and the activity's views.
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int height = mContentView.getRootView().getHeight();
        // Everything below the visible frame counts as keyboard. On a 1920-pixel screen the
        // threshold below is 320.
        int keyboard = height - visible.bottom;
        // a keyboard takes more than a sixth of the screen; smaller gaps are system bars
        boolean showing = keyboard > height / 6;
        // Only changes are reported. A keyboard closed at start is not reported, since mShowing
        // starts false.
        if (showing != mShowing) {
            mShowing = showing;
            if (mListener != null) {
                // A closing keyboard reports height 0.
                mListener.onKeyboardChange(showing, showing ? keyboard : 0);
            }
        }
    }

    public void destroy() {
        mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mListener = null;
    }
}
