/*
 * Mutable holder of two channel ends, each a string channel with a Long id, plus a sender uid.
 * Every field starts null, and the setters store values unchecked.
 */
package com.taltevo.rest.common;

/** Action data of OPEN_MSG_SESSION: the session's destination and source channels. */
public class OpenMsgSessionActionData {
    /**
     * The string and the Long id below are independent fields and nothing here keeps them
     * consistent, so a caller filling one end sets both.
     */
    private String dstChannel;
    private Long dstChannelId;
    private String srcChannel;
    private Long srcChannelId;
    /**
     * The Long is boxed, so an unset sender stays null rather than 0.
     */
    private Long senderUid;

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

    public String getSrcChannel() {
        return srcChannel;
    }

    public void setSrcChannel(String srcChannel) {
        this.srcChannel = srcChannel;
    }

    public Long getSrcChannelId() {
        return srcChannelId;
    }

    public void setSrcChannelId(Long srcChannelId) {
        this.srcChannelId = srcChannelId;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }
}
