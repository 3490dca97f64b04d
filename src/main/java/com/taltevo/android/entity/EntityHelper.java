package com.taltevo.android.entity;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.group.GroupMemberStatus;

/**
 * The user's current entity context (the organisation or community the app acts for) and its
 * community, kept in the local preferences under the keys below.
 */
public class EntityHelper {

    public static final String PREF_KEY_ENTITY_CONTEXT_ID = "pref_key_entity_context_id";
    public static final String PREF_KEY_CURRENT_COMMUNITY_ID = "pref_key_current_community_id";
    public static final String PREF_KEY_ENTITY_TYPE = "pref_key_entity_type";

    public static long getEntityContextId() {
        return LocalPreferences.getLong(TaltevoApp.getContext(), PREF_KEY_ENTITY_CONTEXT_ID, 0);
    }

    /** The code (UserCurrentEntityType) of the current entity context; a community when none was set. */
    public static String getEntityType() {
        return LocalPreferences.getString(TaltevoApp.getContext(), PREF_KEY_ENTITY_TYPE, "community");
    }

    public static long getCurrentCommunityId() {
        return LocalPreferences.getLong(TaltevoApp.getContext(), PREF_KEY_CURRENT_COMMUNITY_ID, 0);
    }

    /** The name of the current community, from the community cache; null when it is not cached. */
    public static String getCurrentCommunityName() {
        CommunityModel community = CommunityCache.getCommunityModelById(TaltevoApp.getContext(), getCurrentCommunityId());
        return community == null ? null : community.getName();
    }

    /** The display name of the current entity context (the chosen address); null when none is chosen. */
    public static String getEntityContextDisplay() {
        AddressModel address = AddressHelper.getCurrent();
        return address == null ? null : address.getDisplayName();
    }

    /** The user's membership of the current address; null when no address is chosen. */
    public static GroupMemberStatus getGroupMemberStatus() {
        AddressModel address = AddressHelper.getCurrent();
        return address == null ? null : GroupMemberStatus.fromCode(address.getStatus());
    }
}
