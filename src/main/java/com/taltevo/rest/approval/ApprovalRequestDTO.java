package com.taltevo.rest.approval;

/** One of the user's approval requests: what it asks, its status (ApprovalStatus) and the route of its flow case. */
public class ApprovalRequestDTO {
    private Long id;
    private String title;
    private String reason;
    /**
     * An ApprovalStatus code. Map it with ApprovalStatus.fromCode, which returns null for an
     * unknown code.
     */
    private Byte approvalStatus;
    private String flowCaseUrl;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }

    public Byte getApprovalStatus() {
        return approvalStatus;
    }

    public String getFlowCaseUrl() {
        return flowCaseUrl;
    }
}
