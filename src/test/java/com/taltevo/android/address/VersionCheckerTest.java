/*
 * Runs the version check against the class rule's server in two cases. In the first, a newer
 * appVersion entry is put into the seed and the update dialog is expected when MainActivity
 * starts. In the second there is no entry, and the no-update toast is expected with no dialog. The
 * first test removes its entry in finally, so the second sees no newer version in either run
 * order.
 */
package com.taltevo.android.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.app.version.VersionChecker;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The version check offers an update only when the server's data holds a newer version than 1.0. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckerTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialogWhenTheMainScreenStarts() {
        // Version 1.2.0 is newer than 1.0, and infoUrl carries the text the dialog is expected to
        // show as its message.
        JsonObject latest = new JsonObject();
        latest.addProperty("major", 1);
        latest.addProperty("minor", 2);
        latest.addProperty("revision", 0);
        latest.addProperty("infoUrl", "What is new in 1.2");
        latest.addProperty("downloadUrl", "http://127.0.0.1/app-1.2.apk");
        standIn.server.seed().add("appVersion", latest);
        try {
            // Starting MainActivity is enough to trigger the check. The test waits for the dialog
            // because the version reply arrives asynchronously.
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            StandInRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(R.string.version_upgrade_title), shadowOf(dialog).getTitle().toString());
            assertEquals("What is new in 1.2", shadowOf(dialog).getMessage().toString());
        } finally {
            standIn.server.seed().remove("appVersion");
        }
    }

    @Test
    public void noNewerVersionShowsNoDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Called directly with the second argument false. The test waits for a toast because the
        // answer arrives later.
        VersionChecker.checkUp(activity, false);
        StandInRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.version_upgrade_noneed), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
