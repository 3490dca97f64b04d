/*
 * A page of messages together with nextPageAnchor, which a caller can send back as the anchor of
 * FetchPastToRecentMessageCommand to go on.
 */
package com.taltevo.rest.user;


public class FetchMessageCommandResponse {
    /**
     * The list type is written fully qualified instead of imported; the list is stored and
     * returned as given.
     */
    private java.util.List<com.taltevo.rest.messaging.MessageDTO> messages;
    private Long nextPageAnchor;

    public java.util.List<com.taltevo.rest.messaging.MessageDTO> getMessages() {
        return messages;
    }

    public void setMessages(java.util.List<com.taltevo.rest.messaging.MessageDTO> messages) {
        this.messages = messages;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
