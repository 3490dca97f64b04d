package com.taltevo.rest.messaging;

/** One party of a message: a channel type (user, group, ...) and its token. */
public class MessageChannel {
    private String channelType;
    private String channelToken;

    /**
     * This constructor leaves both fields null, and there are no setters to fill them afterwards.
     */
    public MessageChannel() {
    }

    public MessageChannel(String channelType, String channelToken) {
        this.channelType = channelType;
        this.channelToken = channelToken;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getChannelToken() {
        return channelToken;
    }
}
