/*
 * Holds one storey an access authorization covers: its Long number and the name shown for it. Both
 * stay null until set.
 */
package com.taltevo.rest.aclink;

public class DoorLinglingAuthStoreyInfo {
    private Long storey;
    private String displayName;

    public Long getStorey() {
        return storey;
    }

    public void setStorey(Long storey) {
        this.storey = storey;
    }
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
