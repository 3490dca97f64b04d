/*
 * Carries an enterprise's request for a leased building as a plain mutable bean. Each getter and
 * setter only reads or writes its own field, with no checks, defaults or derived values. Every
 * field is a boxed type or a String, so any of them reads as null when a client leaves it out.
 */
package com.taltevo.rest.techpark.expansion;

/** An enterprise's application to settle (or view) a leased building. */
public class EnterpriseApplyEntryCommand {
    private Integer namespaceId;
    /**
     * Held as a raw Byte. ApplyEntryApplyType defines a single code, APPLY with 1, and this setter
     * stores any byte without checking it against that enum.
     */
    private Byte applyType;
    private Long sourceId;
    private String sourceType;
    private Long communityId;
    /**
     * A Long id, stored as given; it is kept apart from communityId and nothing here checks that
     * the two belong together.
     */
    private Long leaseBuildingId;
    private Long enterpriseId;
    private String enterpriseName;
    private String applyUserName;
    private String contactPhone;
    /**
     * Raw byte for the area unit. ApplyEntrySizeUnit defines only SQUARE_METERS with code 1, and
     * any other byte is stored here unchanged.
     */
    private Byte sizeUnit;
    /**
     * Free text, stored as given with no length or content checks.
     */
    private String description;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getApplyType() {
        return applyType;
    }

    public void setApplyType(Byte applyType) {
        this.applyType = applyType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getLeaseBuildingId() {
        return leaseBuildingId;
    }

    public void setLeaseBuildingId(Long leaseBuildingId) {
        this.leaseBuildingId = leaseBuildingId;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Byte getSizeUnit() {
        return sizeUnit;
    }

    public void setSizeUnit(Byte sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
