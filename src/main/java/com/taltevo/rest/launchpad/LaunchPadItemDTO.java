/*
 * Mutable bean for one launchpad item, with a getter and setter for each field. The action type
 * and display flag stay raw bytes that the enums in this package translate.
 */
package com.taltevo.rest.launchpad;

/** One launchpad item (icon, name, action) of an item group. */
public class LaunchPadItemDTO {
    private Long id;
    private String itemLabel;
    private String iconUrl;
    /**
     * Byte code of an ActionType; convert it with ActionType.fromCode, which returns null for a
     * code it does not know.
     */
    private Byte actionType;
    /**
     * Parameters for the action, carried as JSON text whose shape depends on actionType.
     */
    private String actionData;
    private String itemLocation;
    /**
     * Byte code that matches ItemDisplayFlag: 0 means HIDE and 1 means DISPLAY.
     */
    private Byte displayFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Byte getActionType() {
        return actionType;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public String getItemLocation() {
        return itemLocation;
    }

    public void setItemLocation(String itemLocation) {
        this.itemLocation = itemLocation;
    }

    public Byte getDisplayFlag() {
        return displayFlag;
    }

    public void setDisplayFlag(Byte displayFlag) {
        this.displayFlag = displayFlag;
    }
}
