package com.taltevo.android.vendor.modual.punch.tools.animators;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item animation of the rule list: an added row fades in while sliding down into place.
 */
public class FadeInDownAnimator extends RecyclerView.ItemAnimator {
    private static final long DURATION = 300;

    /** Starts the row's entrance: from transparent and a quarter of its height above. */
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setAlpha(0f);
        // The row starts a quarter of its height above its place, so a 200 px row starts 50 px
        // higher. A row with height 0 only fades.
        view.setTranslationY(-view.getHeight() * 0.25f);
        view.animate().alpha(1f).translationY(0f).setDuration(DURATION).start();
        return true;
    }
}
