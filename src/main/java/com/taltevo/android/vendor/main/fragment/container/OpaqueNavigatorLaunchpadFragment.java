package com.taltevo.android.vendor.main.fragment.container;

import com.taltevo.android.vendor.main.fragment.LaunchpadFragment;

/**
 * The launchpad tab with an opaque toolbar (ComboType OPAQUE_NAV_LAUNCHPAD, ContainerCombo NAV_OPAQUE): the launchpad page with the default layout.
 */
public class OpaqueNavigatorLaunchpadFragment extends LaunchpadFragment {
}
