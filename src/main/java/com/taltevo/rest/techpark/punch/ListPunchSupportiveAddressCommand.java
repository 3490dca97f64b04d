/*
 * Names the enterprise whose supportive addresses are listed; the id is boxed and may be null.
 */
package com.taltevo.rest.techpark.punch;

public class ListPunchSupportiveAddressCommand {
    private Long enterpriseId;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }
}
