/*
 * Command holding a hardware id, a firmware version, a public key string, an owner type byte and
 * owner id, a group id, and name, description and address text. Every field is boxed or a
 * reference and may be left null.
 */
package com.taltevo.rest.aclink;

public class DoorAccessActivingCommand {
    private String hardwareId;
    /**
     * Keep this spelling: Gson uses the field name as the JSON key, so renaming the field would
     * change the key it sends.
     */
    private String firwareVer;
    /**
     * Passed as a string; no key handling happens in this class.
     */
    private String rsaAclinkPub;
    /**
     * A byte, the same type that DoorAccessOwnerType.getCode returns.
     */
    private Byte ownerType;
    private Long ownerId;
    private Long groupId;
    private String name;
    private String description;
    private String address;

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }
    public String getFirwareVer() {
        return firwareVer;
    }

    public void setFirwareVer(String firwareVer) {
        this.firwareVer = firwareVer;
    }
    public String getRsaAclinkPub() {
        return rsaAclinkPub;
    }

    public void setRsaAclinkPub(String rsaAclinkPub) {
        this.rsaAclinkPub = rsaAclinkPub;
    }
    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }
    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
