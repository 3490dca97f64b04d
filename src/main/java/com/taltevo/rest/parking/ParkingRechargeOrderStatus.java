/*
 * Maps each byte code from 0 to 4 to an order state with a display text. fromCode unboxes the Byte
 * and compares by value, returning null for null or for any code not listed, such as 5.
 */
package com.taltevo.rest.parking;

/**
 * State of a recharge order.
 */
public enum ParkingRechargeOrderStatus {
    UNPAID((byte) 0, "未支付"),
    PAID((byte) 1, "已支付"),
    RECHARGED((byte) 2, "充值成功"),
    FAILED((byte) 3, "充值失败"),
    REFUNDED((byte) 4, "已退款");

    private final byte code;
    private final String description;

    ParkingRechargeOrderStatus(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static ParkingRechargeOrderStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        // Linear scan over the five constants; their codes are all distinct, so the first match is
        // the only one.
        for (ParkingRechargeOrderStatus v : values()) {
            if (v.code == code) {
                return v;
            }
        }
        return null;
    }
}
