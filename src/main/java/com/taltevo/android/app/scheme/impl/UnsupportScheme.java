/*
 * Shows a short toast with the unsupported-link message. It then returns false, so under the
 * interface's contract another scheme may still try the link.
 */
package com.taltevo.android.app.scheme.impl;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.app.scheme.SchemeStrategyBase;
import com.taltevo.android.manager.ToastManager;

/**
 * A link the app cannot open: says so.
 */
public class UnsupportScheme extends SchemeStrategyBase {

    public UnsupportScheme(Activity context, String data) {
        super(context, data);
    }

    @Override
    public boolean schemeStrategy() {
        ToastManager.showToastShort(context, R.string.unsupprt);
        return false;
    }
}
