/*
 * Shows the settings page and lets a signed-in user sign out. The log-off button appears only when
 * local preferences report a login. Tapping it sends a LogoffRequest, and both the success and
 * error callbacks post the same two EventBus events, so the app signs out locally even when the
 * server call fails. Progress shows while the request runs.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.events.user.LogoffEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.LogoffRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.pay.user.LogoffCommand;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.EventBus;

/**
 * The settings page, titled with "displayName": a signed-in user signs out here, on the server and
 * then in the app, which goes back to the sign-in screen.
 */
public class SettingsFragment extends BaseFragment implements RestCallback {

    /**
     * Launches this fragment through FragmentLaunch with displayName as its only argument.
     */
    public static void actionActivity(Context context, String displayName) {
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        FragmentLaunch.launch(context, SettingsFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(mActionBarTitle);
        View logoff = findViewById(R.id.btn_logoff);
        // Visibility is decided once, when the view is created; a sign-in while the page stays
        // open does not reveal the button.
        logoff.setVisibility(LocalPreferences.isLoggedIn(getContext()) ? View.VISIBLE : View.GONE);
        logoff.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                LogoffRequest request = new LogoffRequest(getContext(), new LogoffCommand());
                request.setRestCallback(SettingsFragment.this);
                executeRequest(request.call());
            }
        });
    }

    /** Signs out in the app as a refused session does, whether or not the server could be told. */
    private void logoffLocally() {
        // LogoffEvent is posted before the AuthChangedEvent carrying the EXIT code, so subscribers
        // of both see the log-off first.
        EventBus.getDefault().post(new LogoffEvent());
        EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.EXIT.code));
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        logoffLocally();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        logoffLocally();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Every state other than RUNNING hides the progress, so a finished or failed request both
        // clear it.
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}
