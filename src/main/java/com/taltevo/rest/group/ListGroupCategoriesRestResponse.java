/*
 * Response envelope: the shared RestResponseBase fields plus the list of categories a group can be
 * filed under.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.category.CategoryDTO;

import java.util.List;

/** The group categories. */
public class ListGroupCategoriesRestResponse extends RestResponseBase {
    private List<CategoryDTO> response;

    public List<CategoryDTO> getResponse() {
        return response;
    }
}
