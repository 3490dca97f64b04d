/*
 * Hosts the main screen's bottom tabs and their child fragments. buildTabs parses the tab config
 * into Tab records, adds a view for each visible one, creates fragments for preloading kinds and
 * selects the first tab. selectTab hides the previous fragment, shows or creates the new one, then
 * sets the toolbar and hides the e-card. Child fragments call back through
 * registOnCurrentPageListener, isCurrentTab and the e-card methods. A RefreshMainComboEvent
 * rebuilds everything, so buildTabs first removes the existing fragments.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.events.main.RefreshMainComboEvent;
import com.taltevo.android.events.main.ShowWorkBenchOpenAlertEvent;
import com.taltevo.android.vendor.main.ComboType;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.combo.BaseCombo;
import com.taltevo.android.vendor.main.combo.ContainerCombo;
import com.taltevo.android.vendor.main.combo.UnSupportCombo;
import com.taltevo.rest.launchpadbase.LayoutType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * The main screen's tab host. The tabs come from the tab config (R.string.main_combos, entries
 * split by "%", each "code" or "code{json}" as ComboType.parseArguments reads them): a ComboType
 * code gives that tab kind; "container{json}" a server layout (ContainerCombo); anything else the
 * placeholder (UnSupportCombo). A tab's fragment is made when the tab is first shown (or at once
 * when its kind preloads) and kept; switching tab hides the old one.
 */
public class StandardMainFragment extends BaseFragment {

    /**
     * Fragments register one through registOnCurrentPageListener; the tab's click handler looks it
     * up by that tab's fragment.
     */
    public interface OnCurrentPageListener {
        /** The user tapped the tab that is already showing. */
        void onCurrentPageClick();
    }

    private static final String CODE_CONTAINER = "container";

    /** One bottom tab. */
    private static class Tab {
        /**
         * Exactly one of type and combo drives a tab. type is set for ComboType kinds; combo is
         * set for containers and for codes resolving to UNSUPPORT, and type is then null.
         */
        ComboType type;
        BaseCombo combo;
        String name;
        Fragment fragment;
        TextView view;
    }

