/*
 * Command holding a phone, a door id, an auth type byte, a namespace id, a validity window as two
 * Longs, and organization and description text. Every field is boxed or a reference, so anything
 * left unset stays null and is omitted by GsonHelper.toParams. Field names double as JSON keys.
 */
package com.taltevo.rest.aclink;

public class CreateDoorAuthCommand {
    private String phone;
    private Long doorId;
    /**
     * A raw byte; this class defines no meaning for its values.
     */
    private Byte authType;
    private Integer namespaceId;
    /**
     * The start and end of the window are set independently; nothing here checks that the start
     * comes first.
     */
    private Long validFromMs;
    private Long validEndMs;
    private String organization;
    private String description;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }
    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    public Long getValidFromMs() {
        return validFromMs;
    }

    public void setValidFromMs(Long validFromMs) {
        this.validFromMs = validFromMs;
    }
    public Long getValidEndMs() {
        return validEndMs;
    }

    public void setValidEndMs(Long validEndMs) {
        this.validEndMs = validEndMs;
    }
    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
