/*
 * Getter-only record of a community: id, name, alias, city and area names, address, and three Byte
 * codes. With no setters, the fields stay null unless written directly.
 */
package com.taltevo.rest.community;

/**
 * A community: a residential estate or a commercial park.
 */
public class CommunityInfoDTO {
    private Long id;
    private String name;
    private String aliasName;
    private String cityName;
    private String areaName;
    private String address;
    /**
     * A raw Byte rather than an enum, so any received value is kept as is.
     */
    private Byte communityType;
    /**
     * Both flags are raw Bytes; nothing here restricts them to 0 or 1.
     */
    private Byte apartmentFlag;
    private Byte siteFlag;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public Byte getApartmentFlag() {
        return apartmentFlag;
    }

    public Byte getSiteFlag() {
        return siteFlag;
    }
}
