/*
 * Carries one stored message as plain fields: an app id, a sender, the channels it went to, a
 * store sequence, a text body and string metadata. Each setter stores its argument without checks.
 * toJson turns the current field values into a JSON string with Gson.
 */
package com.taltevo.rest.messaging;

/** A stored message as the server lists it. */
public class MessageDTO {
    private Long appId;
    private Long senderUid;
    /**
     * Holds the caller's list itself rather than a copy, so a later change to that list shows up
     * here and in toJson.
     */
    private java.util.List<MessageChannel> channels;
    private Long storeSequence;
    private String body;
    private java.util.Map<String,String> meta;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    public java.util.List<MessageChannel> getChannels() {
        return channels;
    }

    public void setChannels(java.util.List<MessageChannel> channels) {
        this.channels = channels;
    }

    public Long getStoreSequence() {
        return storeSequence;
    }

    public void setStoreSequence(Long storeSequence) {
        this.storeSequence = storeSequence;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public java.util.Map<String,String> getMeta() {
        return meta;
    }

    public void setMeta(java.util.Map<String,String> meta) {
        this.meta = meta;
    }

    /**
     * Builds a new Gson on every call and writes this object's fields under their field names;
     * fields left null are left out, as Gson does by default.
     */
    public String toJson() {
        return new com.google.gson.Gson().toJson(this);
    }
}
