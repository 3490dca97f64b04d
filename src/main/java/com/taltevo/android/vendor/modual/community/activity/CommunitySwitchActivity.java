/*
 * Shows the cached communities in pinyin order by display name and returns the tapped one to the
 * caller. The names list is built in the same order as mCommunities, so a list position indexes
 * both; the pick goes back with RESULT_OK and the screen finishes.
 */
package com.taltevo.android.vendor.modual.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.CommunityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cached communities; the one picked goes back to the caller as "community".
 */
public class CommunitySwitchActivity extends BaseFragmentActivity {

    /**
     * Kept so a click position can be mapped back to its model; it must stay in step with the
     * adapter's names.
     */
    private List<CommunityModel> mCommunities;

    public static void actionActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CommunitySwitchActivity.class), requestCode);
    }

    /**
     * The Fragment variant delivers the result to that fragment's onActivityResult rather than the
     * activity's.
     */
    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), CommunitySwitchActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_switch);
        setTitle(getString(R.string.community_switch_title));
        mCommunities = CommunityCache.getAllOrderByPinyin(this);
        List<String> names = new ArrayList<>();
        // One name per community at the same index, so a position in the list equals an index in
        // mCommunities.
        for (CommunityModel community : mCommunities) {
            names.add(community.getDisplayName());
        }
        ListView list = (ListView) findViewById(R.id.list_community);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The caller reads the picked model back from the result's "community" extra.
                bundle.putSerializable("community", mCommunities.get(position));
                // Leaving by the back button skips this, so the caller gets the default
                // RESULT_CANCELED with no extra.
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
    }
}
