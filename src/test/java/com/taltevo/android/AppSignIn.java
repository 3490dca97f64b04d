package com.taltevo.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.taltevo.android.cache.EntityCache;
import com.taltevo.android.cache.SceneCache;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.MainActivity;

import org.robolectric.Robolectric;

/**
 * Signs the seed user in as a new user does: the app starts as a visitor's, the user signs in on the
 * sign-in screen, and the main screen runs the start-up sync; nothing is set by hand.
 */
public final class AppSignIn {

    /** Starts the app as a visitor; answers the main screen once its sync is done. */
    public static MainActivity visitor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen counts as ready once its main fragment is in place.
        StandInRule.await(() -> main.getMainFragment() != null);
        return main;
    }

    /** A visitor's start, then the sign-in screen; answers the main screen of the signed-in user. */
    public static MainActivity demo() {
        // The visitor's main screen serves only as the context of the sign-in intent.
        return signIn(new Intent(visitor(), LogonActivity.class));
    }

    /**
     * Signs demo / demo123 in on the sign-in screen the intent opens; answers the main screen once the
     * sync is done and the user's organisation is cached.
     */
    public static MainActivity signIn(Intent logonIntent) {
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class, logonIntent).setup().get();
        ((EditText) logon.findViewById(R.id.et_account)).setText("demo");
        ((EditText) logon.findViewById(R.id.et_password)).setText("demo123");
        logon.findViewById(R.id.btn_logon).performClick();
        // The sign-in screen finishes itself after a successful sign-in; waiting for that ensures
        // the next screen has been started.
        StandInRule.await(logon::isFinishing);
        // Robolectric does not launch started activities, so the main screen is built from the
        // intent the sign-in screen started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(logon).getNextStartedActivity()).setup().get();
        // All three must hold: the fragment is present, the user's organisation is cached and at
        // least one scene is cached.
        StandInRule.await(() -> main.getMainFragment() != null
                && EntityCache.getById(main, EntityHelper.getEntityContextId()) != null && !SceneCache.getAll(main).isEmpty());
        return main;
    }
}
