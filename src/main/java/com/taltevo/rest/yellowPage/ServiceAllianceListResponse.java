package com.taltevo.rest.yellowPage;

import java.util.List;

/** Service-alliance enterprises; skipType 1 asks to open a single one directly. */
public class ServiceAllianceListResponse {
    /**
     * Boxed, so null when absent; 1 is the only value given a meaning here.
     */
    private Byte skipType;
    private List<ServiceAllianceDTO> dtos;

    public Byte getSkipType() {
        return skipType;
    }

    public List<ServiceAllianceDTO> getDtos() {
        return dtos;
    }
}
