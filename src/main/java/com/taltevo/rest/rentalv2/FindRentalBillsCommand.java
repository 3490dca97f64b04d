package com.taltevo.rest.rentalv2;

/** Asks for one page of the user's rental bills of a resource type and query scope. */
public class FindRentalBillsCommand {
    private Long resourceTypeId;
    private Long pageAnchor;
    /**
     * Boxed Byte; BillQueryStatus defines codes 1 and 2. It is null when unset, and unboxing null
     * throws NullPointerException.
     */
    private Byte billStatus;

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Byte getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
    }
}
