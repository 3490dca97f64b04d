package com.taltevo.android.ads;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "internal/ads/video", "internal/ads/video/default", showing what it was opened with.
 */
public class VideoAdsActivity extends RouteTargetActivity {
}
