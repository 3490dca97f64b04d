/*
 * Holds the outcome of a call as a success flag plus a description. sucResult gives success with
 * an empty description, and failResult gives failure with the caller's text. Both fields stay
 * mutable through setters.
 */
package com.taltevo.android.browser;

public class PosCallResult {
    private boolean isSuc;
    private String desc;

    public static PosCallResult sucResult(){
        PosCallResult result = new PosCallResult(true,"");
        return result;
    }

    public static PosCallResult failResult(String desc){
        PosCallResult result = new PosCallResult(false,desc);
        return result;
    }

    public PosCallResult(boolean isSuc, String desc) {
        this.isSuc = isSuc;
        this.desc = desc;
    }

    public boolean isSuc() {
        return isSuc;
    }

    public void setSuc(boolean suc) {
        isSuc = suc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
