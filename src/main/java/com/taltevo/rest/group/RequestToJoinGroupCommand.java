/*
 * Request body to join a group. Beside the group id and request text, it carries the applicant's
 * contact and organization details, each held as a string. It has only setters, so the caller
 * fills it before sending.
 */
package com.taltevo.rest.group;

/** Asks to join a group, with a text for its admins (for a guild, the applicant's company details). */
public class RequestToJoinGroupCommand {
    private Long groupId;
    private String requestText;
    private String name;
    private String phone;
    private String email;
    private String organizationName;
    /**
     * Kept as free text rather than a number, so whatever format the applicant enters passes
     * through unchanged.
     */
    private String registeredCapital;
    private String industryType;
    /**
     * The avatar is held as a string reference, not as image bytes.
     */
    private String avatar;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
