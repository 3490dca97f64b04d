package com.taltevo.rest.wifi;

/** A Wi-Fi network of a community: its name and key. */
public class WifiSettingDTO {
    /**
     * Neither field has a setter, so both stay null unless reflection fills them.
     */
    private String ssid;
    private String password;

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }
}
