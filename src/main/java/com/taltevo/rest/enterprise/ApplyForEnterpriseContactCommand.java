package com.taltevo.rest.enterprise;

/** Applies to join a company as one of its contacts; the company approves the application. */
public class ApplyForEnterpriseContactCommand {
    /**
     * The company to apply to. There is no getter, so code outside this class cannot read it back.
     */
    private Long enterpriseId;

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }
}
