package com.taltevo.rest.launchpadbase;

/**
 * An app of the app store: its ids, name, icon, the access it needs (accessControlType) and the
 * route that opens it.
 */
public class AppDTO {
    private Long appId;
    private Long itemId;
    private String name;
    private String iconUrl;
    /**
     * Boxed byte code of the access the app needs; null when unset.
     */
    private Byte accessControlType;
    /**
     * Route that opens the app.
     */
    private String router;

    public Long getAppId() {
        return appId;
    }

    public Long getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Byte getAccessControlType() {
        return accessControlType;
    }

    public String getRouter() {
        return router;
    }
}
