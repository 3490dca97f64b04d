package com.taltevo.android.message;

import com.taltevo.rest.messaging.MessageDTO;

import java.util.List;

/** Receives the new stored messages of one app, as MessageReceiver fetched them. */
public interface AppMessageListener {
    /**
     * Registered per app id through MessageReceiver.addMessageListener.
     */
    void onMessage(List<MessageDTO> messages);
}
