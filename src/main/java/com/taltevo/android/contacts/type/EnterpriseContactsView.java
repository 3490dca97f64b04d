package com.taltevo.android.contacts.type;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.contacts.enterprisecontact.EnterpriseMemberFragment;
import com.taltevo.android.entity.EntityHelper;

/**
 * Opens the members of the organisation of route "enterprise/contact", "enterprise-contact/index";
 * without one, of the user's current organisation.
 */
public class EnterpriseContactsView {
    public static void actionActivity(Context context, Bundle bundle) {
        EnterpriseMemberFragment.actionActivity(context, bundle.getLong("organizationId", EntityHelper.getEntityContextId()));
    }
}
