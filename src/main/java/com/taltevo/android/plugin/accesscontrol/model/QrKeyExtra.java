/*
 * Base bean for QrKey: one primitive storey value, two boxed ids and three lists, each exposed
 * only through a plain getter and setter.
 */
package com.taltevo.android.plugin.accesscontrol.model;

import java.util.List;

public class QrKeyExtra {
    /**
     * authStorey is a primitive long and reads 0 when unset, while authLevel and linglingId are
     * boxed and read null, so those two must be null-checked before unboxing.
     */
    private long authStorey;
    private Long authLevel;
    private Long linglingId;
    /**
     * The lists are stored and returned by reference, not copied; they are null until set, and
     * changes made to a returned list show up here.
     */
    private List<String> keys;
    private List<Long> storeyAuthList;
    private List<com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo> storeyInfos;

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
}
