package com.taltevo.android.vendor.modual.resourcereservation.activity;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "resource-reservation/booking", showing what it was opened with.
 */
public class ResourceReserveActivity extends RouteTargetActivity {
}
