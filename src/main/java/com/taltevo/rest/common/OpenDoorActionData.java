package com.taltevo.rest.common;

/** Action data of OPEN_DOOR: the lock vendor. */
public class OpenDoorActionData {
    /**
     * A byte code for the vendor. No enum here maps it.
     */
    private Byte vender;

    public Byte getVender() {
        return vender;
    }

    public void setVender(Byte vender) {
        this.vender = vender;
    }
}
