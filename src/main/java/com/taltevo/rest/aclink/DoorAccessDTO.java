/*
 * Record holding an id, a name, a hardware id, a link status byte, a role byte and a version
 * string. Gson reads each field under a JSON key equal to its name, and leaves any absent key
 * null.
 */
package com.taltevo.rest.aclink;

public class DoorAccessDTO {
    private Long id;
    private String name;
    private String hardwareId;
    /**
     * A raw byte, like role; this class does not map either one to meanings.
     */
    private Byte linkStatus;
    private Byte role;
    private String version;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }
    public Byte getLinkStatus() {
        return linkStatus;
    }

    public void setLinkStatus(Byte linkStatus) {
        this.linkStatus = linkStatus;
    }
    public Byte getRole() {
        return role;
    }

    public void setRole(Byte role) {
        this.role = role;
    }
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
