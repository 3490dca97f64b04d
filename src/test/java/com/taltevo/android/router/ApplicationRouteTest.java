/*
 * Checks that a path the app registers at start opens its mapped activity through Router.open,
 * with the query value converted to the extra type the route declares.
 */
package com.taltevo.android.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The application route table, registered by the app at start. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationRouteTest {

    @Test
    public void aPathOfTheApplicationTableOpensItsLaterMappedScreenWithTypedExtras() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(activity, "zl://resource-reservation/detail?orderId=5");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), started.getComponent().getClassName());
        // getLongExtra with default 0 returns 5 only if the route stored orderId as a long; a
        // string extra would read back as the default 0.
        assertEquals(5L, started.getLongExtra("orderId", 0));
    }
}
