/*
 * Fetches the child organizations of an organization and stores the returned tree in the local
 * organization cache. The constructor fixes the admin path and the typed response class. When the
 * base class reports a background result, the override schedules a task that reads that response
 * and passes its root organization to OrganizationCache.update.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.cache.OrganizationCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.organization.ListAllChildrenOrganizationsCommand;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.admin.OrganizationMenuResponse;
import com.taltevo.rest.organization.admin.OrgListAllChildrenOrganizationsRestResponse;

public class ListAllChildrenOrganizationsRequest extends RestRequestBase {

    private static final String TAG = ListAllChildrenOrganizationsRequest.class.getSimpleName();

    public ListAllChildrenOrganizationsRequest(Context context, ListAllChildrenOrganizationsCommand listAllChildrenOrganizationsCommand) {
        super(context, listAllChildrenOrganizationsCommand);
        setApi("/admin/org/listAllChildrenOrganizations");
        setResponseClazz(OrgListAllChildrenOrganizationsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // Calls super before scheduling, so the base class still does its own work for a
        // background result. The cache write then runs in the task that ThreadUtil executes.
        super.onBackgroundResult();
        WeakAsyncTask<Object, Object, Object, Object> task = new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

            @Override
            protected Object doInBackground(Object thisObject, Object... params) {
                // The cast holds because the constructor set
                // OrgListAllChildrenOrganizationsRestResponse as the response class. The task
                // returns null, and the cache update is its only effect.
                OrgListAllChildrenOrganizationsRestResponse response = ((OrgListAllChildrenOrganizationsRestResponse) ListAllChildrenOrganizationsRequest.this.getRestResponse());
                OrganizationMenuResponse menuResponse = response.getResponse();
                OrganizationDTO parent = menuResponse.getOrganizationMenu();
                OrganizationCache.update(ListAllChildrenOrganizationsRequest.this.getContext(), parent);
                return null;
            }
        };
        ThreadUtil.executeAsyncTask(task);
    }
}
