/*
 * Keeps a paging state and a centred TextView in step. setState records the state and sets the
 * footer text: TheEnd and LoadAll show the same all-loaded text, Loading shows a loading text, and
 * Idle shows none. The constructor calls setState, so a new footer starts blank and Idle.
 */
package com.taltevo.android.vendor.modual.servicealliance.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A list footer that shows the paging state: idle, loading the next page, or all loaded.
 */
public class LoadFooter {

    public enum State {
        Idle, Loading, TheEnd, LoadAll
    }

    private final TextView mView;
    private State mState = State.Idle;

    public LoadFooter(Context context) {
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
        } else if (state == State.TheEnd || state == State.LoadAll) {
            mView.setText("已全部加载");
        } else {
            mView.setText("");
        }
    }
}
