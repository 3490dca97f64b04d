/*
 * Maps byte code 1 to MONTHLY and 2 to TEMPORARY, each with a display text. fromCode compares the
 * unboxed Byte by value and returns null for null or any other code, such as 0 or 3.
 */
package com.taltevo.rest.parking;

/**
 * What a parking order pays for: a month card or a temporary stay.
 */
public enum ParkingRechargeType {
    MONTHLY((byte) 1, "月卡充值"),
    TEMPORARY((byte) 2, "临时车缴费");

    private final byte code;
    private final String describe;

    ParkingRechargeType(byte code, String describe) {
        this.code = code;
        this.describe = describe;
    }

    public byte getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

    public static ParkingRechargeType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingRechargeType t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
