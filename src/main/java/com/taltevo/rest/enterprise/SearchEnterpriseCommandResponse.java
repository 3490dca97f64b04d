package com.taltevo.rest.enterprise;

import java.util.List;

/**
 * One page of found companies; a null next anchor marks the last page.
 */
public class SearchEnterpriseCommandResponse {
    /**
     * Stays null unless set, so check it as well as testing for an empty list.
     */
    private List<EnterpriseDTO> enterprises;
    /**
     * Feed it back as the next SearchEnterpriseCommand's pageAnchor, and stop when it is null.
     */
    private Long nextPageAnchor;

    public List<EnterpriseDTO> getEnterprises() {
        return enterprises;
    }

    public void setEnterprises(List<EnterpriseDTO> enterprises) {
        this.enterprises = enterprises;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
