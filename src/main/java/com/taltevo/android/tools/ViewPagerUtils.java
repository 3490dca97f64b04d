package com.taltevo.android.tools;

import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Helpers for ViewPager.
 */
public class ViewPagerUtils {

    /** Makes the pager's animated page changes take the given time, by swapping its scroller. */
    public static void setDuration(ViewPager pager, final int durationMs) {
        try {
            // The private field is read by reflection. If it is missing or inaccessible, the
            // exception leaves the pager unchanged.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // A null interpolator makes Scroller use its default one.
            field.set(pager, new Scroller(pager.getContext(), (Interpolator) null) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // The duration the pager computed is ignored, so every animated scroll takes
                    // durationMs.
                    super.startScroll(startX, startY, dx, dy, durationMs);
                }
            });
        } catch (Exception e) {
            // The pager keeps its own timing.
        }
    }
}
