/*
 * Each constant carries a lowercase string code; for example, ZUOLIN_V2 has the code zuolin_v2.
 */
package com.taltevo.rest.aclink;

public enum DoorAccessDriverType {
    LINGLING("lingling"), ZUOLIN("zuolin"), ZUOLIN_V2("zuolin_v2"), HUARUN_ANGUAN("huarun_anguan");

    private final String code;

    DoorAccessDriverType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
