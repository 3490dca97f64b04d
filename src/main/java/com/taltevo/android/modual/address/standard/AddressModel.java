/*
 * Holds one of the user's addresses as a plain serializable bean. AddressHelper stores it as JSON
 * and compares its id to tell whether the current address changed.
 */
package com.taltevo.android.modual.address.standard;

import java.io.Serializable;

/**
 * One of the user's addresses as the address cache keeps it.
 */
public class AddressModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed so that an address without an id reads as null; AddressHelper compares ids with
     * equals.
     */
    private Long id;
    private String name;
    private String aliasName;
    private String displayName;
    private byte status;
    private byte workplatformFlag;
    /**
     * Kept as raw JSON text rather than parsed objects, so callers parse it when they need the
     * communities.
     */
    private String communityInfoListJson;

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

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getWorkplatformFlag() {
        return workplatformFlag;
    }

    public void setWorkplatformFlag(byte workplatformFlag) {
        this.workplatformFlag = workplatformFlag;
    }

    /** The communities of the address, as a JSON list of CommunityInfoDTO. */
    public String getCommunityInfoListJson() {
        return communityInfoListJson;
    }

    public void setCommunityInfoListJson(String communityInfoListJson) {
        this.communityInfoListJson = communityInfoListJson;
    }
}
