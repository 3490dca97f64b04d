/*
 * Serializable bean for one selectable access category: id, name, a byte community type and a
 * select flag that AccessCategoryAdapter uses for its check mark in type 1.
 */
package com.taltevo.android.plugin.accesscontrol.model;

/**
 * Being Serializable, it can be put into an Intent or Bundle extra; every field is a primitive or
 * a String.
 */
public class AccessCategory implements java.io.Serializable {
    private long id;
    private String name;
    private byte communityType;
    private boolean select;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(byte communityType) {
        this.communityType = communityType;
    }
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
