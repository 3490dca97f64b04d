/*
 * Carries the enterprise id whose accounts are listed; it stays null if never set.
 */
package com.taltevo.rest.videoconf;

public class ListEnterpriseVideoConfAccountCommand {
    private Long enterpriseId;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }
}
