package com.taltevo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app starts from its launcher and, once signed in, connects its message client. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Static, as a class rule must be: one server serves every test of the class, and its base URL
     * is set before any activity starts.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Test
    public void launcherResumesAndConnectsTheMessageClient() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TaltevoApp);
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class).setup().get();
        ((EditText) logon.findViewById(R.id.et_account)).setText("demo");
        ((EditText) logon.findViewById(R.id.et_password)).setText("demo123");
        logon.findViewById(R.id.btn_logon).performClick();
        StandInRule.await(logon::isFinishing);

        Intent next = shadowOf(logon).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // the message client connects on resume
        StandInRule.await(() -> standIn.server.connectedUids().contains(10001L));
        // Pausing, stopping and destroying the activity runs its teardown while the server is
        // still up; the rule stops the server only after the class.
        main.pause().stop().destroy();
    }
}
