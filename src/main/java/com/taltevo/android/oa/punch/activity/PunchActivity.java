/*
 * Hosts the attendance clock-in flow in the activity's content view. onCreate places the clock-in
 * fragment there with the launch extras and registers the activity as its completion listener.
 * When the fragment reports completion, the activity swaps in the completion fragment with the
 * bundle it received.
 */
package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.punch.fragment.PunchCompleteFragment;
import com.taltevo.android.vendor.modual.punch.fragment.PunchFragment;

/**
 * Attendance clock-in: shows the clock-in screen, and the day's summary once the day's punches are
 * all done (the clock-in screen hands over the day status).
 */
@Router(value = {"attendance/punch", "attendance/index"}, longParams = {"organizationId", "appId"})
public class PunchActivity extends BaseFragmentActivity implements PunchFragment.OnPunchCompleteListener {

    public static void actionActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, PunchActivity.class);
        // Null extras are skipped, so callers may launch without parameters.
        if (extras != null) intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PunchFragment fragment = new PunchFragment();
        // The launch extras, including the routed organizationId and appId, go to the fragment
        // unchanged.
        fragment.setArguments(getIntent().getExtras());
        fragment.setOnPunchCompleteListener(this);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    public void onPunchComplete(Bundle bundle) {
        // A callback that arrives while the activity is finishing would otherwise start a fragment
        // transaction on a closing screen.
        if (isFinishing()) return;
        Fragment complete = new PunchCompleteFragment();
        complete.setArguments(bundle);
        // Allowing state loss lets the swap go through even if the callback arrives after the
        // state was saved, where commit() would throw.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, complete).commitAllowingStateLoss();
    }
}
