/*
 * Holds a centred TextView to attach as a list footer, plus a paging state that setState keeps in
 * step with the text shown. getState gives the last state that was set.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A list footer that shows the paging state: idle, loading the next page, or all loaded.
 */
public class LoadingFooter {

    public enum State {
        Idle, Loading, TheEnd, Error
    }

    private final TextView mView;
    private State mState = State.Idle;

    public LoadingFooter(Context context) {
        mView = new TextView(context);
        mView.setGravity(Gravity.CENTER);
        setState(State.Idle);
    }

    public View getView() {
        return mView;
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        if (state == State.Loading) {
            mView.setText("正在加载...");
        } else if (state == State.TheEnd) {
            mView.setText("已全部加载");
        } else {
            mView.setText("");
        }
    }
}
