package com.taltevo.rest.rpc.client;

/**
 * Sent on app 0 right after the push channel connects, so the server binds the connection to the
 * signed-in user. The server answers with "registerConnectionResponse" {"result":0} on success.
 */
public class RegisterConnectionRequestPdu {

    /** Frame name; PduFrame.setPayload picks it up. Static, so it is not part of the JSON. */
    public static final String NAME = "registerConnectionRequest";

    /**
     * Serialized as {"loginToken":"..."}. A null token is left out, since Gson drops null fields
     * by default.
     */
    private String loginToken;

    public RegisterConnectionRequestPdu() {
    }

    public RegisterConnectionRequestPdu(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    /**
     * Gson reads fields, not getters, so this method adds no "name" key to the payload.
     */
    public String getName() {
        return NAME;
    }
}
