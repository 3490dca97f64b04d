/*
 * Clips a network image to the view's bounds with rounded corners of 4dp.
 */
package com.taltevo.android.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A network image drawn with rounded corners.
 */
public class RoundedNetworkImageView extends NetworkImageView {

    private static final float RADIUS_DP = 4f;
    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();

    public RoundedNetworkImageView(Context context) {
        super(context);
    }

    public RoundedNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converted to pixels on each draw: density 2 gives an 8px corner radius.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        mBounds.set(0, 0, getWidth(), getHeight());
        // The path and rect are reused, so reset clears the previous shape; clipping before
        // super.onDraw keeps the image inside the rounded rect.
        mClip.reset();
        mClip.addRoundRect(mBounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(mClip);
        super.onDraw(canvas);
    }
}
