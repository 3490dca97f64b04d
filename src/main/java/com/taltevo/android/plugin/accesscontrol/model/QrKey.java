/*
 * Bean for one QR door key: an id, the qrDriver and qrCodeKey strings, the door name, three long
 * time values and one storey-info object, plus all fields inherited from QrKeyExtra. It has no
 * logic of its own; getters return exactly what was set.
 */
package com.taltevo.android.plugin.accesscontrol.model;

/** A door's QR key; the fields it shares with its server extra come from QrKeyExtra. */
public class QrKey extends QrKeyExtra {
    private long id;
    private String qrDriver;
    private String doorName;
    private String qrCodeKey;
    /**
     * currentTime, qrImageTimeout and qrTimeout are primitive longs, so they read 0 when never
     * set, unlike the boxed Long fields of QrKeyExtra, which stay null; this class fixes no unit
     * for them.
     */
    private long currentTime;
    private long qrImageTimeout;
    private long qrTimeout;
    /**
     * A single DoorLinglingAuthStoreyInfo, separate from the inherited storeyInfos list of the
     * same type; nothing here keeps the two in step.
     */
    private com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo authStoreyInfo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    public String getQrDriver() {
        return qrDriver;
    }

    public void setQrDriver(String qrDriver) {
        this.qrDriver = qrDriver;
    }
    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }
    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }
    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
    public long getQrImageTimeout() {
        return qrImageTimeout;
    }

    public void setQrImageTimeout(long qrImageTimeout) {
        this.qrImageTimeout = qrImageTimeout;
    }
    public long getQrTimeout() {
        return qrTimeout;
    }

    public void setQrTimeout(long qrTimeout) {
        this.qrTimeout = qrTimeout;
    }
    public com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo getAuthStoreyInfo() {
        return authStoreyInfo;
    }

    public void setAuthStoreyInfo(com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo authStoreyInfo) {
        this.authStoreyInfo = authStoreyInfo;
    }
}
