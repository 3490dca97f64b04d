/*
 * Holds one page of DoorAuthDTO authorization history plus nextPageAnchor, a Long that marks where
 * the following page starts.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class ListAuthHistoryResponse {
    private Long nextPageAnchor;
    private List<DoorAuthDTO> dtos;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
    public List<DoorAuthDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<DoorAuthDTO> dtos) {
        this.dtos = dtos;
    }
}
