/*
 * Lists the hotlines of the community that is current when the request is built, using the
 * RestListActivity hooks. listRequest builds the query and items pulls the list out of the
 * response. Each row shows the hotline name with its contact number beneath.
 */
package com.taltevo.android.modual.hotlines;

import android.content.Intent;
import android.net.Uri;

import com.taltevo.android.base.RestListActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.hotlines.rest.ListHotlinesRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.hotline.HotlineDTO;
import com.taltevo.rest.hotline.ListHotlinesCommand;
import com.taltevo.rest.hotline.ListHotlinesRestResponse;

import java.util.List;

/**
 * The service hotlines of the current community (action SERVICE_HOT_LINE, routes
 * "park-service/hot-line" and "hot-line/index"); a tap dials the number.
 */
public class HotlinesActivity extends RestListActivity<HotlineDTO> {

    @Override
    protected RestRequestBase listRequest() {
        ListHotlinesCommand cmd = new ListHotlinesCommand();
        // The community id is read when the request is built, not when the activity starts.
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        return new ListHotlinesRequest(this, cmd);
    }

    @Override
    protected List<HotlineDTO> items(RestResponseBase response) {
        return ((ListHotlinesRestResponse) response).getResponse();
    }

    @Override
    protected CharSequence title(HotlineDTO item) {
        return item.getName();
    }

    @Override
    protected CharSequence detail(HotlineDTO item) {
        return item.getContact();
    }

    @Override
    protected void onItemClick(HotlineDTO item) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getContact())));
    }
}
