/*
 * Carries one display mode as a boxed byte, null until set; nothing here decodes it.
 */
package com.taltevo.rest.yellowPage;

public class ServiceAllianceDisplayModeDTO {
    private Byte displayMode;

    public Byte getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(Byte displayMode) {
        this.displayMode = displayMode;
    }
}
