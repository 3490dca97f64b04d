/*
 * Contact bean holding an enterprise name, building name, contact name and phone number, all as
 * plain strings with plain getters and setters.
 */
package com.taltevo.rest.general_approval;

public class GeneralFormContactDTO {
    private String enterpriseName;
    private String buildingName;
    private String contactName;
    /**
     * Phone number is text, so leading zeros and plus signs survive; the setter applies no format
     * check.
     */
    private String phoneNumber;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
