/*
 * Holds one list of PmTaskDTO entries under the name requests, plus a nullable nextPageAnchor
 * Long; the two are set independently through plain setters.
 */
package com.taltevo.rest.pmtask;

import java.util.List;

public class ListUserTasksResponse {
    private List<PmTaskDTO> requests;
    private Long nextPageAnchor;

    public List<PmTaskDTO> getRequests() {
        return requests;
    }

    public void setRequests(List<PmTaskDTO> requests) {
        this.requests = requests;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
