package com.taltevo.rest.rentalv2;

/** A booking of a resource: what was booked, when, its state and how it is paid. */
public class RentalBillDTO {
    /**
     * No setters: these fields are filled only when JSON is parsed into this class.
     */
    private Long rentalBillId;
    private Long flowCaseId;
    /**
     * A nullable Byte code such as PayMode.ONLINE_PAY, which is 0; compare it with getCode(),
     * never by unboxing a null.
     */
    private Byte payMode;
    private String siteName;
    private String useDetail;
    private String status;

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Byte getPayMode() {
        return payMode;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getUseDetail() {
        return useDetail;
    }

    public String getStatus() {
        return status;
    }
}
