/*
 * Wraps the contact list of a scene, a ListContactBySceneRespose, in the shared RestResponseBase
 * envelope.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserListContactsBySceneRestResponse extends RestResponseBase {
    private ListContactBySceneRespose response;

    public ListContactBySceneRespose getResponse() {
        return response;
    }

    public void setResponse(ListContactBySceneRespose response) {
        this.response = response;
    }
}
