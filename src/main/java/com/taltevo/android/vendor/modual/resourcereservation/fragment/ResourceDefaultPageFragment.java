package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import com.taltevo.android.router.RouteTargetFragment;

/**
 * The page of route "resource-reservation/list", "resource-reservation/index", showing the arguments it was opened with.
 */
public class ResourceDefaultPageFragment extends RouteTargetFragment {
}
