/*
 * Launchpad action that opens a WebViewFragment on the url found in the action's JSON, titled with
 * the action name.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.support.v4.app.Fragment;

import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.RouterActionData;

/** OFFICIAL_URL and THIRDPART_URL: the web page of the action data's url. */
public class FragmentActionWebView extends FragmentActionBase {

    public FragmentActionWebView(String actionName, byte actionType, String actionJson) {
        super(actionName, actionType, actionJson);
    }

    @Override
    protected Fragment getFragment() {
        RouterActionData data = GsonHelper.fromJson(actionJson, RouterActionData.class);
        // When parsing yields no RouterActionData, the fragment is still created, but with a null
        // url.
        return WebViewFragment.newInstance(data == null ? null : data.getUrl(), actionName, false);
    }
}
