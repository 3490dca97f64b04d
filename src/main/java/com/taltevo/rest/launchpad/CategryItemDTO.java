/*
 * Groups launchpad items under one named category with an icon and an alignment. It is a mutable
 * bean with a getter and setter for each field, so the same type can be built and read.
 */
package com.taltevo.rest.launchpad;

import java.util.List;

public class CategryItemDTO {
    private String categryName;
    private String iconUrl;
    /**
     * Alignment is kept as a raw byte code.
     */
    private Byte align;
    /**
     * The items listed under this category; the setter stores the given list itself, not a copy.
     */
    private List<LaunchPadItemDTO> launchPadItems;

    public String getCategryName() {
        return categryName;
    }

    public void setCategryName(String categryName) {
        this.categryName = categryName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Byte getAlign() {
        return align;
    }

    public void setAlign(Byte align) {
        this.align = align;
    }

    public List<LaunchPadItemDTO> getLaunchPadItems() {
        return launchPadItems;
    }

    public void setLaunchPadItems(List<LaunchPadItemDTO> launchPadItems) {
        this.launchPadItems = launchPadItems;
    }
}
