package com.taltevo.rest.forum;

/** Whether a topic (e.g. a notice) is published yet. */
public enum TopicPublishStatus {
    /**
     * Code 2 is stored, while ordinal() is 0, so compare against getCode().
     */
    PUBLISHED((byte) 2);

    private final byte code;

    TopicPublishStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
