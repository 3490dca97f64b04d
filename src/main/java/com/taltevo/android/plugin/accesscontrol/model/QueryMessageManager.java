package com.taltevo.android.plugin.accesscontrol.model;

import com.taltevo.rest.aclink.DoorMessage;

import java.util.List;

/**
 * One round of server messages relayed to a lock: the lock, the messages, how many were written
 * and how many came back answered.
 */
public class QueryMessageManager {
    private String macAddress;
    private List<DoorMessage> doorMessageList;
    /**
     * Both counts start at 0 and change only through the setters. Nothing here keeps them in step
     * with doorMessageList.
     */
    private int hasSendCount;
    private int hasChangedCount;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public List<DoorMessage> getDoorMessageList() {
        return doorMessageList;
    }

    public void setDoorMessageList(List<DoorMessage> doorMessageList) {
        this.doorMessageList = doorMessageList;
    }

    public int getHasSendCount() {
        return hasSendCount;
    }

    public void setHasSendCount(int hasSendCount) {
        this.hasSendCount = hasSendCount;
    }

    public int getHasChangedCount() {
        return hasChangedCount;
    }

    public void setHasChangedCount(int hasChangedCount) {
        this.hasChangedCount = hasChangedCount;
    }
}
