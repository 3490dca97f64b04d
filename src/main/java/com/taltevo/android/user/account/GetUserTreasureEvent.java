package com.taltevo.android.user.account;

import com.taltevo.rest.user.GetUserTreasureNewResponse;

/**
 * The user's amounts arrived (the "Me" page views show them).
 */
public class GetUserTreasureEvent {
    /**
     * The amounts as the server sent them. AccountBlockListView keeps the latest one and redraws.
     */
    private final GetUserTreasureNewResponse response;

    public GetUserTreasureEvent(GetUserTreasureNewResponse response) {
        this.response = response;
    }

    public GetUserTreasureNewResponse getResponse() {
        return response;
    }
}
