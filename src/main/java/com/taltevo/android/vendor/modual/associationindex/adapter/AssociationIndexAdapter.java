package com.taltevo.android.vendor.modual.associationindex.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.base.TodoFragment;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.router.Router;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.associationindex.handler.BaseAssociationHandler;
import com.taltevo.android.vendor.modual.associationindex.handler.InsideUrlHandler;
import com.taltevo.android.vendor.modual.associationindex.handler.OfflinePackageHandler;
import com.taltevo.android.vendor.modual.associationindex.handler.OutsideUrlHandler;
import com.taltevo.rest.portal.ClientHandlerType;

import java.util.ArrayList;
import java.util.List;

public class AssociationIndexAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private List<LaunchPadApp> mLaunchPadApps;
    private SparseArray<Fragment> mFragments;

    public AssociationIndexAdapter(Context context, FragmentManager fragmentManager, List<LaunchPadApp> launchPadApps) {
        super(fragmentManager);
        // Starts as an empty list so that a null app list gives zero pages instead of failing in
        // the loop.
        mLaunchPadApps = new ArrayList<>();
        mFragments = new SparseArray<>();
        mContext = context;
        if (launchPadApps != null) {
            mLaunchPadApps = launchPadApps;
        }

        // The first page is created directly, the others are wrapped for delayed loading
        Fragment fragment;
        int index = 0;
        for (LaunchPadApp app : mLaunchPadApps) {
            if (index == 0) {
                mFragments.put(index, getFragmentByRouter(app));
            } else {
                fragment = getFragmentByRouter(app);
                // Only the class name and arguments are carried into the FragmentDelayer, so any
                // state on the resolved instance beyond its arguments is dropped.
                mFragments.put(index, FragmentDelayer.newInstance(fragment.getClass().getName(), fragment.getArguments()));
            }

            index++;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the stored fragment's hash, not the position. mFragments is filled only in the
        // constructor, so each position keeps the same id for the life of this adapter.
        return mFragments.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions match mFragments because both were filled in the same loop order.
        return mLaunchPadApps.get(position).getName();
    }

    private Fragment getFragmentByRouter(LaunchPadApp app) {
        Fragment fragment;
        BaseAssociationHandler handler = null;
        String router = app != null && !Utils.isNullString(app.getRouter()) ? app.getRouter() : "zl://404";
        Uri uri = Uri.parse(router);
        String clientHandlerType = uri.getQueryParameter("clientHandlerType");
        Byte type;
        try {
            // A missing, non-numeric or out-of-range parameter throws NumberFormatException here,
            // which leaves type null. For example, clientHandlerType=2 gives 2, while abc, 300 or
            // an absent parameter gives null.
            type = Byte.valueOf(clientHandlerType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            type = null;
        }

        ClientHandlerType handlerType = ClientHandlerType.fromCode(type);

        // When no handler type is found, the handler step is skipped and control goes straight to
        // the router fallback.
        if (handlerType != null) {
            switch (handlerType) {
                case INSIDE_URL:
                    handler = new InsideUrlHandler(mContext, uri, ModuleDispatchingController.getExtraQuery());
                    break;
                case OUTSIDE_URL:
                    handler = new OutsideUrlHandler(mContext, uri, ModuleDispatchingController.getExtraQuery());
                    break;
                case OFFLINE_PACKAGE:
                    handler = new OfflinePackageHandler(mContext, uri, ModuleDispatchingController.getExtraQuery());
                    break;
                default:
                    break;
            }

            if (handler != null) {
                fragment = handler.getFragment();
                if (fragment != null) {
                    return fragment;
                }
            }
        }

        // Fall back to the router, marking the fragment as not being an index page
        router = router.contains("?") ? router + "&key_index=false" : router + "?key_index=false";

        fragment = Router.resolveFragment(Uri.parse(router));
        // A router that names no fragment page (e.g. "zl://404") gets the placeholder page.
        return fragment != null ? fragment : TodoFragment.newInstance();
    }
}
