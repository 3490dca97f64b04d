/*
 * Turns accelerometer readings into shake callbacks. start registers for game-rate updates, and
 * each reading that comes at least 70 ms after the last accepted one is compared with it. A large
 * enough change per millisecond calls the OnShakeListener, and stop unregisters.
 */
package com.taltevo.android.plugin.accesscontrol.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells when the phone is shaken: the acceleration changes by more than SPEED_SHRESHOLD within a
 * reading interval.
 */
public class ShakeListener implements SensorEventListener {
    private static final int SPEED_SHRESHOLD = 3000;
    private static final int UPTATE_INTERVAL_TIME = 70;

    public interface OnShakeListener {
        void onShake();
    }

    private final SensorManager mSensorManager;
    private OnShakeListener mListener;
    private float mLastX, mLastY, mLastZ;
    private long mLastTime;

    public ShakeListener(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mListener = listener;
    }

    public void start() {
        // Does nothing when the phone has no accelerometer.
        Sensor sensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        if (mSensorManager != null) mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        long interval = now - mLastTime;
        // Readings closer than 70 ms are dropped without updating the stored values. The first
        // reading after construction is compared against zero over an interval counted from the
        // epoch, so it never triggers.
        if (interval < UPTATE_INTERVAL_TIME) return;
        mLastTime = now;
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float dx = x - mLastX, dy = y - mLastY, dz = z - mLastZ;
        mLastX = x;
        mLastY = y;
        mLastZ = z;
        // Magnitude of the change per millisecond, scaled by 10000: a change of 21 over 70 ms
        // gives 21 / 70 * 10000 = 3000, which just reaches the threshold.
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
        if (speed >= SPEED_SHRESHOLD && mListener != null) mListener.onShake();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
