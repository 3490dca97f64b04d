/*
 * Pairs a qrToken string with a list of PunchGeoPointDTO points to be added. The list reference is
 * stored and returned as is, so later changes made through it show here.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

public class AddPunchPointsCommand {
    private String qrToken;
    private List<PunchGeoPointDTO> punchGeoPoints;

    public String getQrToken() {
        return qrToken;
    }

    public void setQrToken(String qrToken) {
        this.qrToken = qrToken;
    }

    public List<PunchGeoPointDTO> getPunchGeoPoints() {
        return punchGeoPoints;
    }

    public void setPunchGeoPoints(List<PunchGeoPointDTO> punchGeoPoints) {
        this.punchGeoPoints = punchGeoPoints;
    }
}
