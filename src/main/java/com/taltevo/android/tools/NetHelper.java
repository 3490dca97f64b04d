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
    /**
     * Held weakly, so a listener referenced only here, such as an inline lambda, can be collected
     * and stop being told.
     */
    private final List<WeakReference<NetStateListener>> mListeners = new ArrayList<>();
    private boolean mConnected;

    public NetHelper(Context context) {
        mContext = context;
        // The state is read once here, and again only when updateState is called.
        mConnected = readState();
    }

    private boolean readState() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no active network info when the device is offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the device has a connected network now. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the device is connected to a Wi-Fi network now. */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Whether the device is connected to a mobile (cellular) network now. */
    public static boolean isMobileNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static android.net.wifi.WifiInfo wifiInfo(Context context) {
        android.net.wifi.WifiManager manager = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }

    /** The name of the connected Wi-Fi network, without quotes; null when there is none. */
    public static String getCurrentWifiSSID(Context context) {
        android.net.wifi.WifiInfo info = wifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        // "<unknown ssid>" is the system's placeholder when the name is not available.
        if (ssid == null || "<unknown ssid>".equals(ssid)) return null;
        // The system quotes UTF-8 names: "\"Office\"" becomes Office. Checking length > 1 keeps a
        // lone quote from becoming an invalid substring.
        return ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    /** The BSSID of the connected access point as the system reports it; null when there is none. */
    public static String getCurrentWifiBSSID(Context context) {
        android.net.wifi.WifiInfo info = wifiInfo(context);
        String bssid = info == null ? null : info.getBSSID();
        // 02:00:00:00:00:00 is the placeholder the system reports when the real address is
        // withheld.
        return bssid == null || "02:00:00:00:00:00".equals(bssid) ? null : bssid;
    }

    /** The MAC address of the connected access point, lower case ("aa:bb:..."); null when there is none. */
    public static String getCurrentWifiMacAddress(Context context) {
        String bssid = getCurrentWifiBSSID(context);
        // Locale.ROOT keeps the result independent of the device language.
        return bssid == null ? null : bssid.toLowerCase(java.util.Locale.ROOT);
    }

    public boolean isConnected() {
        return mConnected;
    }

    /** Reads the state again and tells the listeners if it changed. */
    public void updateState() {
        boolean connected = readState();
        // Listeners are told only on a change, with the new state.
        if (connected == mConnected) {
            return;
        }
        mConnected = connected;
        // This loops over a snapshot taken under the lock, so a listener may add or remove
        // listeners during its callback.
        for (NetStateListener listener : listeners()) {
            listener.onStateChange(connected);
        }
    }

    public synchronized void addWeakListener(NetStateListener listener) {
        // Adding the same listener twice keeps two references, and it is then told twice.
        mListeners.add(new WeakReference<>(listener));
    }

    public synchronized void removeWeakListener(NetStateListener listener) {
        Iterator<WeakReference<NetStateListener>> it = mListeners.iterator();
        while (it.hasNext()) {
            NetStateListener held = it.next().get();
            // References already cleared are pruned here too, and every copy of the listener is
            // removed.
            if (held == null || held == listener) {
                it.remove();
            }
        }
    }

    private synchronized List<NetStateListener> listeners() {
        List<NetStateListener> alive = new ArrayList<>();
        for (WeakReference<NetStateListener> ref : mListeners) {
            // Cleared references are skipped here but stay in the list until removeWeakListener
            // prunes them.
            NetStateListener listener = ref.get();
            if (listener != null) {
                alive.add(listener);
            }
        }
        return alive;
    }
}
