/*
 * Clips a network image to a centred circle whose radius is half the view's shorter side less an
 * inset; setInset redraws at once.
 */
package com.taltevo.android.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A network image drawn inside a circle, inset from the view's edge by {@link #setInset(int)}.
 */
public class CircleImageView extends NetworkImageView {

    private final Path mClip = new Path();
    private int mInset;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInset(int inset) {
        mInset = inset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 100x80 view with inset 5 gives 80 / 2 - 5 = 35; an inset past half the
        // side gives 0, which hides the image.
        float radius = Math.max(0, Math.min(getWidth(), getHeight()) / 2f - mInset);
        // The path is reused across draws, so it must be reset before the circle is added.
        mClip.reset();
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.clipPath(mClip);
        super.onDraw(canvas);
    }
}
