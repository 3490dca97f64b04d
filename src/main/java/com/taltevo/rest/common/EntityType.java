/*
 * Entity kinds, each tied to a string code; fromCode finds the constant whose code equals the
 * given string exactly.
 */
package com.taltevo.rest.common;

public enum EntityType {
    COMMUNITY("EhCommunities"),
    COMMUNITY_COMMERCIAL("EhCommunitiesCommercial"),
    COMMUNITY_RESIDENTIAL("EhCommunitiesResidential"),
    ENTERPRISE("EhEnterprises"),
    FAMILY("EhFamilies"),
    ORGANIZATION("EhOrganization"),
    /**
     * Its code differs from ORGANIZATION's only by a trailing s.
     */
    ORGANIZATIONS("EhOrganizations");

    private final String code;

    EntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static EntityType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (EntityType t : values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        // Unknown codes, including ones with different letter case, return null.
        return null;
    }
}
