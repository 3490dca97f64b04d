package com.taltevo.rest.launchpad;

import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.List;

/**
 * A category of the app store with its apps.
 */
public class LaunchPadCategoryDTO {
    private String name;
    /**
     * The apps of this category, as AppDTO from the launchpadbase package.
     */
    private List<AppDTO> appDtos;

    public String getName() {
        return name;
    }

    public List<AppDTO> getAppDtos() {
        return appDtos;
    }
}
