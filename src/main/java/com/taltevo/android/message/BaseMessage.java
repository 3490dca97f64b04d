package com.taltevo.android.message;

/** One stored message as cached: its app, its place in the server's store, and the message JSON. */
public class BaseMessage {
    public Long appId;
    /**
     * The message's position in the server's store. Cached messages are listed in this order.
     */
    public long storeSequence;
    public String json;
    public long loginAccount;
}
