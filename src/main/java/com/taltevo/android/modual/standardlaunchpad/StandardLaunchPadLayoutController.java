package com.taltevo.android.modual.standardlaunchpad;

import android.support.v4.app.FragmentActivity;

import com.taltevo.android.modual.launchpad.LaunchPadLayoutController;
import com.taltevo.android.volley.vendor.RequestHandler;

/**
 * Reads a server layout chosen by its id (the layouts of the configurable main-screen tabs, such
 * as the workbench) and creates its widgets.
 */
public class StandardLaunchPadLayoutController extends LaunchPadLayoutController {

    public interface OnLayoutListener extends LaunchPadLayoutController.OnLayoutListener {
    }

    public StandardLaunchPadLayoutController(FragmentActivity activity, Long layoutId, RequestHandler requestHandler,
                                             OnLayoutListener onLayoutListener, OnHandleListener onHandleListener,
                                             OnWidgetsListener onWidgetsListener) {
        // The base gets no other way of choosing a layout. setLayoutId picks it by id right after
        // construction.
        super(activity, null, null, requestHandler, onLayoutListener, onHandleListener, onWidgetsListener);
        setLayoutId(layoutId);
    }
}
