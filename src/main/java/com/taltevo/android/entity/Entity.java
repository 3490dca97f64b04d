/*
 * Flattens four kinds of DTO (community, family, enterprise, organization) into one record of id,
 * display name, avatar, type code, the whole DTO serialized to JSON, community and region details
 * and two forum ids. The stored JSON and type code let readers parse the DTO back, as the
 * enterprise detail screen does. Each toEntity returns null for a null DTO, and the list
 * converters map element by element. Debuggable and release builds differ in how missing community
 * values are handled: release builds substitute defaults, while debuggable builds pass the values
 * on unchanged.
 */
package com.taltevo.android.entity;

import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.community.CommunityType;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.ArrayList;
import java.util.List;

public class Entity {

    /**
     * A community is its own community: its name fills both display name and community name, its
     * id fills both id and community id, and it has no avatar.
     */
    public static Entity toEntity(CommunityDTO dto) {
        if (null == dto) {
            return null;
        }
        return new Entity(dto.getId(),
                dto.getName(),
                null,
                UserCurrentEntityType.COMMUNITY.getCode(),
                GsonHelper.toJson(dto),
                dto.getCommunityType(),
                dto.getName(),
                dto.getId(),
                dto.getCityName(),
                dto.getCityId(),
                dto.getDefaultForumId(),
                dto.getFeedbackForumId());
    }

    public static Entity toEntity(FamilyDTO dto) {
        if (null == dto) {
            return null;
        }
        // Families fall back to forum ids 1 and 2 when the DTO has none; the display name is the
        // family's address.
        Long did = 1L;
        Long fid = 2L;
        if (null != dto.getDefaultForumId()) {
            did = dto.getDefaultForumId();
        }
        if (null != dto.getFeedbackForumId()) {
            fid = dto.getFeedbackForumId();
        }
        return new Entity(dto.getId(),
                dto.getAddress(),
                dto.getAvatarUrl(),
                UserCurrentEntityType.FAMILY.getCode(),
                GsonHelper.toJson(dto),
                dto.getCommunityType(),
                dto.getCommunityName(),
                dto.getCommunityId(),
                dto.getCityName(),
                dto.getCityId(),
                did,
                fid);
    }

    /**
     * Enterprises use their name as display name and keep their avatar, community, city and forum
     * values as given.
     */
    public static Entity toEntity(EnterpriseDTO dto) {
        if (null == dto) {
            return null;
        }
        return new Entity(dto.getId(),
                dto.getName(),
                dto.getAvatarUrl(),
                UserCurrentEntityType.ENTERPRISE.getCode(),
                GsonHelper.toJson(dto),
                dto.getCommunityType(),
                dto.getCommunityName(),
                dto.getCommunityId(),
                dto.getCityName(),
                dto.getCityId(),
                dto.getDefaultForumId(),
                dto.getFeedbackForumId());
    }

    /**
     * Organizations have no avatar and no region, so the region is "" and the region id 0.
     */
    public static Entity toEntity(OrganizationDTO dto) {
        if (null == dto) {
            return null;
        }
        Long communityId = dto.getCommunityId();
        // Release builds turn a missing community id into 0; in debuggable builds a null is passed
        // on, and unboxing it into the long parameter throws NullPointerException.
        if (!StaticUtils.isDebuggable() && null == communityId) {
            communityId = 0L;
        }
        return new Entity(dto.getId(),
                dto.getName(),
                null,
                UserCurrentEntityType.ORGANIZATION.getCode(),
                GsonHelper.toJson(dto),
                dto.getCommunityType(),
                dto.getCommunityName(),
                communityId,
                "",
                0L,
                dto.getDefaultForumId(),
                dto.getFeedbackForumId());
    }

    private long id;
    private String entityType;
    private String entityJson;
    private String displayName;
    private String avatar;
    private String community;
    /**
     * Held as a primitive, so the constructor must unbox the Byte it is given.
     */
    private byte communityType;
    private long communityId;
    private String region;
    private long regionId;
    private long defaultForumId;
    private long feedbackForumId;

    /**
     * Returns null for a null list; otherwise the result has one entry per input in the same
     * order, and null elements become null entries since toEntity(null) returns null.
     */
    public static List<Entity> communities2Entities(List<CommunityDTO> communityDTOList) {
        if (null == communityDTOList) {
            return null;
        }

        List<Entity> entityList = new ArrayList<>();
        for (CommunityDTO dto : communityDTOList) {
            entityList.add(toEntity(dto));
        }
        return entityList;
    }

    public static List<Entity> families2Entities(List<FamilyDTO> familyDTOList) {
        if (null == familyDTOList) {
            return null;
        }

        List<Entity> entityList = new ArrayList<>();
        for (FamilyDTO dto : familyDTOList) {
            entityList.add(toEntity(dto));
        }
        return entityList;
    }

    public static List<Entity> enterprises2Entities(List<EnterpriseDTO> enterpriseDTOList) {
        if (null == enterpriseDTOList) {
            return null;
        }

        List<Entity> entityList = new ArrayList<>();
        for (EnterpriseDTO dto : enterpriseDTOList) {
            entityList.add(toEntity(dto));
        }
        return entityList;
    }

    public static List<Entity> organization2Entities(List<OrganizationDTO> organizationDTOList) {
        if (null == organizationDTOList) {
            return null;
        }

        List<Entity> entityList = new ArrayList<>();
        for (OrganizationDTO dto : organizationDTOList) {
            entityList.add(toEntity(dto));
        }
        return entityList;
    }

    /**
     * Takes communityType as a Byte so that release builds can detect a missing value and default
     * it; the other long parameters are primitives and need non-null values from the caller.
     */
    public Entity(long id, String displayName, String avatar, String entityType, String entityJson,
                  Byte communityType, String community, long communityId, String region, long regionId,
                  long defaultForumId, long feedbackForumId) {
        this.id = id;
        this.displayName = displayName;
        this.avatar = avatar;
        this.entityType = entityType;
        this.entityJson = entityJson;
        // Release builds fall back to residential when no community type is given
        if (StaticUtils.isDebuggable()) {
            // Debuggable builds store the given type as is; a null Byte fails to unbox here with
            // NullPointerException.
            this.communityType = communityType;
        } else {
            this.communityType = (null != communityType) ? communityType : CommunityType.RESIDENTIAL.getCode();
        }
        this.community = community;
        this.communityId = communityId;
        this.region = region;
        this.regionId = regionId;
        this.defaultForumId = defaultForumId;
        this.feedbackForumId = feedbackForumId;
    }

    public long getId() {
        return id;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getEntityJson() {
        return entityJson;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCommunity() {
        return community;
    }

    public byte getCommunityType() {
        return communityType;
    }

    public long getCommunityId() {
        return communityId;
    }

    public String getRegion() {
        return region;
    }

    public long getRegionId() {
        return regionId;
    }

    public long getDefaultForumId() {
        return defaultForumId;
    }

    public long getFeedbackForumId() {
        return feedbackForumId;
    }
}
