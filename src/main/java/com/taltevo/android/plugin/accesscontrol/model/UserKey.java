/*
 * Bean pairing a user id with an ArrayList of KeyItem entries; the list is held by reference and
 * is null until setKeyItems is called.
 */
package com.taltevo.android.plugin.accesscontrol.model;

import java.util.List;

public class UserKey {
    private long userId;
    private java.util.ArrayList<KeyItem> keyItems;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
    public java.util.ArrayList<KeyItem> getKeyItems() {
        return keyItems;
    }

    public void setKeyItems(java.util.ArrayList<KeyItem> keyItems) {
        this.keyItems = keyItems;
    }
}
