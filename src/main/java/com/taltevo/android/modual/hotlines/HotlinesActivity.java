package com.taltevo.android.modual.hotlines;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.ListScreenActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.hotlines.rest.ListHotlinesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.hotline.HotlineDTO;
import com.taltevo.rest.hotline.ListHotlinesCommand;
import com.taltevo.rest.hotline.ListHotlinesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The service hotlines of the current community (action SERVICE_HOT_LINE, routes
 * "park-service/hot-line" and "hot-line/index"); a tap dials the number.
 */
public class HotlinesActivity extends ListScreenActivity implements RestCallback {

    private final List<HotlineDTO> mHotlines = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList(R.string.hotline_title);
        ListHotlinesCommand cmd = new ListHotlinesCommand();
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        ListHotlinesRequest request = new ListHotlinesRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    protected void onRowClick(int position) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mHotlines.get(position).getContact())));
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<HotlineDTO> hotlines = ((ListHotlinesRestResponse) response).getResponse();
        List<String> rows = new ArrayList<>();
        if (hotlines != null) {
            mHotlines.addAll(hotlines);
            for (HotlineDTO hotline : hotlines) {
                rows.add(hotline.getName() + "\n" + hotline.getContact());
            }
        }
        showRows(rows);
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
