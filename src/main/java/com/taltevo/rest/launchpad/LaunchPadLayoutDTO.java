package com.taltevo.rest.launchpad;

import java.util.List;

/**
 * A launchpad layout: its name, version and widget groups in display order.
 */
public class LaunchPadLayoutDTO {
    private Long id;
    private String name;
    /**
     * Layout version, a Long so it can be null when absent.
     */
    private Long versionCode;
    private List<LaunchPadLayoutGroupDTO> groups;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getVersionCode() {
        return versionCode;
    }

    public List<LaunchPadLayoutGroupDTO> getGroups() {
        return groups;
    }
}
