package com.taltevo.rest.wifi;

/** Lists the Wi-Fi networks a community offers. */
public class ListWifiSettingsCommand {
    /**
     * Only a setter exists on this class; null until set.
     */
    private Long communityId;

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
