package com.taltevo.android.plugin.videoconf;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The video conference home (route "internal/video-conference"), showing what it was opened with.
 */
public class VmMainActivity extends RouteTargetActivity {
}
