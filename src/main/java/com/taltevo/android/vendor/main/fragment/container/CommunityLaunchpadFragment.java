package com.taltevo.android.vendor.main.fragment.container;

import com.taltevo.android.vendor.main.fragment.LaunchpadFragment;

/**
 * The community launchpad tab (ContainerCombo COMMUNITY): the launchpad page with the default layout.
 */
public class CommunityLaunchpadFragment extends LaunchpadFragment {
}
