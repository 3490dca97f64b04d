/*
 * Carries the data for a QR update-and-query request: the authorization id to show and the latest
 * floor number, with plain getters and setters.
 */
package com.taltevo.android.plugin.accesscontrol.rest.temporary;

public class UpdateAndQueryQRCmd {

    private long authId; // 显示的授权Id
    private int newStorey; // 最新的楼层编号

    public long getAuthId() {
        return authId;
    }

    public void setAuthId(long authId) {
        this.authId = authId;
    }

    public int getNewStorey() {
        return newStorey;
    }

    public void setNewStorey(int newStorey) {
        this.newStorey = newStorey;
    }
}
