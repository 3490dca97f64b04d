/*
 * Holds the category list together with a count of the enterprise's valid accounts. Both are set
 * and read whole, and the list is kept by reference.
 */
package com.taltevo.rest.videoconf;

import java.util.List;

public class ListConfCategoryResponse {
    private List<ConfCategoryDTO> categories;
    private Integer enterpriseVaildAccounts;

    public List<ConfCategoryDTO> getCategories() {
        return categories;
    }

    public void setCategories(List<ConfCategoryDTO> categories) {
        this.categories = categories;
    }

    public Integer getEnterpriseVaildAccounts() {
        return enterpriseVaildAccounts;
    }

    public void setEnterpriseVaildAccounts(Integer enterpriseVaildAccounts) {
        this.enterpriseVaildAccounts = enterpriseVaildAccounts;
    }
}
