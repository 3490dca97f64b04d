package com.taltevo.android.message.client;

import com.taltevo.rest.rpc.PduFrame;

/** Handles push frames of the app ids it is registered for. */
public interface ClientMessageHandler {

    /**
     * Returns null to consume the frame, or a frame (usually the same one) to pass to the next
     * handler of the same app id.
     */
    PduFrame onClientMessage(PduFrame frame);
}
