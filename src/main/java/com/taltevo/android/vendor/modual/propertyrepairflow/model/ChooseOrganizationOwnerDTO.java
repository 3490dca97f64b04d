/*
 * Pairs an OrganizationOwnerDTO with a long chooseId. Both are plain fields with no checks, so dto
 * starts as null and chooseId starts as 0 until they are set.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.model;

import com.taltevo.rest.organization.OrganizationOwnerDTO;

public class ChooseOrganizationOwnerDTO {

    private OrganizationOwnerDTO dto ;

    private long chooseId ;

    public OrganizationOwnerDTO getDto() {
        return dto;
    }

    public void setDto(OrganizationOwnerDTO dto) {
        this.dto = dto;
    }

    public long getChooseId() {
        return chooseId;
    }

    public void setChooseId(long chooseId) {
        this.chooseId = chooseId;
    }
}
