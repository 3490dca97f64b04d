/*
 * QR key record holding an id, a driver string, a door name, the key text, an extra string, a
 * current time and an image timeout. All fields are boxed or references, so any absent from the
 * JSON stay null. Field names serve as the JSON keys.
 */
package com.taltevo.rest.aclink;

public class DoorAccessQRKeyDTO {
    private Long id;
    /**
     * A string. DoorAccessDriverType's codes are also strings, but this class does not link the
     * two.
     */
    private String qrDriver;
    private String doorName;
    private String qrCodeKey;
    private String extra;
    /**
     * currentTime and qrImageTimeout are both Longs; this class fixes no unit for either.
     */
    private Long currentTime;
    private Long qrImageTimeout;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
    public Long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }
    public Long getQrImageTimeout() {
        return qrImageTimeout;
    }

    public void setQrImageTimeout(Long qrImageTimeout) {
        this.qrImageTimeout = qrImageTimeout;
    }
}
