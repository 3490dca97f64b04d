/*
 * Holds one Wi-Fi record and converts it for requests: toPunchWifiInfo splits it into one entry
 * per distinct hardware address, and getPunchWifiDTO copies it into a PunchWiFiDTO. Equality and
 * hashing use the MAC address alone, so records that share it are equal whatever their SSID, BSSID
 * or id.
 */
package com.taltevo.android.vendor.modual.punch.model;

import com.taltevo.android.tools.Utils;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <ul>
 * <li>《punch wifi info》</li>
 * </ul>
 */
public class PunchWifiInfo {

    private static final String TAG = PunchWifiInfo.class.getSimpleName();

    private String macAddress;
    private String ssid;
    private String bssid;

    private Long id;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    /**
     * 根据 MAC地址 和 bssid 转为wifi集合
     */
    public List<PunchWifiInfo> toPunchWifiInfo(){

        // Each produced entry holds the SSID and one address in its macAddress field, with bssid
        // and id left null. The list has zero, one or two entries, and the BSSID entry comes
        // first.
        List<PunchWifiInfo> punchWiFiDTOs = new ArrayList<>();

        // A BSSID that matches macAddress ignoring case adds no entry of its own, so two addresses
        // that differ only in letter case yield just the macAddress entry.
        if (bssid != null && (!bssid.equalsIgnoreCase(macAddress))) {

            PunchWifiInfo punchWifiInfo = new PunchWifiInfo();

            punchWifiInfo.setSsid(this.ssid);
            punchWifiInfo.setMacAddress(this.bssid);
            punchWiFiDTOs.add(punchWifiInfo);

        }

        if (!Utils.isNullString(macAddress)) {
            PunchWifiInfo punchWifiInfo = new PunchWifiInfo();

            punchWifiInfo.setSsid(this.ssid);
            punchWifiInfo.setMacAddress(this.macAddress);

            punchWiFiDTOs.add(punchWifiInfo);
        }

        return punchWiFiDTOs;
    }

    public PunchWiFiDTO getPunchWifiDTO(){
        // Only ssid and macAddress are copied; bssid and id are not carried into the DTO.
        PunchWiFiDTO punchWiFiDTO = new PunchWiFiDTO();

        punchWiFiDTO.setSsid(this.ssid);
        punchWiFiDTO.setMacAddress(this.macAddress);

        return punchWiFiDTO;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PunchWifiInfo)) return false;

        PunchWifiInfo that = (PunchWifiInfo) o;

        return getMacAddress() != null ? getMacAddress().equals(that.getMacAddress()) : that.getMacAddress() == null;

    }

    @Override
    public int hashCode() {
        // A null MAC hashes to 0, which matches equals treating all records without a MAC as
        // equal.
        return getMacAddress() != null ? getMacAddress().hashCode() : 0;
    }
}
