/*
 * Fetches the contacts of a scene and, once the answer is read, converts its contact list with
 * Contact.toContacts and writes the result to ContactCache.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.user.ListContactBySceneRespose;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.UserListContactsBySceneRestResponse;

/**
 * The contacts of the current scene (or of one organization); the answer replaces the contact
 * cache under this request's api key.
 */
public class ListContactsBySceneRequest extends RestRequestBase {

    public ListContactsBySceneRequest(Context context, ListContactsBySceneCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.UI_USER_LISTCONTACTSBYSCENE_URL);
        setResponseClazz(UserListContactsBySceneRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // A missing body passes null on to Contact.toContacts instead of returning early, so the
        // cache is written in every case, under the key the base request's getApiKey gives.
        ListContactBySceneRespose response = ((UserListContactsBySceneRestResponse) getRestResponse()).getResponse();
        ContactCache.updateContactData(getContext(), getApiKey(),
                Contact.toContacts(response == null ? null : response.getContacts()));
    }
}
