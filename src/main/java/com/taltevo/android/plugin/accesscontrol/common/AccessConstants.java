/*
 * Holds the Bluetooth lock's GATT service and characteristic UUIDs, scan periods, name and tag
 * strings, and public mutable static fields for key bytes and connection state shared across the
 * plugin.
 */
package com.taltevo.android.plugin.accesscontrol.common;

public class AccessConstants {

    public static final String LOCK_SERVICE_UUID = "8D96A006-0001-64C2-0001-9ACC4838521C";
    public static final String LOCK_WRITE_CHARACTERISTIC_UUID = "8D96B001-0001-64C2-0001-9ACC4838521C";
    public static final String LOCK_NOTIFY_CHARACTERISTIC_UUID = "8D96B002-0001-64C2-0001-9ACC4838521C";

    public static int SHAKE_SCAN_PERIOD = 800;
    public static int COMMON_SCAN_PERIOD = 1500;
    public static String DEVICE_INITTIAL_NAME = "aclink";
    public static String LOG_TAG = "access";
    public static final String QR_TIME_KEY = "thisjustfortime!";
    /**
     * These key fields start null and are public and non-final, so any class may set or read them.
     */
    public static byte[] userPriKey = null;
    public static byte[] userPubKey = null;
    public static byte[] aesRandomKey = null;

    public static boolean isConnectDevice = false;
    public static int curCmd = 0;
}
