/*
 * Asks for the messages of an app within a namespace, starting from an anchor and limited by
 * count.
 */
package com.taltevo.rest.user;


public class FetchPastToRecentMessageCommand {
    private Long appId;
    private Integer namespaceId;
    /**
     * anchor is a Long and count an Integer; both are boxed, so an omitted value stays null rather
     * than zero.
     */
    private Long anchor;
    private Integer count;
    /**
     * removeOld is a Byte flag rather than a boolean, so it is null when the caller leaves it out.
     */
    private Byte removeOld;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getAnchor() {
        return anchor;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Byte getRemoveOld() {
        return removeOld;
    }

    public void setRemoveOld(Byte removeOld) {
        this.removeOld = removeOld;
    }
}
