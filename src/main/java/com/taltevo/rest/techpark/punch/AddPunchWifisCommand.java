/*
 * Pairs a qrToken with a list of PunchWiFiDTO access points, storing and returning the same list
 * reference.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.List;

public class AddPunchWifisCommand {
    private String qrToken;
    /**
     * PunchWiFiDTO equality compares MAC addresses ignoring case, so this list may still hold two
     * entries that count as equal.
     */
    private List<PunchWiFiDTO> wifis;

    public String getQrToken() {
        return qrToken;
    }

    public void setQrToken(String qrToken) {
        this.qrToken = qrToken;
    }

    public List<PunchWiFiDTO> getWifis() {
        return wifis;
    }

    public void setWifis(List<PunchWiFiDTO> wifis) {
        this.wifis = wifis;
    }
}
