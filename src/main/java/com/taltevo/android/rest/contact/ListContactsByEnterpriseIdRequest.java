/*
 * Builds the request that lists an enterprise's contacts and, once the reply arrives, writes those
 * contacts into the local contact cache. The constructor fixes the endpoint, the response type and
 * the GET method. onBackgroundResult first runs the parent's handling, then caches only when the
 * command carried a nonzero enterprise id.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.enterprise.ListContactsByEnterpriseIdCommand;
import com.taltevo.rest.enterprise.ListContactsByEnterpriseIdRestResponse;

public class ListContactsByEnterpriseIdRequest extends RestRequestBase {

    public ListContactsByEnterpriseIdRequest(Context context, ListContactsByEnterpriseIdCommand cmd) {
        super(context, cmd);

        setApi("/contact/listContactsByEnterpriseId");
        setResponseClazz(ListContactsByEnterpriseIdRestResponse.class);
        // GET
        setMethod(0);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        long contextId = ((ListContactsByEnterpriseIdCommand) getCommand()).getEnterpriseId();
        // An enterprise id of 0 skips the cache write entirely, so the parsed response is left as
        // is.
        if (0 != contextId) {
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
                @Override
                protected Object doInBackground(Object worker, Object[] params) {
                    // Converts the response's enterprise contacts to Contact objects and stores
                    // them under this request's API key, inside an async task rather than on the
                    // calling thread.
                    ContactCache.updateContactData(ListContactsByEnterpriseIdRequest.this.getContext(), ListContactsByEnterpriseIdRequest.this.getApiKey(), Contact.enterpriseToContacts(((ListContactsByEnterpriseIdRestResponse) ListContactsByEnterpriseIdRequest.this.getRestResponse()).getResponse().getContacts()));
                    return null;
                }
            });
        }
    }
}
