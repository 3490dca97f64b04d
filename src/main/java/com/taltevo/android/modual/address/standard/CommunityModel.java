/*
 * Serializable value holding a community's id, name, type byte, the full server record as JSON,
 * apartment and site flag bytes, capital pinyin and alias name. Apart from accessors,
 * getDisplayName chooses the alias over the name; CommunityHelper stores this object as JSON and
 * tests the flags against TrueOrFalseFlag codes.
 */
package com.taltevo.android.modual.address.standard;

import com.taltevo.android.tools.Utils;

import java.io.Serializable;

public class CommunityModel implements Serializable {

    /**
     * A fixed serial version keeps Java-serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 4416785377839518168L;

    private Long id;
    private String name;
    private Byte type;
    private String communityJson;
    /**
     * Primitive flags default to 0 when unset, unlike the nullable type.
     */
    private byte apartmentFlag;
    private byte siteFlag;
    private String capitalPinyin;
    private String aliasName;

    /**
     * The alias is shown unless Utils.isNullString rejects it, in which case the plain name is
     * returned.
     */
    public String getDisplayName(){
        return !Utils.isNullString(aliasName) ? aliasName : name;
    }

    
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

    
    public Byte getType() {
        return type;
    }

    
    public void setType(Byte type) {
        this.type = type;
    }

    
    public String getCommunityJson() {
        return communityJson;
    }

    
    public void setCommunityJson(String communityJson) {
        this.communityJson = communityJson;
    }

    
    public byte getApartmentFlag() {
        return apartmentFlag;
    }

    
    public void setApartmentFlag(byte apartmentFlag) {
        this.apartmentFlag = apartmentFlag;
    }

    
    public byte getSiteFlag() {
        return siteFlag;
    }

    
    public void setSiteFlag(byte siteFlag) {
        this.siteFlag = siteFlag;
    }

    
    public String getCapitalPinyin() {
        return capitalPinyin;
    }

    
    public void setCapitalPinyin(String capitalPinyin) {
        this.capitalPinyin = capitalPinyin;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getAliasName() {
        return aliasName;
    }
}
