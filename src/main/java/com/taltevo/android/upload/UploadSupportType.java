/*
 * Maps an integer support code to the platforms on which uploading is allowed.
 */
package com.taltevo.android.upload;

public enum UploadSupportType {
    ALL_TYPE(0),    //全部支持
    PC_TYPE(1),     //仅支持PC
    PHONE_TYPE(2);  //仅支持手机

    private int type;

    UploadSupportType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Null or unknown codes fall back to ALL_TYPE; e.g. 2 gives PHONE_TYPE, while 5 gives
     * ALL_TYPE.
     */
    public static UploadSupportType fromCode(Integer code) {
        if (code != null) {
            for (UploadSupportType value : UploadSupportType.values()) {
                if (value.getType() == code)
                    return value;
            }
        }
        return ALL_TYPE;
    }
}
