package com.taltevo.android.oa.filemanager.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The page of route "file-management/preview-details", showing the arguments it was opened with.
 */
public class FileManagerViewerFragment extends RouteTargetFragment {
    /**
     * The page is launched by its class name, and the bundle is handed over as given.
     */
    public static void launcherFragment(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, FileManagerViewerFragment.class.getName(), bundle);
    }
}
