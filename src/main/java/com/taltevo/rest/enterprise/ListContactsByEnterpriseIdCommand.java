/*
 * Request bean holding one nullable enterprise id; the setter stores any value, null included,
 * without checks.
 */
package com.taltevo.rest.enterprise;

public class ListContactsByEnterpriseIdCommand {
    private Long enterpriseId;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }
}
