package com.taltevo.android.vendor.main.fragment.container;

import com.taltevo.android.vendor.main.fragment.LaunchpadFragment;

/**
 * The launchpad tab with a see-through toolbar (ComboType LAUNCHPAD / ICON_CLASSIFY, ContainerCombo NAV_LUCENCY): the launchpad page with the default layout.
 */
public class LucencyNavigatorLaunchpadFragment extends LaunchpadFragment {
}
