/*
 * Mutable bean for one push message sent to a device, with a getter and setter for each field.
 */
package com.taltevo.rest.messaging;

/** A device push message: title, alert text, action code and extra data. */
public class DeviceMessage {
    private String title;
    private String alert;
    /**
     * The action is a free string, not a byte ActionType code.
     */
    private String action;
    /**
     * Extra data keyed by string with untyped values; the map is stored and returned by reference,
     * so callers share it.
     */
    private java.util.Map<String,Object> extra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public java.util.Map<String,Object> getExtra() {
        return extra;
    }

    public void setExtra(java.util.Map<String,Object> extra) {
        this.extra = extra;
    }
}
