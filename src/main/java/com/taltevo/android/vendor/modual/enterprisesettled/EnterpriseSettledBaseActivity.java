package com.taltevo.android.vendor.modual.enterprisesettled;

import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;

/**
 * The screen of route "park-service/settle", "park-settle/index": the settling application form,
 * with the route's parameters (rentType and the flags of the settle action) as its arguments.
 */
public class EnterpriseSettledBaseActivity extends SettleApplyActivity {
}