    private final List<Tab> mTabs = new ArrayList<>();
    /**
     * Weak keys let a fragment dropped by a rebuild be collected without explicit unregistration.
     */
    private final WeakHashMap<Fragment, OnCurrentPageListener> mPageListeners = new WeakHashMap<>();
    /**
     * -1 means no tab is selected, as right after buildTabs clears the list; selectTab hides an
     * old fragment only when this is a valid index.
     */
    private int mCurrent = -1;
    private LinearLayout mTabBar;
    private View mECard;
    private View mDrawer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_standard_main, container, false);
        mTabBar = (LinearLayout) root.findViewById(R.id.main_tab_bar);
        mECard = root.findViewById(R.id.main_ecard);
        mDrawer = root.findViewById(R.id.main_drawer);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        buildTabs();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void buildTabs() {
        // Removes the previous build's fragments first, so a refresh does not leave stale children
        // in the content container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Tab tab : mTabs) {
            if (tab.fragment != null) {
                transaction.remove(tab.fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        mTabs.clear();
        mTabBar.removeAllViews();
        // Reset before the new tabs are added, so selectTab(0) below does not try to hide a tab
        // from the old list.
        mCurrent = -1;

        // For example "x%%y" splits into "x", "" and "y", and parseTab drops the empty middle
        // entry. A trailing "%" yields no entry at all, because split discards trailing empty
        // strings.
        for (String entry : getString(R.string.main_combos).split("%")) {
            Tab tab = parseTab(entry.trim());
            // Only combo tabs can hide themselves; ComboType tabs are always added.
            if (tab == null || (tab.combo != null && !tab.combo.isVisible())) {
                continue;
            }
            addTabView(tab);
            mTabs.add(tab);
        }
        // Preloading runs after all tabs are added and creates their fragments hidden.
        // selectTab(0) then shows the first tab's fragment if it was preloaded, or creates it
        // shown.
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            if (tab.type != null && tab.type.isPreload()) {
                ensureFragment(tab, false);
            }
        }
        if (!mTabs.isEmpty()) {
            selectTab(0);
        }
    }

    private Tab parseTab(String entry) {
        if (entry.isEmpty()) {
            return null;
        }
        // Everything from the first brace on is the JSON, so "container{\"name\":\"Home\"}" gives
        // code "container" and json "{\"name\":\"Home\"}".
        int brace = entry.indexOf('{');
        String code = brace < 0 ? entry : entry.substring(0, brace);
        String json = brace < 0 ? "" : entry.substring(brace);
        Tab tab = new Tab();
        if (CODE_CONTAINER.equalsIgnoreCase(code)) {
            tab.combo = new ContainerCombo();
            tab.combo.setData(json);
            tab.name = readName(json);
        } else {
            // A code resolving to UNSUPPORT becomes the placeholder combo with type left null, so
            // later code handles it like any combo tab.
            tab.type = ComboType.fromCode(code);
            if (tab.type == ComboType.UNSUPPORT) {
                tab.type = null;
                tab.combo = new UnSupportCombo();
                tab.name = getString(ComboType.UNSUPPORT.getDisplayResId());
            } else {
                tab.name = getString(tab.type.getDisplayResId());
            }
        }
        return tab;
    }

    /**
     * Any parse failure gives an empty name, including the empty json of a bare "container" entry.
     */
    private static String readName(String json) {
        try {
            return new JSONObject(json).optString("name", "");
        } catch (Exception e) {
            return "";
        }
    }

    private void addTabView(final Tab tab) {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_main_tab, mTabBar, false);
        // ComboType tabs take their icon selector from the type, combo tabs from the combo's
        // default.
        int selector = tab.type != null ? tab.type.getSelectorResId() : tab.combo.getDefaultSelectorResId();
        view.setCompoundDrawablesWithIntrinsicBounds(0, selector, 0, 0);
        view.setText(tab.name);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time so it matches the current list; -1 (the tab
                // is no longer listed) does nothing.
                int index = mTabs.indexOf(tab);
                if (index == mCurrent) {
                    // Tapping the tab already showing does not reselect it; it only notifies the
                    // listener registered for that tab's fragment, if any.
                    OnCurrentPageListener listener = tab.fragment == null ? null : mPageListeners.get(tab.fragment);
                    if (listener != null) {
                        listener.onCurrentPageClick();
                    }
                } else if (index >= 0) {
                    selectTab(index);
                }
            }
        });
        tab.view = view;
        mTabBar.addView(view);
    }

    /** Makes the tab's fragment if it has none yet, adding it hidden unless it is to be shown. */
    private void ensureFragment(Tab tab, boolean show) {
        if (tab.fragment != null) {
            return;
        }
        if (tab.type != null) {
            // ComboType tabs are instantiated by class name with their param turned into
            // arguments; combo tabs supply their own fragment.
            tab.fragment = Fragment.instantiate(getContext(), tab.type.getClazz(), toBundle(tab.type.getParam()));
        } else {
            tab.fragment = tab.combo.getFragment();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .add(R.id.main_tab_content, tab.fragment);
        // All tab fragments share one content container, so a fragment not meant to be shown is
        // added hidden and stays out of view.
        if (!show) {
            transaction.hide(tab.fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Turns a tab param such as "{'key':'value', 'flag':true}" into fragment arguments. */
    private static Bundle toBundle(String param) {
        // Only Boolean, Integer and Long keep their type; anything else is stored as its string
        // form. For example "{'n':3,'r':1.5}" gives int n = 3 and string r = "1.5". A param that
        // fails to parse is logged and yields an empty bundle.
        Bundle bundle = new Bundle();
        if (param == null || param.trim().isEmpty()) {
            return bundle;
        }
        try {
            JSONObject json = new JSONObject(param);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else {
                    bundle.putString(key, String.valueOf(value));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    private void selectTab(int index) {
        Tab tab = mTabs.get(index);
        // The bounds check covers the -1 that buildTabs leaves before the first selection.
        if (mCurrent >= 0 && mCurrent < mTabs.size()) {
            Tab old = mTabs.get(mCurrent);
            old.view.setSelected(false);
            if (old.fragment != null) {
                getChildFragmentManager().beginTransaction().hide(old.fragment).commitAllowingStateLoss();
            }
        }
        mCurrent = index;
        tab.view.setSelected(true);
        // A fragment not created yet is added already visible in one transaction, so there is no
        // separate show step.
        if (tab.fragment == null) {
            ensureFragment(tab, true);
        } else {
            getChildFragmentManager().beginTransaction().show(tab.fragment).commitAllowingStateLoss();
        }
        // The e-card is hidden on every switch; the new tab's fragment can turn it back on through
        // updateECardVisibility.
        mECard.setVisibility(View.GONE);
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            // Combo tabs always show the toolbar; ComboType tabs follow their isShowActionBar
            // flag.
            if (tab.type == null || tab.type.isShowActionBar()) {
                activity.showToolBar();
            } else {
                activity.hideToolBar();
            }
        }
    }

    public void registOnCurrentPageListener(Fragment fragment, OnCurrentPageListener listener) {
        mPageListeners.put(fragment, listener);
    }

    public boolean isCurrentTab(Fragment fragment) {
        // Compares by identity, so this is false for a fragment not yet created or from an earlier
        // build.
        return mCurrent >= 0 && mCurrent < mTabs.size() && mTabs.get(mCurrent).fragment == fragment;
    }

    /** The position of the tab showing the fragment, or -1. */
    public int getFragmentIndex(Fragment fragment) {
        for (int i = 0; i < mTabs.size(); i++) {
            if (mTabs.get(i).fragment == fragment) {
                return i;
            }
        }
        return -1;
    }

    /** Runs a drawer entry's action once the drawer is closed. */
    public void onNavigationItemClick(Runnable runnable) {
        // The drawer is hidden before the action runs; a null action just closes it.
        closeDrawerLayout();
        if (runnable != null) {
            runnable.run();
        }
    }

    public void closeDrawerLayout() {
        if (mDrawer != null) {
            mDrawer.setVisibility(View.GONE);
        }
    }

    /** Shows or hides the e-card button over the given tab, if that tab is showing. */
    public void updateECardVisibility(Fragment fragment, boolean visible) {
        // Calls from fragments of background tabs are ignored, so they cannot show the button over
        // another tab.
        if (isCurrentTab(fragment)) {
            mECard.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Dims the e-card button (while the page scrolls) or restores it. */
    public void updateECardAlpha(boolean translucent) {
        mECard.setAlpha(translucent ? 0.5f : 1f);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMainCombo(RefreshMainComboEvent event) {
        // isAdded skips the rebuild while detached, when getString and the child fragment manager
        // have no host to use.
        if (isAdded()) {
            buildTabs();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowWorkBenchOpenAlert(ShowWorkBenchOpenAlertEvent event) {
        if (!isAdded()) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.main_workbench_open_alert)
                .setNegativeButton(R.string.button_cancel_main, null)
                .setPositiveButton(R.string.main_workbench_open_alert_go, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // Selects the first container tab whose config layout type is
                        // WORKPLATFORM; if none exists, the dialog just closes.
                        for (int i = 0; i < mTabs.size(); i++) {
                            BaseCombo combo = mTabs.get(i).combo;
                            if (combo instanceof ContainerCombo && ((ContainerCombo) combo).getConfig() != null
                                    && LayoutType.fromCode(((ContainerCombo) combo).getConfig().getLayoutType()) == LayoutType.WORKPLATFORM) {
                                selectTab(i);
                                return;
                            }
                        }
                    }
                }).show();
    }
}
