package com.taltevo.android.sdk.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Finds the device's position with the platform location service: the last known fix at once if
 * there is one, else the next fix of any enabled provider.
 */
public class MapHelper implements LocationListener {

    /** Location types: a satellite fix, a cached fix, a network fix, no fix, location off. */
    public static final int TYPE_GPS = 61;
    public static final int TYPE_CACHED = 66;
    public static final int TYPE_NETWORK = 161;
    public static final int TYPE_FAILED = 62;
    public static final int TYPE_LOCATION_OFF = 167;

    private final LocationManager mLocationManager;
    /**
     * Only one locate is pending at a time: a new locate replaces the previous listener.
     */
    private LocateResultListener mListener;

    public MapHelper(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void locate(LocateResultListener listener) {
        mListener = listener;
        // No enabled provider is reported as location off, without asking for updates.
        if (mLocationManager == null || mLocationManager.getProviders(true).isEmpty()) {
            deliver(new LocationMsg(0, 0, TYPE_LOCATION_OFF, null));
            return;
        }
        try {
            // The first enabled provider with a cached fix wins; the age of that fix is not
            // checked.
            for (String provider : mLocationManager.getProviders(true)) {
                Location last = mLocationManager.getLastKnownLocation(provider);
                if (last != null) {
                    deliver(new LocationMsg(last.getLatitude(), last.getLongitude(), TYPE_CACHED, null));
                    return;
                }
            }
            // Listens on every enabled provider; the first fix from any of them ends the locate,
            // since deliver stops all updates.
            for (String provider : mLocationManager.getProviders(true)) {
                // Fixes arrive on the main thread, whichever thread called locate.
                mLocationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            deliver(new LocationMsg(0, 0, TYPE_FAILED, null));
        }
    }

    /** Centres the map on a point and marks it. */
    public void showPointOnMap(MyMapView mapView, double latitude, double longitude) {
        mapView.showPoint(latitude, longitude);
    }

    /** Sets the map's zoom level (3 = the world, 19 = a street). */
    public void setMapScale(MyMapView mapView, int scale) {
        mapView.setScale(scale);
    }

    /** Lifecycle hooks of the host screen: a pending locate keeps running across them. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Locates and marks the found position on the map before handing it to the listener. */
    public void locateOnMap(final MyMapView mapView, final LocateResultListener listener) {
        locate(new LocateResultListener() {
            @Override
            public void locateResult(LocationMsg msg) {
                // Only real fixes are marked; the failed and location-off results carry 0, 0.
                if (mapView != null && (msg.getLocateType() == TYPE_GPS || msg.getLocateType() == TYPE_CACHED || msg.getLocateType() == TYPE_NETWORK)) {
                    mapView.showPosition(msg.getLatitude(), msg.getLongitude());
                }
                listener.locateResult(msg);
            }
        });
    }

    /** Stops looking and lets go of the listener for good. */
    public void release() {
        onStop();
    }

    /** Stops looking; no result arrives after this. */
    public void onStop() {
        mListener = null;
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Any provider other than GPS counts as a network fix.
        int type = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TYPE_GPS : TYPE_NETWORK;
        deliver(new LocationMsg(location.getLatitude(), location.getLongitude(), type, null));
    }

    private void deliver(LocationMsg msg) {
        // The listener is taken and the updates stopped before the call, so each locate reports at
        // most once and the listener may start a new locate.
        LocateResultListener listener = mListener;
        onStop();
        if (listener != null) {
            listener.locateResult(msg);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
