/*
 * Enum of message channel kinds, each with a string code for MessageChannel's channelType.
 */
package com.taltevo.rest.messaging;

public enum ChannelType {
    USER("user");

    private final String code;

    ChannelType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
