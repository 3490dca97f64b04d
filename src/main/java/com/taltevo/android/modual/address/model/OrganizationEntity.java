/*
 * Flattens a cached organisation entity into the fields the company address rows need: id,
 * community, name and member status.
 */
package com.taltevo.android.modual.address.model;

import com.taltevo.android.entity.Entity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrganizationDTO;

/**
 * One organisation of the user as the address list shows it, read from its entity cache row.
 */
public class OrganizationEntity {

    private long id;
    private String communityName;
    private String orgName;
    private Byte memberStatus;

    /**
     * Copies the plain fields directly from the entity; the member status comes from parsing the
     * entity's JSON as an OrganizationDTO.
     */
    public static OrganizationEntity from(Entity entity) {
        OrganizationEntity org = new OrganizationEntity();
        org.id = entity.getId();
        org.communityName = entity.getCommunity();
        org.orgName = entity.getDisplayName();
        OrganizationDTO dto = GsonHelper.fromJson(entity.getEntityJson(), OrganizationDTO.class);
        // Null when the JSON yields no DTO, so callers of getMemberStatus must handle null.
        org.memberStatus = dto == null ? null : dto.getMemberStatus();
        return org;
    }

    public long getId() {
        return id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getOrgName() {
        return orgName;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }
}
