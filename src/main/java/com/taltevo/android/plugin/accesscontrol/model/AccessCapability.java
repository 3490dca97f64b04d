/*
 * Plain bean of six int capability flags, each with a getter and setter and no other logic; a flag
 * never set reads 0.
 */
package com.taltevo.android.plugin.accesscontrol.model;

public class AccessCapability {
    /**
     * The flags are ints, not booleans, so any number set is kept unchanged; this class never
     * checks their range.
     */
    private int isSupportSmart;
    private int isSupportQR;
    private int isShowMyKey;
    private int isHighlight;
    private int isSupportLongRange;
    private int isSupportFace;

    public int getIsSupportSmart() {
        return isSupportSmart;
    }

    public void setIsSupportSmart(int isSupportSmart) {
        this.isSupportSmart = isSupportSmart;
    }
    public int getIsSupportQR() {
        return isSupportQR;
    }

    public void setIsSupportQR(int isSupportQR) {
        this.isSupportQR = isSupportQR;
    }
    public int getIsShowMyKey() {
        return isShowMyKey;
    }

    public void setIsShowMyKey(int isShowMyKey) {
        this.isShowMyKey = isShowMyKey;
    }
    public int getIsHighlight() {
        return isHighlight;
    }

    public void setIsHighlight(int isHighlight) {
        this.isHighlight = isHighlight;
    }
    public int getIsSupportLongRange() {
        return isSupportLongRange;
    }

    public void setIsSupportLongRange(int isSupportLongRange) {
        this.isSupportLongRange = isSupportLongRange;
    }
    public int getIsSupportFace() {
        return isSupportFace;
    }

    public void setIsSupportFace(int isSupportFace) {
        this.isSupportFace = isSupportFace;
    }
}
