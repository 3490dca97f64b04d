/*
 * Shows the apps of one launchpad layout as tabbed pager pages. onViewCreated binds the tab strip,
 * pager and empty view, links their selections both ways, then loadLayout asks the server for the
 * layout in the current scene, by id or by default name. The reply reaches onRestComplete, where
 * toApps turns each layout group into a LaunchPadApp and showApps builds the adapter and tabs; a
 * failed request shows an empty list instead. Both callbacks leave the views alone once the
 * fragment is detached or its view is gone.
 */
package com.taltevo.android.vendor.modual.associationindex.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.modual.associationindex.adapter.AssociationIndexAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;
import com.taltevo.rest.ui.launchpad.GetLastLaunchPadLayoutBySceneCommand;
import com.taltevo.rest.ui.launchpad.GetLastLaunchPadLayoutBySceneRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The association tab (ComboType ASSOCIATION, ContainerCombo TAB layouts, route "association/main"):
 * one pager page per app of its layout (the "layoutId" argument, else the association layout). Each
 * group of the layout is an app: its title names the tab and its instance config holds the router.
 */
public class AssociationIndexFragment extends BaseFragment implements RestCallback {

    /**
     * Argument key for a nonzero layout id; when it is absent or 0, the layout is looked up by
     * DEFAULT_LAYOUT_NAME instead.
     */
    public static final String KEY_LAYOUT_ID = "layoutId";
    public static final String DEFAULT_LAYOUT_NAME = "AssociationLayout";

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Visible only when the loaded layout yields no apps, which includes the case after a failed
     * request.
     */
    private View mEmptyView;

    /** The route "association/main": the association page full-screen. */
    public static void actionActivity(android.content.Context context, Bundle bundle) {
        com.taltevo.android.base.FragmentLaunch.launch(context, AssociationIndexFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_association_index, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabLayout = (TabLayout) view.findViewById(R.id.association_tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.association_pager);
        mEmptyView = view.findViewById(R.id.association_empty);
        // Pager swipes select the matching tab; the isSelected check skips a tab that is already
        // current, e.g. when the page change itself came from a tab click.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = mTabLayout.getTabAt(position);
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab clicks move the pager; together with the page listener, each side follows
                // the other.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        loadLayout();
    }

    private void loadLayout() {
        GetLastLaunchPadLayoutBySceneCommand command = new GetLastLaunchPadLayoutBySceneCommand();
        // getLong with default 0 treats a missing argument and a stored 0 alike; either one leads
        // to the lookup by name.
        long layoutId = getArguments() == null ? 0L : getArguments().getLong(KEY_LAYOUT_ID, 0L);
        if (layoutId != 0L) {
            command.setLayoutId(layoutId);
        } else {
            command.setName(DEFAULT_LAYOUT_NAME);
        }
        // The scene token scopes the layout lookup to the current scene.
        command.setSceneToken(SceneHelper.getToken());
        GetLastLaunchPadLayoutBySceneRequest request = new GetLastLaunchPadLayoutBySceneRequest(getContext(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** The apps of the layout, one per group, in the layout's order. */
    static List<LaunchPadApp> toApps(LaunchPadLayoutDTO layout) {
        List<LaunchPadApp> apps = new ArrayList<>();
        // A null layout or a null group list returns an empty list, which showApps turns into the
        // empty view.
        if (layout != null && layout.getGroups() != null) {
            for (LaunchPadLayoutGroupDTO group : layout.getGroups()) {
                // Each group's instance config is serialized to JSON and parsed back to map its
                // fields onto LaunchPadApp; a group without config yields an empty app.
                LaunchPadApp app = group.getInstanceConfig() == null ? new LaunchPadApp()
                        : GsonHelper.fromJson(GsonHelper.toJson(group.getInstanceConfig()), LaunchPadApp.class);
                // The group title is set after parsing, so it replaces any name the config
                // carried.
                app.setName(group.getTitle());
                apps.add(app);
            }
        }
        return apps;
    }

    private void showApps(List<LaunchPadApp> apps) {
        // A new adapter is built on each load with the child fragment manager, so the pages are
        // nested inside this fragment.
        AssociationIndexAdapter adapter = new AssociationIndexAdapter(getContext(), getChildFragmentManager(), apps);
        mViewPager.setAdapter(adapter);
        // Old tabs are cleared before one tab per adapter page is added; only index 0 is selected
        // on add, matching the pager's first page.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < adapter.getCount(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(adapter.getPageTitle(i)), i == 0);
        }
        // Tabs show only with two or more apps: 3 apps give visible tabs and a hidden empty view,
        // 1 app gives its page alone, and 0 apps hide the tabs and show the empty view.
        mTabLayout.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The reply can arrive after the fragment was detached or its view destroyed; touching the
        // views then would fail, so the result is dropped.
        if (isAdded() && getView() != null) {
            // getResponse may be null here; toApps handles that by returning an empty list.
            showApps(toApps(((GetLastLaunchPadLayoutBySceneRestResponse) response).getResponse()));
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        if (isAdded() && getView() != null) {
            // A failed load shows the empty state rather than leaving the pager blank.
            showApps(new ArrayList<LaunchPadApp>());
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
