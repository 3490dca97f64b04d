/*
 * Only measurement is changed: an exact height is kept as given, otherwise the height spec is
 * replaced by an exact one computed from the width spec's size, so the view keeps the ratio
 * whatever image it holds.
 */
package com.taltevo.android.sdk.widget.aspectratioview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A network image whose height follows its width at a fixed ratio (16:9) unless the height is exact.
 */
public class NetworkAspectRatioImageView extends NetworkImageView {

    public NetworkAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Integer division truncates; a width of 1080 gives 1080 * 9 / 16 = 607 pixels.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(width * 9 / 16, View.MeasureSpec.EXACTLY));
    }
}
