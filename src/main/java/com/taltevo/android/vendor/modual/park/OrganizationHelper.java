package com.taltevo.android.vendor.modual.park;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.EntityCache;
import com.taltevo.android.entity.Entity;
import com.taltevo.android.entity.EntityHelper;

/**
 * The organisation the user currently acts for, as the entity cache holds it.
 */
public class OrganizationHelper {

    /** The display name of the current organisation, or null when it is not cached. */
    public static String getName() {
        // This only reads the cache and sends no request, so a missing entry stays null until
        // something else caches it.
        Entity entity = EntityCache.getById(TaltevoApp.getContext(), EntityHelper.getEntityContextId());
        return entity == null ? null : entity.getDisplayName();
    }
}
