/*
 * Plain data holder pairing a user id with a list of WanglongDevice keys; a freshly constructed
 * object holds userId 0 and a null keys list.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

import java.util.List;

public class WanglongUserKey {
    private long userId;
    private java.util.ArrayList<WanglongDevice> keys;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
    public java.util.ArrayList<WanglongDevice> getKeys() {
        return keys;
    }

    public void setKeys(java.util.ArrayList<WanglongDevice> keys) {
        this.keys = keys;
    }
}
