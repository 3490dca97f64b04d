/*
 * Lists QR code display styles, each with a fixed int code, and maps a code back to its style.
 */
package com.taltevo.android.vendor.modual.accesscontrol.common;

public enum  AccessControlQrDisplayType {
    QR_DISPLAY_LINGLING(0), QR_DISPLAY_ZUOLIN(1), QR_DISPLAY_HUARUN(2), QR_DISPLAY_ZUOLIN_V2(3), QR_DISPLAY_CHANGLIAN(4);

    private int code;

    AccessControlQrDisplayType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Searches the values in order by code; null or an unmatched code returns null. For example, 3
     * gives QR_DISPLAY_ZUOLIN_V2 and 9 gives null.
     */
    public static AccessControlQrDisplayType fromCode(Integer code) {
        AccessControlQrDisplayType result = null;
        if (code == null) {
            return result;
        }

        for (AccessControlQrDisplayType v : AccessControlQrDisplayType.values()) {
            if (v.getCode() == code) {
                return v;
            }
        }
        return result;
    }
}
