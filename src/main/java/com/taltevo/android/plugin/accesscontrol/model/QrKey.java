package com.taltevo.android.plugin.accesscontrol.model;

import java.util.List;

public class QrKey {
    private long id;
    private String qrDriver;
    private String doorName;
    private String qrCodeKey;
    private long currentTime;
    private long qrImageTimeout;
    private long qrTimeout;
    private long authStorey;
    private Long authLevel;
    private Long linglingId;
    private List<String> keys;
    private List<Long> storeyAuthList;
    private List<com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo> storeyInfos;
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
    public long getAuthStorey() {
        return authStorey;
    }

    public void setAuthStorey(long authStorey) {
        this.authStorey = authStorey;
    }
    public Long getAuthLevel() {
        return authLevel;
    }

    public void setAuthLevel(Long authLevel) {
        this.authLevel = authLevel;
    }
    public Long getLinglingId() {
        return linglingId;
    }

    public void setLinglingId(Long linglingId) {
        this.linglingId = linglingId;
    }
    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }
    public List<Long> getStoreyAuthList() {
        return storeyAuthList;
    }

    public void setStoreyAuthList(List<Long> storeyAuthList) {
        this.storeyAuthList = storeyAuthList;
    }
    public List<com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo> getStoreyInfos() {
        return storeyInfos;
    }

    public void setStoreyInfos(List<com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo> storeyInfos) {
        this.storeyInfos = storeyInfos;
    }
    public com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo getAuthStoreyInfo() {
        return authStoreyInfo;
    }

    public void setAuthStoreyInfo(com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo authStoreyInfo) {
        this.authStoreyInfo = authStoreyInfo;
    }
}
