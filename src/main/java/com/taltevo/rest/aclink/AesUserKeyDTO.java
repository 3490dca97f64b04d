/*
 * Key record: its own id, the user, door and auth ids, the door's hardware id and name, a secret
 * string, a key type and status byte, and creation and expiry times as Longs. Gson reads each JSON
 * key by its field name, so renaming a field changes which key it reads. Every field is boxed or a
 * reference and can be null.
 */
package com.taltevo.rest.aclink;

public class AesUserKeyDTO {
    private Long id;
    private Long userId;
    private Long doorId;
    private Long authId;
    private String hardwareId;
    /**
     * Kept as a plain string; nothing in this class encodes, checks or hides it.
     */
    private String secret;
    /**
     * A raw byte; no mapping of its values exists in this class.
     */
    private Byte keyType;
    private Long createTimeMs;
    /**
     * Stored separately from createTimeMs, and nothing here checks that it comes later.
     */
    private Long expireTimeMs;
    private String doorName;
    private Byte status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }
    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }
    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
    public Byte getKeyType() {
        return keyType;
    }

    public void setKeyType(Byte keyType) {
        this.keyType = keyType;
    }
    public Long getCreateTimeMs() {
        return createTimeMs;
    }

    public void setCreateTimeMs(Long createTimeMs) {
        this.createTimeMs = createTimeMs;
    }
    public Long getExpireTimeMs() {
        return expireTimeMs;
    }

    public void setExpireTimeMs(Long expireTimeMs) {
        this.expireTimeMs = expireTimeMs;
    }
    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }
    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
