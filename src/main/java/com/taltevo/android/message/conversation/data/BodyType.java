package com.taltevo.android.message.conversation.data;

/**
 * The kind of a message body.
 */
public enum BodyType {
    /**
     * The code is the value sent as the message's body type.
     */
    TEXT("TEXT");

    private final String code;

    BodyType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
