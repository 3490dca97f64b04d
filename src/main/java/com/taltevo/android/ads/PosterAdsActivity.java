package com.taltevo.android.ads;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "internal/ads/poster", "internal/ads/poster/default", showing what it was opened with.
 */
public class PosterAdsActivity extends RouteTargetActivity {
}
