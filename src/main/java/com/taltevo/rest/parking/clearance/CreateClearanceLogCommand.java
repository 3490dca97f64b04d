package com.taltevo.rest.parking.clearance;

/** Applies for the release of a car from the organisation's community car park. */
public class CreateClearanceLogCommand {
    /**
     * Setters only; none of these fields can be read back through this class.
     */
    private Long organizationId;
    private Long communityId;
    private String plateNumber;
    private String remarks;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
