package com.taltevo.android.plugin.live;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The live plugin's Playback screen (route "internal/live/playback"), showing what it was opened with.
 */
public class PlaybackActivity extends RouteTargetActivity {
}
