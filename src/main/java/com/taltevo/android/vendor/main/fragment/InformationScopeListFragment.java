/*
 * Shows one group of topic filters as a ScopeListFragment page. newInstance turns the group into
 * JSON and stores it with the current id in the arguments, and parseArguments decodes both back
 * into the inherited scopeList and curScopeId. initAdapter returns an adapter that labels each row
 * with its name and marks as selected the row whose id equals curScopeId.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.forum.adapter.ScopeLisAdapter;
import com.taltevo.android.forum.fragment.ScopeListFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.forum.TopicFilterDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class InformationScopeListFragment extends ScopeListFragment<TopicFilterDTO> {

    public static InformationScopeListFragment newInstance(List<TopicFilterDTO> scopeList, long curScopeId) {
        InformationScopeListFragment fragment = new InformationScopeListFragment();
        Bundle args = new Bundle();

        // The group is stored as a JSON string, so the Bundle holds only plain types;
        // parseArguments reverses it with a TypeToken for the same list type.
        String scopeJson = GsonHelper.toJson(scopeList);
        args.putString("KEY_SCOPE_LIST", scopeJson);
        args.putLong("KEY_CUR_SCOPE", curScopeId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        if (bundle != null) {
            String value = bundle.getString("KEY_SCOPE_LIST");
            if (!TextUtils.isEmpty(value)) {
                List<TopicFilterDTO> filterDTOList = (List<TopicFilterDTO>) GsonHelper.fromJson(value, new TypeToken<List<TopicFilterDTO>>() {
                }.getType());
                // A null or empty decoded list leaves scopeList as it was.
                if (CollectionUtils.isNotEmpty(filterDTOList)) {
                    // The inherited scopeList is refilled in place, so a second parse does not
                    // duplicate the entries.
                    scopeList.clear();
                    scopeList.addAll(filterDTOList);
                }
            }
            // An absent key gives 0, which marks no row unless some filter has id 0.
            curScopeId = bundle.getLong("KEY_CUR_SCOPE");
        }
    }

    @Override
    protected ScopeLisAdapter<TopicFilterDTO> initAdapter(Context context, List<TopicFilterDTO> scopeList) {
        return new ScopeLisAdapter<TopicFilterDTO>(context, scopeList) {
            @Override
            protected String getName(TopicFilterDTO bean) {
                return bean.getName();
            }
            @Override
            protected boolean isSelect(TopicFilterDTO topicFilterDTO) {
                // The null check comes before the comparison unboxes getId(): with curScopeId 5, a
                // filter with id 5 is selected, and a null id yields false instead of throwing.
                return topicFilterDTO != null && topicFilterDTO.getId() != null && curScopeId == topicFilterDTO.getId();
            }
        };
    }
}
