/*
 * Payload of a launchpad-items reply: the list of LaunchPadItemDTO entries, held by reference and
 * settable so it can be built.
 */
package com.taltevo.rest.launchpad;

import java.util.List;

public class GetLaunchPadItemsCommandResponse {
    private List<LaunchPadItemDTO> launchPadItems;

    public List<LaunchPadItemDTO> getLaunchPadItems() {
        return launchPadItems;
    }

    public void setLaunchPadItems(List<LaunchPadItemDTO> launchPadItems) {
        this.launchPadItems = launchPadItems;
    }
}
