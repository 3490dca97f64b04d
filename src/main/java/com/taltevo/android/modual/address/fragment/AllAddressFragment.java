/*
 * Shows the user's homes and companies as the entity cache holds them when the view is built, plus
 * a button that starts claiming a new address. Homes are plain text rows. Companies go through
 * OrgAddressAdapter, which reports a chosen option back through OrgAddressHandler. The lists are
 * read once in onCreateView, so an address claimed later shows only when the view is created
 * again.
 */
package com.taltevo.android.modual.address.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.EntityCache;
import com.taltevo.android.enterprise.fragment.EnterpriseDetailFragment;
import com.taltevo.android.entity.Entity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.address.AddressEditorActivity;
import com.taltevo.android.modual.address.AddressInfoActivity;
import com.taltevo.android.modual.address.adapter.OrgAddressAdapter;
import com.taltevo.android.modual.address.model.OrganizationEntity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's addresses from the entity cache: homes (with their approval state) and companies; a
 * company's leave or re-verify option opens its detail screen, which offers that action.
 */
public class AllAddressFragment extends BaseFragment {

    /**
     * Called by OrgAddressAdapter when the user picks an option on a company row.
     */
    public interface OrgAddressHandler {
        void onOrgAddressOption(OrganizationEntity item, int option);
    }

    /** Opens the address screen, which shows this list or, without any address, why one is needed. */
    public static void actionActivity(Context context) {
        AddressInfoActivity.actionActivity(context);
    }

    /**
     * The option value is not checked: any option opens the company's detail screen as an
     * organisation, and the user makes the actual choice there.
     */
    private final OrgAddressHandler mOrgAddressHandler = new OrgAddressHandler() {
        @Override
        public void onOrgAddressOption(OrganizationEntity item, int option) {
            EnterpriseDetailFragment.actionActivity(getActivity(), item.getId(), UserCurrentEntityType.ORGANIZATION.getCode());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_address, container, false);
        List<String> homes = new ArrayList<>();
        for (Entity family : EntityCache.getByEntityType(getActivity(), UserCurrentEntityType.FAMILY.getCode())) {
            // The row text is the community and the display name, separated by a space.
            String name = family.getCommunity() + " " + family.getDisplayName();
            // A family whose membership is not active gets the authstr text in parentheses after
            // its name, which sets it apart from active homes.
            homes.add(EntityHelper.isMemberActive(family) ? name : name + " (" + getString(R.string.authstr) + ")");
        }
        ((ListView) view.findViewById(R.id.list_family)).setAdapter(
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, homes));
        List<OrganizationEntity> orgs = new ArrayList<>();
        for (Entity org : EntityCache.getByEntityType(getActivity(), UserCurrentEntityType.ORGANIZATION.getCode())) {
            // Each cached organisation becomes a row model, with its member status read from the
            // entity's JSON.
            orgs.add(OrganizationEntity.from(org));
        }
        ((ListView) view.findViewById(R.id.list_org)).setAdapter(new OrgAddressAdapter(getActivity(), mOrgAddressHandler, orgs));
        view.findViewById(R.id.btn_add_address).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Starts the three-step claim flow from this screen's activity.
                AddressEditorActivity.claim(getActivity());
            }
        });
        return view;
    }
}
