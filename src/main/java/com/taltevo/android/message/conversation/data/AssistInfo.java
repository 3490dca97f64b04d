package com.taltevo.android.message.conversation.data;

/** A tag kept beside a conversation, e.g. the business type of the peer's messages. */
public class AssistInfo {
    /**
     * Together with tagKey, this identifies the single row in ASSIST_INFO.
     */
    public String sessionIdentifier;
    public String tagKey;
    public String tagValue;
}
