/*
 * Groups the addresses kept for one user. It holds the user's name plus three separate lists:
 * organization addresses as OrgAddressDTO, family entries as FamilyDTO and history addresses as
 * PmTaskHistoryAddressDTO.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.organization.OrgAddressDTO;
import java.util.List;

public class GetUserRelatedAddressByCommunityResponse {
    private String userName;
    /**
     * Each list is stored by reference and is null until its setter runs, so readers must handle a
     * missing list as well as an empty one.
     */
    private List<OrgAddressDTO> organizationList;
    private List<FamilyDTO> familyList;
    private List<PmTaskHistoryAddressDTO> historyAddresses;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<OrgAddressDTO> getOrganizationList() {
        return organizationList;
    }

    public void setOrganizationList(List<OrgAddressDTO> organizationList) {
        this.organizationList = organizationList;
    }

    public List<FamilyDTO> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<FamilyDTO> familyList) {
        this.familyList = familyList;
    }

    public List<PmTaskHistoryAddressDTO> getHistoryAddresses() {
        return historyAddresses;
    }

    public void setHistoryAddresses(List<PmTaskHistoryAddressDTO> historyAddresses) {
        this.historyAddresses = historyAddresses;
    }
}
