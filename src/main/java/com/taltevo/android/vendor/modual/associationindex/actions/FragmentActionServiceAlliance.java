/*
 * Launchpad action that opens a ServiceAllianceListFragment for the type and parent category id
 * read from the action's JSON as ServiceAllianceActionData.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.support.v4.app.Fragment;

import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceActionData;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceListFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/** SERVICEALLIANCE: the service-alliance list of the action data's type and parent category. */
public class FragmentActionServiceAlliance extends FragmentActionBase {

    public FragmentActionServiceAlliance(String actionName, byte actionType, String actionJson) {
        super(actionName, actionType, actionJson);
    }

    @Override
    protected Fragment getFragment() {
        ServiceAllianceActionData data = GsonHelper.fromJson(actionJson, ServiceAllianceActionData.class);
        // A null data object or a null field each fall back to 0, so no null is ever unboxed; e.g.
        // {"type":5} gives type 5 and parentId 0, and unparsable JSON gives 0 and 0.
        long type = data == null || data.type == null ? 0L : data.type;
        long parentId = data == null || data.parentId == null ? 0L : data.parentId;
        return ServiceAllianceListFragment.newInstance(type, parentId);
    }
}
