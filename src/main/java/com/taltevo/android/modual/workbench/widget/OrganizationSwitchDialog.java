/*
 * Shows a list dialog of the user's workbench-capable addresses from AddressCache and stores the
 * one picked as the workbench's current organisation. WorkbenchHelper then notifies its listeners
 * if the organisation's id changed.
 */
package com.taltevo.android.modual.workbench.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;

import java.util.List;

/**
 * Lets the user pick which of their organisations the workbench shows.
 */
public class OrganizationSwitchDialog {

    private final Activity mActivity;

    public OrganizationSwitchDialog(Activity activity) {
        mActivity = activity;
    }

    public void show() {
        // The names array is filled in the same order as this list, so the tapped index maps
        // straight back to its address.
        final List<AddressModel> organizations = AddressCache.getSupportWorkBenchValidAddresses(mActivity);
        String[] names = new String[organizations.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = organizations.get(i).getDisplayName();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.workbench_switch_organization)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The address comes from the same AddressCache list that setCurrent
                        // checks, so the pick is normally accepted. Choosing the organisation
                        // already shown saves it again but notifies no one.
                        WorkbenchHelper.setCurrent(organizations.get(which));
                    }
                })
                .show();
    }
}
