package com.taltevo.android.vendor.main.fragment.container;

import com.taltevo.android.vendor.main.fragment.LaunchpadFragment;

/**
 * The launchpad tab of the WanZhiHui variant (ComboType LAUNCHPAD_FOR_WANZHIHUI): the launchpad page with the default layout.
 */
public class LaunchPadForWanZhiHuiFragment extends LaunchpadFragment {
}
