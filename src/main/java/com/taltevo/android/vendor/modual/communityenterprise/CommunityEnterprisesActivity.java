/*
 * Lists the companies of the current community, page by page, for the shared list screen.
 * listRequest asks for the first page with no anchor. After each answer, items supplies that
 * page's rows and nextPage supplies the following request, built by the same builder with the
 * anchor the server returned. Each request reads the current community id at the moment it is
 * built.
 */
package com.taltevo.android.vendor.modual.communityenterprise;

import com.taltevo.android.base.RestListActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.vendor.modual.communityenterprise.rest.ListEnterpriseByCommunityIdRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.enterprise.ListEnterpriseByCommunityIdCommand;
import com.taltevo.rest.enterprise.SearchEnterpriseCommandResponse;
import com.taltevo.rest.enterprise.SearchEnterpriseRestResponse;

import java.util.List;

/**
 * The companies of the current park (action PARKENTERPRISE, routes "park-service/enterprises" and
 * "park-enterprises/index"), page after page.
 */
public class CommunityEnterprisesActivity extends RestListActivity<EnterpriseDTO> {

    @Override
    protected RestRequestBase listRequest() {
        return page(null);
    }

    private RestRequestBase page(Long pageAnchor) {
        ListEnterpriseByCommunityIdCommand cmd = new ListEnterpriseByCommunityIdCommand();
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        cmd.setPageAnchor(pageAnchor);
        return new ListEnterpriseByCommunityIdRequest(this, cmd);
    }

    @Override
    protected RestRequestBase nextPage(RestResponseBase response) {
        SearchEnterpriseCommandResponse page = ((SearchEnterpriseRestResponse) response).getResponse();
        // Returns null instead of a request when the body or its next anchor is missing. Otherwise
        // the anchor from this answer is sent unchanged with the next request.
        return page == null || page.getNextPageAnchor() == null ? null : page(page.getNextPageAnchor());
    }

    @Override
    protected List<EnterpriseDTO> items(RestResponseBase response) {
        SearchEnterpriseCommandResponse page = ((SearchEnterpriseRestResponse) response).getResponse();
        return page == null ? null : page.getEnterprises();
    }

    @Override
    protected CharSequence title(EnterpriseDTO item) {
        return item.getName();
    }
}
