package com.taltevo.android.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tracks whether the device is online and tells weakly held listeners when that changes.
 */
public class NetHelper {

    public interface NetStateListener {
        void onStateChange(boolean connected);
    }

    private final Context mContext;
    private final List<WeakReference<NetStateListener>> mListeners = new ArrayList<>();
    private boolean mConnected;

    public NetHelper(Context context) {
        mContext = context;
        mConnected = readState();
    }

    private boolean readState() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isConnected() {
        return mConnected;
    }

    /** Reads the state again and tells the listeners if it changed. */
    public void updateState() {
        boolean connected = readState();
        if (connected == mConnected) {
            return;
        }
        mConnected = connected;
        for (NetStateListener listener : listeners()) {
            listener.onStateChange(connected);
        }
    }

    public synchronized void addWeakListener(NetStateListener listener) {
        mListeners.add(new WeakReference<>(listener));
    }

    public synchronized void removeWeakListener(NetStateListener listener) {
        Iterator<WeakReference<NetStateListener>> it = mListeners.iterator();
        while (it.hasNext()) {
            NetStateListener held = it.next().get();
            if (held == null || held == listener) {
                it.remove();
            }
        }
    }

    private synchronized List<NetStateListener> listeners() {
        List<NetStateListener> alive = new ArrayList<>();
        for (WeakReference<NetStateListener> ref : mListeners) {
            NetStateListener listener = ref.get();
            if (listener != null) {
                alive.add(listener);
            }
        }
        return alive;
    }
}
