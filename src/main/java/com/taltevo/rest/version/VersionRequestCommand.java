/*
 * Carries the client's current version together with a locale string and a realm string. The
 * VersionDTO is held by reference, so changing its parts after setting it also changes this
 * command.
 */
package com.taltevo.rest.version;

public class VersionRequestCommand {
    private VersionDTO currentVersion;
    private String locale;
    private String realm;

    public VersionDTO getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(VersionDTO currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }
}
