package com.taltevo.rest.techpark.punch.admin;

/**
 * A Wi-Fi access point clock-in is allowed on; two are the same point when their MAC addresses
 * match (ignoring case).
 */
public class PunchWiFiDTO {
    private String ssid;
    private String macAddress;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public boolean equals(Object o) {
        // ssid takes no part: two entries with the same MAC and different names are equal.
        return o instanceof PunchWiFiDTO && macAddress != null && macAddress.equalsIgnoreCase(((PunchWiFiDTO) o).macAddress);
    }

    @Override
    public int hashCode() {
        // Lower-cased so that MACs differing only in letter case hash alike, as equals treats them
        // as equal.
        return macAddress == null ? 0 : macAddress.toLowerCase().hashCode();
    }
}
