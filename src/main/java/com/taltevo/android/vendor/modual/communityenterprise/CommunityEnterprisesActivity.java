package com.taltevo.android.vendor.modual.communityenterprise;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.vendor.modual.communityenterprise.rest.ListEnterpriseByCommunityIdRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.enterprise.ListEnterpriseByCommunityIdCommand;
import com.taltevo.rest.enterprise.SearchEnterpriseCommandResponse;
import com.taltevo.rest.enterprise.SearchEnterpriseRestResponse;

/**
 * The companies of the current park (action PARKENTERPRISE, routes "park-service/enterprises" and
 * "park-enterprises/index"), page after page.
 */
public class CommunityEnterprisesActivity extends BaseFragmentActivity implements RestCallback {

    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_with_empty);
        setTitle(mActionBarTitle == null ? getString(R.string.park_enterprises_title) : mActionBarTitle);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list)).setAdapter(mAdapter);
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
                mAdapter.add(enterprise.getName());
            }
        }
        if (page != null && page.getNextPageAnchor() != null) {
            load(page.getNextPageAnchor());
        }
        findViewById(R.id.tv_empty).setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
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
