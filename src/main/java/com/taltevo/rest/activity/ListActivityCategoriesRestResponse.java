package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.category.CategoryDTO;

import java.util.List;

/** The activity categories (the tags an activity can carry). */
public class ListActivityCategoriesRestResponse extends RestResponseBase {
    /**
     * The payload is a bare list of categories, and this class gives it no setter.
     */
    private List<CategoryDTO> response;

    public List<CategoryDTO> getResponse() {
        return response;
    }
}
