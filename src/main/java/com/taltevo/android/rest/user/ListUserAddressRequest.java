/*
 * Fetches the user's addresses and, once the answer is read, refreshes two caches: every address
 * goes to AddressCache, and each one not flagged as a workbench becomes a FamilyDTO stored as a
 * family entity in EntityCache.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.EntityCache;
import com.taltevo.android.entity.Entity;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListUserAddressRestResponse;
import com.taltevo.rest.user.UserCurrentEntityType;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.family.FamilyDTO;

import java.util.ArrayList;
import java.util.List;

public class ListUserAddressRequest extends RestRequestBase {

    public ListUserAddressRequest(Context context, ListAddressUsersCommand command) {
        super(context, command);
        setApi(ApiConstants.USER_LISTUSERADDRESS_URL);
        setResponseClazz(ListUserAddressRestResponse.class);
    }

    /**
     * Caches the addresses, and each home among them as a family entity with its membership status;
     * an address that carries the workbench is an organisation's, cached as such by
     * ListUserRelatedOrganizationsRequest.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ListUserAddressRestResponse response = (ListUserAddressRestResponse) getRestResponse();
        // With no body or no list, both caches are left as they were; an empty list still goes on
        // and writes empty results to both.
        if (response.getResponse() == null || response.getResponse().getDtos() == null) {
            return;
        }
        List<FamilyDTO> families = new ArrayList<>();
        for (AddressDTO dto : response.getResponse().getDtos()) {
            // A null flag counts as a home; only the value 1 skips an address.
            if (dto.getWorkplatformFlag() != null && dto.getWorkplatformFlag() == 1) {
                continue;
            }
            FamilyDTO family = new FamilyDTO();
            // The address id serves as both the family id and the address id.
            family.setId(dto.getId());
            family.setAddressId(dto.getId());
            family.setAddress(dto.getDisplayName());
            family.setCommunityType(dto.getCommunityType());
            family.setMembershipStatus(dto.getStatus());
            // the address answer names no city id: unknown (0), as for organisations
            family.setCityId(0L);
            // Only the first community is used; without one, the community and city name stay
            // unset.
            if (dto.getCommunityInfos() != null && !dto.getCommunityInfos().isEmpty()) {
                CommunityInfoDTO community = dto.getCommunityInfos().get(0);
                family.setCommunityId(community.getId());
                family.setCommunityName(community.getName());
                family.setCityName(community.getCityName());
            }
            families.add(family);
        }
        // AddressCache gets the full list, workbench addresses included, while EntityCache gets
        // only homes: for a home flagged null and a workbench flagged 1, both reach AddressCache
        // and one family reaches EntityCache.
        AddressCache.deleteOldThenInsertNew(getContext(), response.getResponse().getDtos());
        EntityCache.updateAll(getContext(), UserCurrentEntityType.FAMILY.getCode(), Entity.families2Entities(families));
    }
}
