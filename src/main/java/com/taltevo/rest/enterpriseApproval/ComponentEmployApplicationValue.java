/*
 * Value bean for an employment application: the applier's name, department and job position, plus
 * a check-in time, an employment reason and an employment time, all plain strings with plain
 * getters and setters.
 */
package com.taltevo.rest.enterpriseApproval;

public class ComponentEmployApplicationValue {
    private String applierName;
    private String applierDepartment;
    private String applierJobPosition;
    /**
     * checkInTime and employmentTime are two separate text fields; nothing here orders or compares
     * them, or parses either into a date.
     */
    private String checkInTime;
    /**
     * Free text; the setter applies no length limit or trimming, and null is stored as given.
     */
    private String employmentReason;
    private String employmentTime;

    public String getApplierName() {
        return applierName;
    }

    public void setApplierName(String applierName) {
        this.applierName = applierName;
    }

    public String getApplierDepartment() {
        return applierDepartment;
    }

    public void setApplierDepartment(String applierDepartment) {
        this.applierDepartment = applierDepartment;
    }

    public String getApplierJobPosition() {
        return applierJobPosition;
    }

    public void setApplierJobPosition(String applierJobPosition) {
        this.applierJobPosition = applierJobPosition;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getEmploymentReason() {
        return employmentReason;
    }

    public void setEmploymentReason(String employmentReason) {
        this.employmentReason = employmentReason;
    }

    public String getEmploymentTime() {
        return employmentTime;
    }

    public void setEmploymentTime(String employmentTime) {
        this.employmentTime = employmentTime;
    }
}
