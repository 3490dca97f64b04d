/*
 * Mutable holder of two Byte privilege values, one for publishing and one for live, and a category
 * id; each boxed field stays null until its setter runs.
 */
package com.taltevo.rest.common;

public class ActivityActionData {
    /**
     * The codes are kept as given; nothing here checks their values.
     */
    private Byte publishPrivilege;
    private Byte livePrivilege;
    private Long categoryId;

    public Byte getPublishPrivilege() {
        return publishPrivilege;
    }

    public void setPublishPrivilege(Byte publishPrivilege) {
        this.publishPrivilege = publishPrivilege;
    }

    public Byte getLivePrivilege() {
        return livePrivilege;
    }

    public void setLivePrivilege(Byte livePrivilege) {
        this.livePrivilege = livePrivilege;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
