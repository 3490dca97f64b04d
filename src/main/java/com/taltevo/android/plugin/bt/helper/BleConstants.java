/*
 * Names the intents BleHelper broadcasts and the extras they carry, and builds a filter a receiver
 * can register to get all of them.
 */
package com.taltevo.android.plugin.bt.helper;

import android.content.IntentFilter;

/**
 * The broadcasts BleHelper sends about scans, connections and characteristic traffic.
 */
public class BleConstants {
    private static final String PREFIX = "com.taltevo.android.plugin.bt.";
    public static final String ACTION_NOT_SUPPORTED = PREFIX + "not_supported";
    public static final String ACTION_NO_BT_ADAPTER = PREFIX + "no_bt_adapter";
    public static final String ACTION_DEVICE_FOUND = PREFIX + "device_found";
    public static final String ACTION_GATT_CONNECTED = PREFIX + "gatt_connected";
    public static final String ACTION_GATT_DISCONNECTED = PREFIX + "gatt_disconnected";
    public static final String ACTION_SERVICE_DISCOVERED = PREFIX + "service_discovered";
    public static final String ACTION_CHARACTERISTIC_READ = PREFIX + "characteristic_read";
    public static final String ACTION_CHARACTERISTIC_CHANGED = PREFIX + "characteristic_changed";
    public static final String ACTION_CHARACTERISTIC_WRITE = PREFIX + "characteristic_write";

    /**
     * A device-found intent carries the BluetoothDevice under EXTRA_DEVICE and the raw advert
     * under EXTRA_SCAN_RECORD. Connection, discovery and characteristic actions carry the device
     * address as a string, and characteristic actions add the UUID string and the value bytes.
     */
    public static final String EXTRA_DEVICE = "DEVICE";
    public static final String EXTRA_SCAN_RECORD = "SCAN_RECORD";
    public static final String EXTRA_VALUE = "VALUE";
    public static final String EXTRA_ADDRESS = "ADDRESS";
    public static final String EXTRA_UUID = "UUID";

    /**
     * Holds all nine actions, so a receiver using it must tell events apart by action.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{ACTION_NOT_SUPPORTED, ACTION_NO_BT_ADAPTER, ACTION_DEVICE_FOUND, ACTION_GATT_CONNECTED,
                ACTION_GATT_DISCONNECTED, ACTION_SERVICE_DISCOVERED, ACTION_CHARACTERISTIC_READ, ACTION_CHARACTERISTIC_CHANGED,
                ACTION_CHARACTERISTIC_WRITE}) {
            filter.addAction(action);
        }
        return filter;
    }
}
