/*
 * Lists the community scenes held in CommunitySceneCache in a ListView built in code. Tapping a
 * row makes that scene current through SceneHelper and closes the screen. Nothing is fetched here,
 * so the rows are only what the cache already has.
 */
package com.taltevo.android.vendor.modual.scene;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.CommunitySceneCache;
import com.taltevo.android.rest.scene.ListAllCommunityScenesRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.modual.scene.adapter.CommunitySceneAdapter;
import com.taltevo.rest.ui.user.SceneDTO;

import java.util.List;

/**
 * Every community scene (as last loaded into the community scene cache); the one picked becomes
 * the current scene.
 */
public class SceneChooseActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, SceneChooseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is built only to get its API key, the key the cached scenes are stored
        // under. It is never sent.
        final List<SceneDTO> scenes = CommunitySceneCache.getAll(this, new ListAllCommunityScenesRequest(this).getApiKey());
        ListView list = new ListView(this);
        list.setAdapter(new CommunitySceneAdapter(this, scenes));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter shows, so the tapped row and the
                // chosen scene agree.
                SceneHelper.update(scenes.get(position));
                // The screen closes right after the update, which returns to the screen that
                // opened it.
                finish();
            }
        });
        setContentView(list);
    }
}
