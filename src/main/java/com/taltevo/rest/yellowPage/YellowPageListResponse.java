/*
 * Wraps the yellow pages of one listing answer as a settable list; the setter keeps the caller's
 * list itself, not a copy.
 */
package com.taltevo.rest.yellowPage;

import java.util.List;

public class YellowPageListResponse {
    private List<YellowPageDTO> yellowPages;

    public List<YellowPageDTO> getYellowPages() {
        return yellowPages;
    }

    public void setYellowPages(List<YellowPageDTO> yellowPages) {
        this.yellowPages = yellowPages;
    }
}
