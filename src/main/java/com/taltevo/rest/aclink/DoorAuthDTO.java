/*
 * Authorization record holding an id, a status byte, the door name and address, organization,
 * nickname and phone, a validity window as two Longs, and a description. Gson fills each field
 * from the JSON key of the same name, and leaves a field null when its key is missing.
 */
package com.taltevo.rest.aclink;

public class DoorAuthDTO {
    private Long id;
    /**
     * A raw byte; this class gives no meaning to its values.
     */
    private Byte status;
    private String doorName;
    private String address;
    private String organization;
    private String nickname;
    private String phone;
    /**
     * The start and end are stored separately, with no check that the start comes first.
     */
    private Long validFromMs;
    private Long validEndMs;
    private String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
