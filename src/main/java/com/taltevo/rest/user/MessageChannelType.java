package com.taltevo.rest.user;

/**
 * The kind of a message channel: a user, a group or an address.
 */
public enum MessageChannelType {
    USER("user"),
    GROUP("group"),
    ADDRESS("address");

    /**
     * Has no fromCode, unlike the other code enums in this package.
     */
    private final String code;

    MessageChannelType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
