/*
 * Maps "alipay" to ALIPAY and "wechat" to WECHATPAY. fromCode matches exactly, so "wechatpay",
 * "Alipay" and null all give null. Constant names and codes differ, so use getCode rather than
 * name().
 */
package com.taltevo.rest.payment;

/**
 * How an order was paid.
 */
public enum PaidTypeStatus {
    ALIPAY("alipay"),
    WECHATPAY("wechat");

    private final String code;

    PaidTypeStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static PaidTypeStatus fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (PaidTypeStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
