/*
 * Abstract request handler for choosing and claiming an address: it builds and sends a residential
 * community search by city, a building lookup, an apartment lookup and an address claim. Each
 * request is tagged with a fixed id (community 4, building 1, apartment 2, claim 3) and uses this
 * object as its REST callback, which forwards completion, errors and state changes to the
 * subclass's handlers, so those handlers tell responses apart by id. The api keys of the three
 * lookups are kept and exposed through getters.
 */
package com.taltevo.android.modual.auth;

import android.app.Activity;

import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthConstant;
import com.taltevo.android.rest.address.ClaimAddressRequest;
import com.taltevo.android.rest.address.ListApartmentsByKeywordRequest;
import com.taltevo.android.rest.address.ListBuildingsByKeywordRequest;
import com.taltevo.android.rest.address.SearchCommunitiesRequest;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ClaimAddressCommand;
import com.taltevo.rest.address.ListBuildingByKeywordCommand;
import com.taltevo.rest.address.ListPropApartmentsByKeywordCommand;
import com.taltevo.rest.address.SearchCommunityCommand;
import com.taltevo.rest.community.CommunityType;

public abstract class AuthHandler extends RequestHandler implements EnterpriseAuthConstant, RestCallback {

    @SuppressWarnings("unused")
    private static final String TAG = AuthHandler.class.getSimpleName();
    /**
     * The activity is passed as the context of every request built here.
     */
    private final Activity mContext;

    private String mCommunityApiKey;
    private String mBuildingApiKey;
    private String mApartmentApiKey;

    public AuthHandler(Activity activity) {
        super(activity);
        mContext = activity;
    }

    /**
     * Completion is always reported as handled once forwarded, while for errors the forwarded
     * handler's result is returned.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    /**
     * community request
     */
    public void searchCommunities(Long cityId, String keyword) {
        SearchCommunityCommand cmd = new SearchCommunityCommand();
        cmd.setCityId(cityId);
        // Only residential communities are searched; a keyword that Utils.isNullString rejects is
        // left unset so the search is unfiltered.
        cmd.setCommunityType(CommunityType.RESIDENTIAL.getCode());
        if (!Utils.isNullString(keyword))
            cmd.setKeyword(keyword);

        SearchCommunitiesRequest searchCommunitiesRequest = new SearchCommunitiesRequest(mContext, cmd);
        // Each new search overwrites the key, so only the latest community search's key is kept.
        mCommunityApiKey = searchCommunitiesRequest.getApiKey();
        // Id 4 marks community search responses in the callbacks.
        searchCommunitiesRequest.setId(4);
        searchCommunitiesRequest.setRestCallback(this);
        call(searchCommunitiesRequest.call());
    }

    /**
     * building request
     */
    public void listBuildingByKeyword(Long communityId, String keyword) {

        ListBuildingByKeywordCommand cmd = new ListBuildingByKeywordCommand();
        cmd.setCommunityId(communityId);
        if (!Utils.isNullString(keyword))
            cmd.setKeyword(keyword);

        // The same fixed namespace id is sent with building and apartment lookups, but not with
        // community search or claim.
        cmd.setNamespaceId(999979);

        ListBuildingsByKeywordRequest listBuildingsByKeywordRequest = new ListBuildingsByKeywordRequest(mContext, cmd);
        mBuildingApiKey = listBuildingsByKeywordRequest.getApiKey();
        // Id 1 marks building lookup responses.
        listBuildingsByKeywordRequest.setId(1);
        listBuildingsByKeywordRequest.setRestCallback(this);
        call(listBuildingsByKeywordRequest.call());
    }

    /**
     * apartment request
     */
    public void listPropApartmentsByKeyword(Long organizationId, Long communityId, String buildingName, String keyword) {

        ListPropApartmentsByKeywordCommand cmd = new ListPropApartmentsByKeywordCommand();
        cmd.setOrganizationId(organizationId);
        cmd.setCommunityId(communityId);
        cmd.setBuildingName(buildingName);
        if (!Utils.isNullString(keyword)) {
            cmd.setKeyword(keyword);
        }
        cmd.setNamespaceId(999979);

        ListApartmentsByKeywordRequest listApartmentsByKeywordRequest = new ListApartmentsByKeywordRequest(mContext, cmd);
        mApartmentApiKey = listApartmentsByKeywordRequest.getApiKey();
        // Id 2 marks apartment lookup responses.
        listApartmentsByKeywordRequest.setId(2);
        listApartmentsByKeywordRequest.setRestCallback(this);
        call(listApartmentsByKeywordRequest.call());
    }

    /**
     * 申领地址 request
     */
    public void claimAddress(Long replacedAddressId, Long communityId, String buildingName, String apartmentName, Long addressHistoryId) {
        ClaimAddressCommand cmd = new ClaimAddressCommand();
        // A replaced id of 0 means nothing is replaced and the field stays unset; the argument is
        // unboxed here, so it must be non-null, while a null history id just leaves that field
        // unset.
        if (replacedAddressId != 0) {
            cmd.setReplacedAddressId(replacedAddressId);
        }
        cmd.setCommunityId(communityId);
        cmd.setBuildingName(buildingName);
        cmd.setApartmentName(apartmentName);
        if (addressHistoryId != null) {
            cmd.setHistoryId(addressHistoryId);
        }
        ClaimAddressRequest claimAddressRequest = new ClaimAddressRequest(mContext, cmd);
        // Id 3 marks claim responses; unlike the lookups, the claim's api key is not kept.
        claimAddressRequest.setId(3);
        claimAddressRequest.setRestCallback(this);
        call(claimAddressRequest.call());
    }

    /**
     * Each key getter returns null until its lookup has been sent once.
     */
    public String getCommunityApiKey() {
        return mCommunityApiKey;
    }

    public String getBuildingApiKey() {
        return mBuildingApiKey;
    }

    public String getApartmentApiKey() {
        return mApartmentApiKey;
    }

}
