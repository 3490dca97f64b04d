/*
 * Holds the contacts of a scene as SceneContactDTO entries; UserListContactsBySceneRestResponse
 * wraps it in the shared envelope.
 */
package com.taltevo.rest.ui.user;

import java.util.List;

public class ListContactBySceneRespose {
    private List<SceneContactDTO> contacts;

    public List<SceneContactDTO> getContacts() {
        return contacts;
    }

    public void setContacts(List<SceneContactDTO> contacts) {
        this.contacts = contacts;
    }
}
