/*
 * Shows topic filter scopes split into groups, one pager page per group, and lets the user pick
 * one. The arguments bundle carries the groups as JSON for a list of lists plus the current scope
 * id; these are parsed into list and scopeItemId before any view is built.
 * InformationScopePagerAdapter turns each group into a page, the tab strip follows the pager, and
 * the pager opens on the group that holds the current id. Picking an item posts a
 * TopicFilterItemClickEvent on the default EventBus, hands the new id to the adapter and finishes
 * the hosting activity.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.fragment.ScopeListFragment;
import com.taltevo.android.vendor.main.TopicFilterItemClickEvent;
import com.taltevo.android.vendor.main.adapter.InformationScopePagerAdapter;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.forum.TopicFilterDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class InformationScopeChooseFragment extends BaseFragment {

    private ServicePagerHelper tabs;
    private ViewPager viewPager;
    private InformationScopePagerAdapter adapter;
    private List<List<TopicFilterDTO>> list = new ArrayList<>();
    private long scopeItemId;
    public static final String KEY_SCOPE_LIST = "KEY_SCOPE_LIST";
    public static final String KEY_CUR_SCOPE = "KEY_CUR_SCOPE";

    /**
     * Builds an intent that starts FragmentLaunch and names this class; scopeList should be JSON
     * for a list of lists of TopicFilterDTO, the shape parseArguments decodes.
     */
    public static Intent buildIntent(Context context, long itemScopeId, String scopeList) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", InformationScopeChooseFragment.class.getName());
        intent.putExtra(KEY_SCOPE_LIST, scopeList);
        intent.putExtra(KEY_CUR_SCOPE, itemScopeId);
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visible_scope_chosen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parseArguments must run first, because initViews builds the adapter from list and
        // scopeItemId as they stand at that moment.
        parseArguments();
        initViews();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String value = bundle.getString(KEY_SCOPE_LIST);
            // A missing or empty string leaves list empty, and findGroupById then returns 0.
            if (!TextUtils.isEmpty(value)) {
                List<List<TopicFilterDTO>> scopeList = (List<List<TopicFilterDTO>>) GsonHelper.fromJson(value, new TypeToken<List<List<TopicFilterDTO>>>() {
                }.getType());
                if (CollectionUtils.isNotEmpty(scopeList)) {
                    list.addAll(scopeList);
                }
            }
            // getLong gives 0 when the key is absent, so scopeItemId is 0 in that case.
            scopeItemId = bundle.getLong(KEY_CUR_SCOPE);
        }
    }

    private void initViews() {
        setTitle("选择范围");

        tabs = (ServicePagerHelper) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        adapter = new InformationScopePagerAdapter(getContext(), getChildFragmentManager(), list, scopeItemId, new ScopeListFragment.OnItemClickListener<TopicFilterDTO>() {
            @Override
            public void onItemClick(TopicFilterDTO data) {
                TopicFilterItemClickEvent event=new TopicFilterItemClickEvent(data);
                EventBus.getDefault().post(event);
                // The id is stored before the adapter is updated, so the adapter gets the new id
                // together with the unchanged list.
                scopeItemId = data.getId();
                adapter.setCurScopeId(scopeItemId);
                adapter.updateList(list);
                getActivity().finish();
            }
        });
        viewPager.setAdapter(adapter);
        tabs.setShouldExpand(true);
        tabs.setViewPager(viewPager);
        // Passing false skips the smooth scroll and jumps straight to the page; with groups [[id
        // 1, id 2], [id 7]] and scopeItemId 7, findGroupById returns 1, so the second page opens.
        viewPager.setCurrentItem(findGroupById(), false);
    }


    // Index of the page whose group contains the current scope, or 0 if none does.
    private int findGroupById() {
        // Groups are scanned in order, so if the id appears in more than one group the earliest
        // one wins.
        for (int i = 0; i < list.size(); i++) {
            List<TopicFilterDTO> topicFilterDTOList = list.get(i);
            for (TopicFilterDTO filterDTO : topicFilterDTOList) {
                // A filter with a null id is skipped before getId() is unboxed.
                if (filterDTO.getId() != null && filterDTO.getId().longValue() == scopeItemId) {
                    return i;
                }
            }
        }
        return 0;
    }
}
