package com.taltevo.rest.parking.clearance;

/** Lists the release applications of an organisation in a community, of one status when it is set. */
public class SearchClearanceLogsCommand {
    private Long organizationId;
    private Long communityId;
    /**
     * Set it from ParkingClearanceLogStatus.getCode(): 1 is waiting and 2 is released.
     */
    private Byte status;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
