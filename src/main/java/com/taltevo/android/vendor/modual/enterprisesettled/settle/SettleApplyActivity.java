/*
 * Hosts the building booking form and sends the settling application the form produces. onCreate
 * puts a BookingBuildingFragment, built from this activity's extras, into the content view. The
 * form later calls request with its packed command, and this activity is registered as that
 * request's callback. Success shows a toast and closes the screen, while a failure shows the
 * server's description and leaves the form open for another try.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.settle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ApplyEntryRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryCommand;

/** Hosts the building-viewing form (its extras are the form's arguments) and files what it packs. */
public class SettleApplyActivity extends BaseFragmentActivity implements RestCallback {

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SettleApplyActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the form itself, so adding it again would
        // stack a second copy over the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, BookingBuildingFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }

    public void request(EnterpriseApplyEntryCommand cmd) {
        ApplyEntryRequest request = new ApplyEntryRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ToastManager.show(this, R.string.settle_apply_success);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // errDesc is shown exactly as the server gave it, and both callbacks return true.
        ToastManager.show(this, errDesc);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
