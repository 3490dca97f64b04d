package com.taltevo.rest.user;

/**
 * The kind of a message channel: a user or a group.
 */
public enum MessageChannelType {
    USER("user"),
    GROUP("group");

    private final String code;

    MessageChannelType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
