package com.taltevo.android.sdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * The app's map panel: shows the point it is given (latitude, longitude) at a zoom level, with a
 * relocate button in the corner. No map tiles are drawn.
 */
public class MyMapView extends FrameLayout {

    private final TextView mTvPoint;
    private final Button mBtnRelocate;
    private double mLatitude;
    private double mLongitude;
    private int mScale;

    public MyMapView(Context context) {
        this(context, null);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTvPoint = new TextView(context);
        addView(mTvPoint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBtnRelocate = new Button(context);
        mBtnRelocate.setText("⊙");
        addView(mBtnRelocate, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public Button getRelocateBtn() {
        return mBtnRelocate;
    }

    void showPoint(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
        update();
    }

    void setScale(int scale) {
        mScale = scale;
        update();
    }

    private void update() {
        mTvPoint.setText(String.format(Locale.US, "%.6f, %.6f", mLatitude, mLongitude) + (mScale > 0 ? " (" + mScale + ")" : ""));
    }
}
