/*
 * Mutable request holding a scene token string and a Byte approval type; both fields start null
 * and are stored unchecked.
 */
package com.taltevo.rest.approval;

public class ListApprovalCategoryBySceneCommand {
    private String sceneToken;
    /**
     * The Byte is boxed, so an unset type stays null rather than 0.
     */
    private Byte approvalType;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Byte getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(Byte approvalType) {
        this.approvalType = approvalType;
    }
}
