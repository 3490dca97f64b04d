/*
 * Builds a tab entry for a business module. setData parses the JSON config into an Application,
 * and getFragment resolves the fragment from the config's router URI through Router, caching it
 * until the next setData call. The class name and arguments are read from that resolved fragment.
 */
package com.taltevo.android.vendor.main.combo;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taltevo.android.router.Router;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.indexconfigjson.Application;

/**
 * 应用入口（业务模块）
 * Router
 */

public class ApplicationCombo extends BaseCombo {

    private Application mConfig;
    private Fragment mFragment;

    @Override
    public void setData(String data) {
        super.setData(data);

        // Clearing the cached fragment makes the next getFragment resolve again from the new
        // config.
        mFragment = null;

        try {
            if (!Utils.isNullString(data)) {
                mConfig = GsonHelper.fromJson(data, Application.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment getFragment() {
        if (mFragment == null) {
            try {
                // If no config was parsed or the router string cannot be resolved, the exception
                // is caught and null is returned. mFragment stays null, so the next call tries
                // again.
                mFragment = Router.resolveFragment(Uri.parse(mConfig.getRouter()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mFragment;
    }

    @Override
    public String getFragmentClassName() {
        Fragment fragment = getFragment();
        // An empty string stands for an unresolved fragment.
        return fragment != null ? fragment.getClass().getName(): "";
    }

    @Override
    public Bundle getArguments() {
        Fragment fragment = getFragment();
        return fragment != null ? fragment.getArguments() : new Bundle();
    }

    @Override
    public int getDefaultSelectorResId() {
        return super.getDefaultSelectorResId();
    }
}
