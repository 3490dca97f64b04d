/*
 * Holds a list of reason strings; the setter keeps the caller's list reference rather than a copy.
 */
package com.taltevo.rest.archives;

import java.util.List;

public class ListDismissCategoriesResponse {
    private List<String> reasons;

    public List<String> getReasons() {
        return reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }
}
