/*
 * Getter-only holder of an ApprovalRequestDTO list; it stays null until the field is written.
 */
package com.taltevo.rest.approval;

import java.util.List;

public class ListApprovalRequestBySceneResponse {
    private List<ApprovalRequestDTO> requests;

    public List<ApprovalRequestDTO> getRequests() {
        return requests;
    }
}
