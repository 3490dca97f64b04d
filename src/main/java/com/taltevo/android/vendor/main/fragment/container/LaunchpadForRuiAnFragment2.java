package com.taltevo.android.vendor.main.fragment.container;

import com.taltevo.android.vendor.main.fragment.LaunchpadFragment;

/**
 * The launchpad tab of the RuiAn variant (ComboType LAUNCHPAD_FOR_RUIAN): the launchpad page with the default layout.
 */
public class LaunchpadForRuiAnFragment2 extends LaunchpadFragment {
}
