/*
 * Mutable request bean holding a single nullable enterprise id; the setter stores any value
 * unchecked.
 */
package com.taltevo.rest.enterprise;

public class LeaveEnterpriseCommand {
    private Long enterpriseId;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }
}
