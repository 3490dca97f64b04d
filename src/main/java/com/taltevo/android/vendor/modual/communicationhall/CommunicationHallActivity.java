package com.taltevo.android.vendor.modual.communicationhall;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "park-service/exchange-hall", showing what it was opened with.
 */
public class CommunicationHallActivity extends RouteTargetActivity {
}
