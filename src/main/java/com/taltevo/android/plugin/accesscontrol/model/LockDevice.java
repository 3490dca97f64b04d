/*
 * Describes one nearby lock as mutable data: its name and MAC address, key string, key type and
 * validity window, device type, signal strength, door, auth and key ids, role, upgrade permission
 * and version strings, plus flags for network connection and opening. Equality depends on the
 * address alone. The natural ordering sorts by ascending device type, then by descending RSSI. A
 * sorted list therefore puts lower type codes first and, within one type, the strongest signal
 * first.
 */
package com.taltevo.android.plugin.accesscontrol.model;

public class LockDevice implements Comparable<LockDevice> {
    /**
     * 2: 有钥匙, 永久有效
     * 3: 有钥匙, 临时有效
     * 4: 有权限, 无钥匙
     **/
    public static final byte TYPE_HAVE_PERMISSIONS_NO_ACTIVED = 1;
    public static final byte TYPE_KEY_FOREVER = 2;
    public static final byte TYPE_KEY_TEMPORARY = 3;
    public static final byte TYPE_HAVE_PERMISSIONS_NO_KEY = 4;
    public static final byte TYPE_UNKOWN_PERMISSIONS_ACTIVE = 5;
    public static final byte TYPE_UNKOWN_PERMISSIONS_NO_ACTIVE = 6;
    public static final byte TYPE_NO_PERMISSIONS_NO_KEY = 7;
    public static final byte TYPE_NO_PERMISSIONS_NO_ACTIVE = 8;

    private String deviceName;
    // mac地址
    private String deviceAddress;

    private boolean isConnectNet;
    private byte keyType;
    private String deviceKey;
    private long startTimeMills;
    private long endTimeMills;
    /**
     * Primary sort key in compareTo: a lower value orders earlier.
     */
    private byte deviceType;
    private boolean isOpening;
    /**
     * Secondary sort key, used only when device types match: a higher, stronger RSSI orders
     * earlier.
     */
    private int deviceRssi;

    private long doorId;
    private byte role;
    private byte upgradePermissions;
    private long keyId;
    private long authId;
    private String newVersion;
    private String lockVersion;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public boolean isConnectNet() {
        return isConnectNet;
    }

    public byte getRole() {
        return role;
    }

    public void setRole(byte role) {
        this.role = role;
    }

    public byte getUpgradePermissions() {
        return upgradePermissions;
    }

    public void setUpgradePermissions(byte upgradePermissions) {
        this.upgradePermissions = upgradePermissions;
    }

    public String getLockVersion() {
        return lockVersion;
    }

    public void setLockVersion(String lockVersion) {
        this.lockVersion = lockVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setConnectNet(boolean connectNet) {
        isConnectNet = connectNet;
    }

    public boolean isOpening() {
        return isOpening;
    }

    public void setOpening(boolean opening) {
        isOpening = opening;
    }

    public byte getKeyType() {
        return keyType;
    }

    public void setKeyType(byte keyType) {
        this.keyType = keyType;
    }

    public long getStartTimeMills() {
        return startTimeMills;
    }

    public void setStartTimeMills(long startTimeMills) {
        this.startTimeMills = startTimeMills;
    }

    public long getEndTimeMills() {
        return endTimeMills;
    }

    public void setEndTimeMills(long endTimeMills) {
        this.endTimeMills = endTimeMills;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceRssi() {
        return deviceRssi;
    }

    public void setDeviceRssi(int deviceRssi) {
        this.deviceRssi = deviceRssi;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public long getDoorId() {
        return doorId;
    }

    public void setDoorId(long doorId) {
        this.doorId = doorId;
    }

    public long getAuthId() {
        return authId;
    }

    public void setAuthId(long authId) {
        this.authId = authId;
    }

    public long getKeyId() {
        return keyId;
    }

    public void setKeyId(long keyId) {
        this.keyId = keyId;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the address is compared, so two devices with the same address but different keys or
        // RSSI are equal; deviceAddress must be non-null here or the call throws
        // NullPointerException.
        if(obj instanceof LockDevice) {
            LockDevice device = (LockDevice) obj;
            return deviceAddress.equals(device.getDeviceAddress());
        }
        // Any non-LockDevice, including null, cannot be this object, so Object's identity check
        // returns false.
        return super.equals(obj);
    }

    @Override
    public int compareTo(LockDevice o) {
        // Stays 0 for a null argument and for equal type and RSSI, so such devices tie even when
        // their addresses differ.
        int result = 0;
        if (o != null) {
            if (deviceType == o.getDeviceType()) {
                if (deviceRssi != o.getDeviceRssi()) {
                    // Example: this at -50 and o at -70 reaches the else branch and gives -1,
                    // putting this first; with the values swapped the result is 1.
                    if (deviceRssi < o.getDeviceRssi()) {
                        result = 1;
                    } else if (deviceRssi > o.getDeviceRssi()) {
                        result = -1;
                    }
                }
            } else {
                // Example: deviceType 2 against 5 gives -1, so type 2 sorts ahead regardless of
                // RSSI.
                if (deviceType < o.getDeviceType()) {
                    result = -1;
                } else if (deviceType > o.getDeviceType()){
                    result = 1;
                }
            }
        }
        return result;
    }
}
