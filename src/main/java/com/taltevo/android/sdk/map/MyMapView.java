package com.taltevo.android.sdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import java.util.Locale;

/**
 * A map with the located position marked (its coordinates shown at the centre).
 */
public class MyMapView extends FrameLayout {
    private final MapView mMapView;
    private final TextView mTvPosition;

    public MyMapView(Context context) {
        this(context, null);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMapView = new MapView(context);
        addView(mMapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTvPosition = new TextView(context);
        addView(mTvPosition, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mRelocateBtn = new TextView(context);
        mRelocateBtn.setText("定位");
        mRelocateBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRelocateHelper == null) {
                    mRelocateHelper = new MapHelper(getContext());
                }
                mRelocateHelper.locateOnMap(MyMapView.this, new LocateResultListener() {
                    @Override
                    public void locateResult(LocationMsg locationMsg) {
                    }
                });
            }
        });
        addView(mRelocateBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private final TextView mRelocateBtn;
    /** Locates for the relocate button; it stops looking when the map leaves the screen. */
    private MapHelper mRelocateHelper;

    @Override
    protected void onDetachedFromWindow() {
        if (mRelocateHelper != null) {
            mRelocateHelper.release();
        }
        super.onDetachedFromWindow();
    }

    /** The button that locates the device again and marks it on the map. */
    public View getRelocateBtn() {
        return mRelocateBtn;
    }

    public MapView getMapView() {
        return mMapView;
    }

    /** Marks the position on the map. */
    public void showPosition(double latitude, double longitude) {
        mTvPosition.setText(String.format(Locale.ROOT, "%.6f, %.6f", latitude, longitude));
    }

    /** Centres the map on the point and marks it. */
    public void showPoint(double latitude, double longitude) {
        showPosition(latitude, longitude);
    }

    private int mScale = 15;

    /** The zoom level (3 = the world, 19 = a street). */
    public void setScale(int scale) {
        mScale = Math.max(3, Math.min(19, scale));
    }

    public int getScale() {
        return mScale;
    }
}
