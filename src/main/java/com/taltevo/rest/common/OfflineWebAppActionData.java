package com.taltevo.rest.common;

/** Action data of OFFLINE_WEBAPP: the web app realm and the page it opens at. */
public class OfflineWebAppActionData {
    private String realm;
    /**
     * The entry page within the realm. Neither string is checked here.
     */
    private String entryUrl;

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public String getEntryUrl() {
        return entryUrl;
    }

    public void setEntryUrl(String entryUrl) {
        this.entryUrl = entryUrl;
    }
}
