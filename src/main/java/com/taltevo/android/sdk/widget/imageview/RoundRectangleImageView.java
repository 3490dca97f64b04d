/*
 * Rounds the image by clipping rather than drawing: the outline provider computes a rounded
 * rectangle from the current size, and setClipToOutline limits drawing to it. The corner radius is
 * a fifth of the width, 100 px for a 500 px wide view.
 */
package com.taltevo.android.sdk.widget.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A network image clipped to a rounded rectangle.
 */
public class RoundRectangleImageView extends NetworkImageView {

    public RoundRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getWidth() / 5f);
            }
        });
        setClipToOutline(true);
    }
}
