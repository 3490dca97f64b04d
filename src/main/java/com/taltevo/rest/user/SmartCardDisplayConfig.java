/*
 * One display setting for a smart card: a type code, a display flag and a default value, each a
 * nullable Byte.
 */
package com.taltevo.rest.user;

public class SmartCardDisplayConfig {
    /**
     * SmartCardType.fromCode maps a code such as 2 to SMART_CARD_PAY and returns null for any
     * other code or for null.
     */
    private Byte smartCardType;
    private Byte isDisplay;
    private Byte defaultValue;

    public Byte getSmartCardType() {
        return smartCardType;
    }

    public void setSmartCardType(Byte smartCardType) {
        this.smartCardType = smartCardType;
    }

    public Byte getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(Byte isDisplay) {
        this.isDisplay = isDisplay;
    }

    public Byte getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Byte defaultValue) {
        this.defaultValue = defaultValue;
    }
}
