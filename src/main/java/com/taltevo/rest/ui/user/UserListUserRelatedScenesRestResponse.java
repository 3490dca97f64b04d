package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/** The scenes (communities and organisations) a user may switch to. */
public class UserListUserRelatedScenesRestResponse extends RestResponseBase {
    private List<SceneDTO> response;

    /**
     * A bare list of SceneDTO with no wrapper object; there is no setter.
     */
    public List<SceneDTO> getResponse() {
        return response;
    }
}
