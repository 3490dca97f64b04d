package com.taltevo.rest.approval;

/** Withdraws one of the user's approval requests. */
public class CancelApprovalRequestBySceneCommand {
    /**
     * The id of the approval request to withdraw. It has a setter but no getter.
     */
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }
}
