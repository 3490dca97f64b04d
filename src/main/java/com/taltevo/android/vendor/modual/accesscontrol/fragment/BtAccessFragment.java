package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.content.Context;

import com.taltevo.android.plugin.accesscontrol.fragment.SmartAccessFragment;

/**
 * The Bluetooth tab of the door access screen: the nearby-locks page of the access-control plugin.
 */
public class BtAccessFragment extends SmartAccessFragment {

    /** Scans again, e.g. after the user came back from a permission or Bluetooth screen. */
    public void checkScan(Context context, boolean isScanning) {
        // The plugin's own checkScan takes only the scanning flag, so the context is not passed
        // on.
        checkScan(isScanning);
    }
}
