package com.taltevo.rest.launchpad;

/**
 * The part of a layout group's instance config that names its item group.
 */
public class InstanceConfig {
    /**
     * The item group name, a string key rather than a numeric id.
     */
    private String itemGroup;

    public String getItemGroup() {
        return itemGroup;
    }

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
    }
}
