package com.taltevo.rest.common;

/** Action data of SEND_MSG: the channel the message goes to. */
public class SendMsgActionData {
    /**
     * A channel type and id, as in OpenMsgSessionActionData, but with no source.
     */
    private String dstChannel;
    private Long dstChannelId;

    public String getDstChannel() {
        return dstChannel;
    }

    public void setDstChannel(String dstChannel) {
        this.dstChannel = dstChannel;
    }

    public Long getDstChannelId() {
        return dstChannelId;
    }

    public void setDstChannelId(Long dstChannelId) {
        this.dstChannelId = dstChannelId;
    }
}
