/*
 * Input for one clock-in: the enterprise, an identification string, latitude and longitude, a
 * Wi-Fi MAC and a punch type byte. Every field is boxed or a String, so the location and the Wi-Fi
 * value may each be absent.
 */
package com.taltevo.rest.techpark.punch;

public class PunchClockCommand {
    private Long enterpriseId;
    private String identification;
    /**
     * Latitude and longitude are separate Doubles with nothing pairing them, so one can be set
     * without the other.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Stored exactly as given. PunchWiFiDTO compares MAC strings ignoring case, but this field
     * itself is not normalized.
     */
    private String wifiMac;
    /**
     * PunchType.fromCode maps 0 to ON_DUTY and 1 to OFF_DUTY.
     */
    private Byte punchType;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }
}
