package com.taltevo.android.entity;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.ui.user.SceneDTO;
import com.taltevo.rest.user.UserCurrentEntityType;

/**
 * The user's current entity context (the entity the app acts for) and its community: the entity of
 * the scene the user chose, else the user's organisation as the start-up sync and a later address or
 * community switch store it ({@link WorkbenchHelper}); the current community ({@link CommunityHelper}).
 */
public class EntityHelper {

    /** The id of the current entity context; 0 when there is none. */
    public static long getEntityContextId() {
        // A scene's entity takes precedence over the stored organisation.
        Long id = SceneHelper.getEntityId();
        if (id == null) {
            id = WorkbenchHelper.getOrgId();
        }
        // 0 when neither a scene nor an organisation gives an id.
        return id == null ? 0 : id;
    }

    /** The code (UserCurrentEntityType) of the current entity context; a community when there is none. */
    public static String getEntityType() {
        String sceneType = SceneHelper.getEntityType();
        if (sceneType != null) {
            return sceneType;
        }
        // Without a scene, a stored organisation id means ORGANIZATION and its absence means
        // COMMUNITY. In that case getEntityContextId answers 0.
        return (WorkbenchHelper.getOrgId() == null ? UserCurrentEntityType.COMMUNITY : UserCurrentEntityType.ORGANIZATION).getCode();
    }

    public static long getCurrentCommunityId() {
        Long id = CommunityHelper.getCommunityId();
        // 0 when no community is chosen. The cache lookups below then use 0.
        return id == null ? 0 : id;
    }

    /** The name of the current community, from the community cache; null when it is not cached. */
    public static String getCurrentCommunityName() {
        CommunityModel community = CommunityCache.getCommunityModelById(TaltevoApp.getContext(), getCurrentCommunityId());
        return community == null ? null : community.getName();
    }

    /** The city of the current community, from the community cache; null when it is not cached. */
    public static String getMyCityName() {
        CommunityModel community = CommunityCache.getCommunityModelById(TaltevoApp.getContext(), getCurrentCommunityId());
        // The city is read from the community's stored JSON.
        com.taltevo.rest.address.CommunityDTO dto = community == null ? null
                : GsonHelper.fromJson(community.getCommunityJson(), com.taltevo.rest.address.CommunityDTO.class);
        return dto == null ? null : dto.getCityName();
    }

    /** The display name of the current entity context; null when there is none. */
    public static String getEntityContextDisplay() {
        String scene = SceneHelper.getDisplay();
        if (scene != null) {
            return scene;
        }
        AddressModel organization = WorkbenchHelper.getCurrent();
        return organization == null ? null : organization.getDisplayName();
    }

    /** The user's membership of the current address; null when no address is chosen. */
    public static GroupMemberStatus getGroupMemberStatus() {
        AddressModel address = AddressHelper.getCurrent();
        return address == null ? null : GroupMemberStatus.fromCode(address.getStatus());
    }

    /** Whether the user is an active member of the current address. */
    public static boolean isCurrentMemberActive() {
        // False when no address is chosen or when the status is anything but ACTIVE.
        return getGroupMemberStatus() == GroupMemberStatus.ACTIVE;
    }

    /** The entity a scene stands for, read from its entity content by its entity type. */
    public static Entity toEntity(SceneDTO scene) {
        if (scene == null) {
            return null;
        }
        String json = scene.getEntityContent();
        String type = scene.getEntityType();
        if (UserCurrentEntityType.FAMILY.getCode().equals(type)) {
            return Entity.toEntity(GsonHelper.fromJson(json, FamilyDTO.class));
        } else if (UserCurrentEntityType.ORGANIZATION.getCode().equals(type)) {
            return Entity.toEntity(GsonHelper.fromJson(json, com.taltevo.rest.organization.OrganizationDTO.class));
        } else if (UserCurrentEntityType.ENTERPRISE.getCode().equals(type)) {
            return Entity.toEntity(GsonHelper.fromJson(json, com.taltevo.rest.enterprise.EnterpriseDTO.class));
        }
        // Any other entity type, or a missing one, is read as a community.
        return Entity.toEntity(GsonHelper.fromJson(json, com.taltevo.rest.address.CommunityDTO.class));
    }

    /** Whether the user's membership of this family (a cached family entity) is approved. */
    public static boolean isMemberActive(Entity family) {
        FamilyDTO dto = family == null ? null : GsonHelper.fromJson(family.getEntityJson(), FamilyDTO.class);
        // The null test comes first so the comparison never meets a null status. A null entity
        // gives false.
        return dto != null && dto.getMembershipStatus() != null
                && dto.getMembershipStatus() == GroupMemberStatus.ACTIVE.getCode();
    }
}
