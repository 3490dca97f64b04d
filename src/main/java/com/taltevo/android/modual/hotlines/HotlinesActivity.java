package com.taltevo.android.modual.hotlines;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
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
public class HotlinesActivity extends BaseFragmentActivity implements RestCallback {

    private final List<HotlineDTO> mHotlines = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_with_empty);
        setTitle(mActionBarTitle == null ? getString(R.string.hotline_title) : mActionBarTitle);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mHotlines.get(position).getContact())));
            }
        });
        ListHotlinesCommand cmd = new ListHotlinesCommand();
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        ListHotlinesRequest request = new ListHotlinesRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<HotlineDTO> hotlines = ((ListHotlinesRestResponse) response).getResponse();
        if (hotlines != null) {
            for (HotlineDTO hotline : hotlines) {
                mHotlines.add(hotline);
                mAdapter.add(hotline.getName() + "\n" + hotline.getContact());
            }
        }
        findViewById(R.id.tv_empty).setVisibility(mHotlines.isEmpty() ? View.VISIBLE : View.GONE);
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
