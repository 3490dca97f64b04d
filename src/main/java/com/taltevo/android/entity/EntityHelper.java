package com.taltevo.android.entity;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.family.FamilyDTO;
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

    /** The city of the current community, from the community cache; null when it is not cached. */
    public static String getMyCityName() {
        CommunityModel community = CommunityCache.getCommunityModelById(TaltevoApp.getContext(), getCurrentCommunityId());
        com.taltevo.rest.address.CommunityDTO dto = community == null ? null
                : GsonHelper.fromJson(community.getCommunityJson(), com.taltevo.rest.address.CommunityDTO.class);
        return dto == null ? null : dto.getCityName();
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

    /** Whether the user is an active member of the current address. */
    public static boolean isCurrentMemberActive() {
        return getGroupMemberStatus() == GroupMemberStatus.ACTIVE;
    }

    /** The entity a scene stands for, read from its entity content by its entity type. */
    public static Entity toEntity(com.taltevo.rest.ui.user.SceneDTO scene) {
        if (scene == null) {
            return null;
        }
        String json = scene.getEntityContent();
        String type = scene.getEntityType();
        if (com.taltevo.rest.user.UserCurrentEntityType.FAMILY.getCode().equals(type)) {
            return Entity.toEntity(GsonHelper.fromJson(json, FamilyDTO.class));
        } else if (com.taltevo.rest.user.UserCurrentEntityType.ORGANIZATION.getCode().equals(type)) {
            return Entity.toEntity(GsonHelper.fromJson(json, com.taltevo.rest.organization.OrganizationDTO.class));
        } else if (com.taltevo.rest.user.UserCurrentEntityType.ENTERPRISE.getCode().equals(type)) {
            return Entity.toEntity(GsonHelper.fromJson(json, com.taltevo.rest.enterprise.EnterpriseDTO.class));
        }
        return Entity.toEntity(GsonHelper.fromJson(json, com.taltevo.rest.address.CommunityDTO.class));
    }

    /** Whether the user's membership of this family (a cached family entity) is approved. */
    public static boolean isMemberActive(Entity family) {
        FamilyDTO dto = family == null ? null : GsonHelper.fromJson(family.getEntityJson(), FamilyDTO.class);
        return dto != null && dto.getMembershipStatus() != null
                && dto.getMembershipStatus() == GroupMemberStatus.ACTIVE.getCode();
    }
}
