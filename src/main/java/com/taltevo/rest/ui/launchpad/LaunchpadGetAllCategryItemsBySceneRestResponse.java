/*
 * Returns every categorised launchpad item of a scene as a list of CategryItemDTO inside the
 * RestResponseBase envelope.
 */
package com.taltevo.rest.ui.launchpad;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.CategryItemDTO;

import java.util.List;

public class LaunchpadGetAllCategryItemsBySceneRestResponse extends RestResponseBase {
    private List<CategryItemDTO> response;

    public List<CategryItemDTO> getResponse() {
        return response;
    }

    public void setResponse(List<CategryItemDTO> response) {
        this.response = response;
    }
}
