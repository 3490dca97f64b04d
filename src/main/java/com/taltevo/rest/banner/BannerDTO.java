/*
 * Mutable holder of a banner's name, poster path, Byte action type and action data string, each
 * with a plain getter and setter.
 */
package com.taltevo.rest.banner;

/** One banner of a launchpad banner group. */
public class BannerDTO {
    private String name;
    private String posterPath;
    /**
     * The Byte is boxed, so an unset action type stays null rather than 0; the setter stores any
     * value unchecked.
     */
    private Byte actionType;
    private String actionData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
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
}
