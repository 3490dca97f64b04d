package com.taltevo.android.vendor.modual.servicealliance;

/** The action data of a service-alliance launchpad item: its parent category and type. */
public class ServiceAllianceActionData {
    /**
     * Boxed types, so an absent value stays null instead of 0.
     */
    public Long parentId;
    public Long type;
}
