/*
 * Selects an organization, a department within it and a month for monthly punch statistics.
 * statisticsMonth is free text that is neither parsed nor checked, so any string is stored.
 */
package com.taltevo.rest.techpark.punch;

public class PunchMonthlyStatisticsByDepartmentCommand {
    private Long organizationId;
    private Long departmentId;
    private String statisticsMonth;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public String getStatisticsMonth() {
        return statisticsMonth;
    }

    public void setStatisticsMonth(String statisticsMonth) {
        this.statisticsMonth = statisticsMonth;
    }
}
