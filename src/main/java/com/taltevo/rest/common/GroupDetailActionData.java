package com.taltevo.rest.common;

import com.google.gson.Gson;

/** Action data of GROUP_DETAILS: the group to open and who invited; toString gives its JSON. */
public class GroupDetailActionData {
    private Long groupId;
    private Byte privateFlag;
    private Long inviterId;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public void setInviterId(Long inviterId) {
        this.inviterId = inviterId;
    }

    @Override
    public String toString() {
        // A new Gson is made on each call. By default Gson leaves null fields out, so unset values
        // are absent from the JSON.
        return new Gson().toJson(this);
    }
}
