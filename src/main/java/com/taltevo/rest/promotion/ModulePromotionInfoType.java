package com.taltevo.rest.promotion;

/** What an info line of a promoted entity holds. */
public enum ModulePromotionInfoType {
    TEXT((byte) 1);

    private final byte code;

    ModulePromotionInfoType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /** The type of the code, or null for an unknown or null code. */
    public static ModulePromotionInfoType fromCode(Byte code) {
        for (ModulePromotionInfoType type : values()) {
            // The null check must come first, because type.code == code unboxes code and would
            // throw NullPointerException on null.
            if (code != null && type.code == code) {
                return type;
            }
        }
        return null;
    }
}
