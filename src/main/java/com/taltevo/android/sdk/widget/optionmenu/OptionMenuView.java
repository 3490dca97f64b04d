/*
 * Builds a white vertical LinearLayout with one text row per IconOptionItem, each with its icon on
 * the left, and hands the tapped item back to the listener. The layout is created once in the
 * constructor. bindData replaces all rows on each call, and getView returns that same layout for
 * the caller to place.
 */
package com.taltevo.android.sdk.widget.optionmenu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A vertical list of options (e.g. for a popup); tapping one tells the listener.
 */
public class OptionMenuView {

    public interface OnOptionClickListener {
        void onOptionClick(IconOptionItem iconOptionItem);
    }

    private final Context mContext;
    private final OnOptionClickListener mListener;
    private final LinearLayout mView;

    public OptionMenuView(Context context, OnOptionClickListener listener) {
        mContext = context;
        mListener = listener;
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setBackgroundColor(0xffffffff);
    }

    public View getView() {
        return mView;
    }

    public void bindData(List<IconOptionItem> items) {
        mView.removeAllViews();
        for (final IconOptionItem item : items) {
            TextView row = new TextView(mContext);
            // Padding is given in raw pixels, not dp.
            row.setPadding(32, 24, 32, 24);
            row.setTextColor(0xff222222);
            row.setText(item.title);
            // An iconResId of 0 sets no left drawable.
            row.setCompoundDrawablesWithIntrinsicBounds(item.iconResId, 0, 0, 0);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, rows ignore taps.
                    if (mListener != null) {
                        mListener.onOptionClick(item);
                    }
                }
            });
            mView.addView(row);
        }
    }
}
