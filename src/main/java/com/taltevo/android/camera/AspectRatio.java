/*
 * Holds a width:height pair of ints that cannot change; toFloat divides x by y, so of(4, 3) gives
 * about 1.333.
 */
package com.taltevo.android.camera;

/**
 * A width:height ratio of the camera picture.
 */
public class AspectRatio {
    private final int mX;
    private final int mY;

    private AspectRatio(int x, int y) {
        mX = x;
        mY = y;
    }

    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    public float toFloat() {
        return (float) mX / mY;
    }
}
