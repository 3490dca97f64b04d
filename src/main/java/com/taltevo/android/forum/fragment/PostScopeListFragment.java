/*
 * Supplies the topic-scope version of the scope list. newInstance packs the list as JSON and the
 * current id into the arguments, and parseArguments unpacks them into the shared scopeList and
 * curScopeId before the base fragment builds its views. The adapter then marks the entry whose id
 * equals curScopeId.
 */
package com.taltevo.android.forum.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.forum.adapter.ScopeLisAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.forum.TopicScopeDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class PostScopeListFragment extends ScopeListFragment<TopicScopeDTO> {

    /**
     * The list travels as one JSON string in the Bundle; parseArguments decodes it with the
     * matching element type.
     */
    public static PostScopeListFragment newInstance(List<TopicScopeDTO> scopeList, long curScopeId){
        PostScopeListFragment fragment = new PostScopeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SCOPE_LIST, GsonHelper.toJson(scopeList));
        bundle.putLong(KEY_CUR_SCOPE, curScopeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        if(bundle != null){
            String scopeListJson = bundle.getString(KEY_SCOPE_LIST);
            if(!TextUtils.isEmpty(scopeListJson)){
                // The anonymous TypeToken keeps the element type at runtime, so Gson builds
                // TopicScopeDTO items rather than generic maps.
                List<TopicScopeDTO> scopeList = (List<TopicScopeDTO>) GsonHelper.fromJson(scopeListJson, new TypeToken<List<TopicScopeDTO>>(){}.getType());
                // An empty decoded list leaves scopeList as it was instead of clearing it.
                if(CollectionUtils.isNotEmpty(scopeList)){
                    this.scopeList.clear();
                    this.scopeList.addAll(scopeList);
                }
            }
            // A missing key reads as 0, so only an entry with id 0 would then be selected.
            this.curScopeId = bundle.getLong(KEY_CUR_SCOPE);
        }
    }

    @Override
    protected ScopeLisAdapter<TopicScopeDTO> initAdapter(Context context, List<TopicScopeDTO> data) {
        return new ScopeLisAdapter<TopicScopeDTO>(context, data) {
            @Override
            protected String getName(TopicScopeDTO data) {
                return data.getName();
            }

            @Override
            protected boolean isSelect(TopicScopeDTO data) {
                // Null entries and null ids are never selected; otherwise the boxed id is unboxed
                // and compared, e.g. curScopeId 7 marks only the entry with id 7.
                return data != null && data.getId() != null && PostScopeListFragment.this.curScopeId == data.getId();
            }
        };
    }
}
