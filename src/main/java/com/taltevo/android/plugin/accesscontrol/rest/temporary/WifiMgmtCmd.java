/*
 * Command bean carrying a door id plus a Wi-Fi SSID and password as plain strings; doorId is a
 * boxed Long, so it stays null until setDoorId is called.
 */
package com.taltevo.android.plugin.accesscontrol.rest.temporary;

public class WifiMgmtCmd {
    private Long doorId;
    private String wifiSsid;
    private String wifiPwd;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }
    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }
}
