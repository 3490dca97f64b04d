package com.taltevo.android.vendor.modual.enterprisesettled.settle;

import android.os.Bundle;
import android.view.View;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryCommand;

/** A settling form hosted by {@link SettleApplyActivity}: set up once its view exists, checked, then packed into a command. */
public abstract class SettleApplyBaseFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, once the view exists, so subclasses can look up their views in
        // initViews.
        initViews();
    }

    protected abstract void initViews();

    public abstract void commit();

    public abstract boolean checkValid();

    protected abstract EnterpriseApplyEntryCommand packageCmd();
}
