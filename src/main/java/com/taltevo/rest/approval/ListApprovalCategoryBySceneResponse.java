/*
 * Holds a list of ApprovalCategoryDTO; the getter returns the stored list itself, so changes made
 * through it affect this object.
 */
package com.taltevo.rest.approval;

import java.util.List;

public class ListApprovalCategoryBySceneResponse {
    private List<ApprovalCategoryDTO> categoryList;

    public List<ApprovalCategoryDTO> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ApprovalCategoryDTO> categoryList) {
        this.categoryList = categoryList;
    }
}
