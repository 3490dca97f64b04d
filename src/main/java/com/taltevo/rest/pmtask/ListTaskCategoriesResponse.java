/*
 * Wraps a list of CategoryDTO entries; the field and its accessors are named requests even though
 * they hold categories.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.category.CategoryDTO;
import java.util.List;

public class ListTaskCategoriesResponse {
    private List<CategoryDTO> requests;

    public List<CategoryDTO> getRequests() {
        return requests;
    }

    public void setRequests(List<CategoryDTO> requests) {
        this.requests = requests;
    }
}
