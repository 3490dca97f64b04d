/*
 * Holds the SmartCardDisplayConfig list by reference: the getter returns the very list the setter
 * received.
 */
package com.taltevo.rest.user;

public class SmartCardInfo {
    private java.util.List<SmartCardDisplayConfig> displayConfigs;

    public java.util.List<SmartCardDisplayConfig> getDisplayConfigs() {
        return displayConfigs;
    }

    public void setDisplayConfigs(java.util.List<SmartCardDisplayConfig> displayConfigs) {
        this.displayConfigs = displayConfigs;
    }
}
