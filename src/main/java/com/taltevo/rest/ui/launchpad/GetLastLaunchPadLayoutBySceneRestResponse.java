/*
 * Wraps the current launchpad layout of a scene, as a LaunchPadLayoutDTO, in the shared
 * RestResponseBase envelope.
 */
package com.taltevo.rest.ui.launchpad;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;

public class GetLastLaunchPadLayoutBySceneRestResponse extends RestResponseBase {
    private LaunchPadLayoutDTO response;

    public LaunchPadLayoutDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadLayoutDTO response) {
        this.response = response;
    }
}
