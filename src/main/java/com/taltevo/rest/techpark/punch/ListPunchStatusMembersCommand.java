package com.taltevo.rest.techpark.punch;

/** The members of a department in a month: all of them, or those of one statistics item (itemType). */
public class ListPunchStatusMembersCommand {
    /**
     * Setters only, so once set, these values cannot be read back through this class.
     */
    private Long organizationId;
    private Long departmentId;
    private String statisticsMonth;
    private Byte itemType;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public void setStatisticsMonth(String statisticsMonth) {
        this.statisticsMonth = statisticsMonth;
    }

    /**
     * itemType is the same Byte type as PunchExceptionRequestStatisticsItemDTO.itemType.
     */
    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }
}
