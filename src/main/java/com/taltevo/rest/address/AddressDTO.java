/*
 * Read-only bean with getters but no setters or constructor. Its private fields can therefore be
 * filled only by deserialization or reflection and otherwise stay null. Name, alias and display
 * name are three separate Strings, and communityInfos lists CommunityInfoDTO entries.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.community.CommunityInfoDTO;

import java.util.List;

/**
 * One of the user's addresses: an apartment in a community, or an organisation's place.
 */
public class AddressDTO {
    private Long id;
    private String name;
    private String aliasName;
    private String displayName;
    private String address;
    /**
     * status, workplatformFlag and communityType are raw Byte codes, and this class maps none of
     * them to meanings.
     */
    private Byte status;
    private Byte workplatformFlag;
    private Byte communityType;
    private List<CommunityInfoDTO> communityInfos;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAddress() {
        return address;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getWorkplatformFlag() {
        return workplatformFlag;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public List<CommunityInfoDTO> getCommunityInfos() {
        return communityInfos;
    }
}
