/*
 * Maps the integer type codes of "Me" page entries to constants, and fromCode looks a constant up
 * by its code.
 */
package com.taltevo.android.user.account.config;

/**
 * The kinds of "Me" page entries (PersonalCenterSettingDTO.type).
 */
public enum AccountConfigType {
    NICK_INFO(1), POINT(2), ORDER(3), COUPON(4), MY_APPLY(5), MY_ADDRESS(6), SETTING(7);

    private final Integer code;

    AccountConfigType(int code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public static AccountConfigType fromCode(Integer code) {
        for (AccountConfigType type : values()) {
            // equals is called on the stored non-null code, so a null or unknown argument matches
            // nothing and the loop ends in null; fromCode(4) gives COUPON and fromCode(8) gives
            // null.
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
