/*
 * Holds one access key as plain mutable data: the key string and its type byte, the lock's MAC
 * address, the door, authorization and key ids, and a validity window in milliseconds. There is no
 * logic; each getter returns the field as last set, with unset numbers reading as zero and unset
 * strings as null.
 */
package com.taltevo.android.plugin.accesscontrol.model;

public class KeyItem {
    private String macAddress;
    private String key;
    private byte keyType;
    private long doorId;
    private long authId;
    private long keyId;
    /**
     * No check ties the two times together, so an end before the start is stored as given.
     */
    private long endTimeMills;
    private long startTimeMills;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public byte getKeyType() {
        return keyType;
    }

    public void setKeyType(byte keyType) {
        this.keyType = keyType;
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

    public long getEndTimeMills() {
        return endTimeMills;
    }

    public void setEndTimeMills(long endTimeMills) {
        this.endTimeMills = endTimeMills;
    }

    public long getStartTimeMills() {
        return startTimeMills;
    }

    public void setStartTimeMills(long startTimeMills) {
        this.startTimeMills = startTimeMills;
    }
}
