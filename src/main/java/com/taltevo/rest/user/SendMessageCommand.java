/*
 * Collects what one send needs: an app id, a delivery option, the target channels, the sender uid,
 * the body and its type, and a context given as a type and a token. Every value goes in through a
 * setter and is stored without checks.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.messaging.MessageChannel;

import java.util.List;

/**
 * A message to send: from the sender to the listed channels, filed under the context channel.
 */
public class SendMessageCommand {
    private Long appId;
    private Integer deliveryOption;
    /**
     * Kept by reference, so changes the caller makes to the list after setting it show up in the
     * command.
     */
    private List<MessageChannel> channels;
    private Long senderUid;
    private String body;
    private String bodyType;
    private String contextType;
    private String contextToken;

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setDeliveryOption(Integer deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public void setChannels(List<MessageChannel> channels) {
        this.channels = channels;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public void setContextToken(String contextToken) {
        this.contextToken = contextToken;
    }
}
