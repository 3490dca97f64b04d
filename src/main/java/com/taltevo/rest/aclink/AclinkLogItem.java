/*
 * One log record: ids for the auth, door, key and user, an event type code, a log time, a
 * namespace id and a remark. Every field is boxed or a reference, so an unset field stays null,
 * and GsonHelper.toParams omits it.
 */
package com.taltevo.rest.aclink;

public class AclinkLogItem {
    private Long authId;
    private Long doorId;
    /**
     * Typed Long to match the long returned by AclinkLogEventType.getCode.
     */
    private Long eventType;
    private Long keyId;
    private Long logTime;
    private Integer namespaceId;
    private String remark;
    private Long userId;

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }
    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
    public Long getEventType() {
        return eventType;
    }

    public void setEventType(Long eventType) {
        this.eventType = eventType;
    }
    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }
    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }
    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
