/*
 * Bean grouping a user id, an ArrayList of QrKey entries and an intro URL string; it has no logic
 * beyond getters and setters.
 */
package com.taltevo.android.plugin.accesscontrol.model;

import java.util.List;

public class QrkeyCache {
    private long userId;
    /**
     * Declared as ArrayList rather than List and held by reference; null until setDataList is
     * called.
     */
    private java.util.ArrayList<QrKey> dataList;
    private String introUrl;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
    public java.util.ArrayList<QrKey> getDataList() {
        return dataList;
    }

    public void setDataList(java.util.ArrayList<QrKey> dataList) {
        this.dataList = dataList;
    }
    public String getIntroUrl() {
        return introUrl;
    }

    public void setIntroUrl(String introUrl) {
        this.introUrl = introUrl;
    }
}
