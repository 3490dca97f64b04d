/*
 * Returns two separate lists, one of geo points and one of Wi-Fi access points, and either may be
 * null or empty on its own.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.List;

public class ListPunchSupportiveAddressCommandResponse {
    private List<PunchGeoPointDTO> geoPoints;
    /**
     * PunchWiFiDTO equality matches MAC addresses ignoring case, so contains finds an entry whose
     * MAC differs only in letter case.
     */
    private List<PunchWiFiDTO> wifis;

    public List<PunchGeoPointDTO> getGeoPoints() {
        return geoPoints;
    }

    public void setGeoPoints(List<PunchGeoPointDTO> geoPoints) {
        this.geoPoints = geoPoints;
    }

    public List<PunchWiFiDTO> getWifis() {
        return wifis;
    }

    public void setWifis(List<PunchWiFiDTO> wifis) {
        this.wifis = wifis;
    }
}
