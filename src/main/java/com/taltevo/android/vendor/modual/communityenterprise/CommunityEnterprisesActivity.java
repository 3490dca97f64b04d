package com.taltevo.android.vendor.modual.communityenterprise;

import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.ListScreenActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.vendor.modual.communityenterprise.rest.ListEnterpriseByCommunityIdRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.enterprise.ListEnterpriseByCommunityIdCommand;
import com.taltevo.rest.enterprise.SearchEnterpriseCommandResponse;
import com.taltevo.rest.enterprise.SearchEnterpriseRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The companies of the current park (action PARKENTERPRISE, routes "park-service/enterprises" and
 * "park-enterprises/index"), page after page.
 */
public class CommunityEnterprisesActivity extends ListScreenActivity implements RestCallback {

    private final List<String> mNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList(R.string.park_enterprises_title);
        load(null);
    }

    private void load(Long pageAnchor) {
        ListEnterpriseByCommunityIdCommand cmd = new ListEnterpriseByCommunityIdCommand();
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        cmd.setPageAnchor(pageAnchor);
        ListEnterpriseByCommunityIdRequest request = new ListEnterpriseByCommunityIdRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        SearchEnterpriseCommandResponse page = ((SearchEnterpriseRestResponse) response).getResponse();
        if (page != null && page.getEnterprises() != null) {
            for (EnterpriseDTO enterprise : page.getEnterprises()) {
                mNames.add(enterprise.getName());
            }
        }
        if (page != null && page.getNextPageAnchor() != null) {
            load(page.getNextPageAnchor());
        }
        showRows(mNames);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
