package com.taltevo.android.contacts.type;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.contacts.enterprisecontact.EnterpriseMemberFragment;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;

/**
 * Opens the members of the organisation of route "enterprise/contact", "enterprise-contact/index";
 * without one, of the user's current organisation (the Workbench's, else the entity context).
 */
public class EnterpriseContactsView {
    public static void actionActivity(Context context, Bundle bundle) {
        Long orgId = WorkbenchHelper.getOrgId();
        // The fallback is worked out before the lookup, so WorkbenchHelper is asked even when
        // organizationId is present. bundle must not be null.
        EnterpriseMemberFragment.actionActivity(context, bundle.getLong("organizationId", orgId != null ? orgId : EntityHelper.getEntityContextId()));
    }
}
