/*
 * Runs the sign-in screen, the main screen and auth-change handling under Robolectric against the
 * server held by standIn, then checks which paths the app called and what it stored. Most tests
 * type credentials through logon() and use StandInRule.await to wait for a visible result: the
 * activity finishing, an error text, a retry dialog, or syncDone(). Several tests call reset() on
 * the server first and then read its calls() list. The auth-change tests give a screen window
 * focus, post an AuthChangedEvent on the default EventBus and run the main looper so the work it
 * schedules happens.
 */
package com.taltevo.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.standin.ApiError;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Sign-in and the start-up sync against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInAndSyncTest {

    /**
     * JUnit applies a ClassRule once around the whole class, so every test here shares this
     * standIn and its server; a handler that one test swaps in stays for later tests unless it is
     * put back, as the retry test does in its finally block.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Builds LogonActivity through setup() (create, start, resume), fills both fields, clicks
     * btn_logon and returns at once; callers wait for the outcome themselves.
     */
    private static LogonActivity logon(String account, String password) {
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class).setup().get();
        ((EditText) logon.findViewById(R.id.et_account)).setText(account);
        ((EditText) logon.findViewById(R.id.et_password)).setText(password);
        logon.findViewById(R.id.btn_logon).performClick();
        return logon;
    }

    private static boolean syncDone(MainActivity main) {
        // Also true before the fragment was ever added, since findFragmentByTag gives null then.
        return main.getSupportFragmentManager().findFragmentByTag("data_initial") == null;
    }

    @Test
    public void signInReachesTheMainScreenWithTheSyncDone() {
        standIn.server.reset();
        LogonActivity logon = logon("demo", "demo123");
        // A successful sign-in shows as LogonActivity finishing; MainActivity is then built from
        // the intent it started, so its extras reach the main screen.
        StandInRule.await(logon::isFinishing);
        Intent next = shadowOf(logon).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // no current community yet: the sync asks for one, then goes on
        Intent[] picker = new Intent[1];
        // getNextStartedActivityForResult removes each intent it returns, so the picker intent is
        // kept in a one-element array that the lambda may write; intents for other screens are
        // taken and dropped.
        StandInRule.await(() -> {
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            if (started != null && CommunitySwitchActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                picker[0] = started.intent;
            }
            return picker[0] != null;
        });
        // The pick is answered by hand: RESULT_OK with the cached community 240001 under the
        // "community" extra, delivered to main for the picker intent.
        Bundle chosen = new Bundle();
        chosen.putSerializable("community", CommunityCache.getCommunityModelById(main, 240001L));
        shadowOf(main).receiveResult(picker[0], Activity.RESULT_OK, new Intent().putExtras(chosen));

        StandInRule.await(() -> syncDone(main));
        List<String> calls = standIn.server.calls();
        String[] chain = {"/user/logon", "/user/getUserInfo", "/community/listAllCommunities",
                "/user/listUserAddress", "/namespace/getNamespaceDetail", "/user/systemInfo"};
        // Checks that the paths in chain appear in calls in this order, with other calls allowed
        // between them; at is the index of the last match. Example: for calls [/user/logon, /x,
        // /user/getUserInfo], /user/logon is found at 0 (at = 0), then [/x, /user/getUserInfo] is
        // searched, index 1 is found and at becomes 0 + 1 + 1 = 2.
        int at = -1;
        for (String path : chain) {
            int next2 = calls.subList(at + 1, calls.size()).indexOf(path);
            assertTrue(path + " in " + calls, next2 >= 0);
            at += next2 + 1;
        }
        assertEquals(Long.valueOf(240001L), CommunityHelper.getCommunityId());
        assertEquals(Long.valueOf(300001L), AddressHelper.getAddressId());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStaysOnSignIn() {
        LogonActivity logon = logon("demo", "nope");
        // No reset here, so the test checks only the screen and the stored login state, not the
        // call list.
        StandInRule.await(() -> ((TextView) logon.findViewById(R.id.tv_error)).length() > 0);
        assertFalse(logon.isFinishing());
        assertFalse(LocalPreferences.isLoggedIn(logon));
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequest() {
        standIn.server.reset();
        LogonActivity logon = logon("demo", "");
        // The condition holds from the start; the assertions then need an error on the password
        // field and no /user/logon in calls().
        StandInRule.await(() -> true);
        assertNotNull(((EditText) logon.findViewById(R.id.et_password)).getError());
        assertFalse(standIn.server.calls().contains("/user/logon"));
    }

    @Test
    public void aSyncErrorShowsTheRetryDialogAndRetryCompletes() {
        // Counts calls to the handler: the first throws ApiError 500, so the sync fails and the
        // dialog shows; later calls return communities[1] of the seed, expected as community
        // 240002. An AtomicInteger is used because the lambda cannot change a local int.
        AtomicInteger tries = new AtomicInteger();
        standIn.server.on("/community/findDefaultCommunity", (p, u) -> {
            if (tries.getAndIncrement() == 0) {
                throw new ApiError(500, "server busy");
            }
            return standIn.server.seed().getAsJsonArray("communities").get(1);
        });
        // The finally block puts back a handler returning communities[0] even when an assertion
        // fails, since the server is shared with the other tests.
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            StandInRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_initial_failed),
                    shadowOf(dialog).getMessage().toString());
            // The positive button retries; the second handler call succeeds and the sync finishes.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StandInRule.await(() -> syncDone(main));
            assertEquals(Long.valueOf(240002L), CommunityHelper.getCommunityId());
        } finally {
            standIn.server.on("/community/findDefaultCommunity", (p, u) -> standIn.server.seed().getAsJsonArray("communities").get(0));
        }
    }

    @Test
    public void aTouristStartsInTheDefaultCommunity() {
        standIn.server.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandInRule.await(() -> syncDone(main));
        assertTrue(standIn.server.calls().contains("/community/findDefaultCommunity"));
        assertTrue(standIn.server.calls().contains("/user/systemInfo"));
        assertFalse(standIn.server.calls().contains("/user/getUserInfo"));
        assertEquals(Long.valueOf(240001L), CommunityHelper.getCommunityId());
        assertNull(AddressHelper.getAddressId());
    }

    @Test
    public void anInvalidTokenIsTriedAgainAndARefusalSendsTheUserToSignIn() {
        // Saves logon state 3 and the token "stale-token"; the INVALID event makes the app send it
        // to /user/logonByToken, and the assertions require that this ends signed out on
        // LogonActivity.
        LocalPreferences.saveInt(RuntimeEnvironment.getApplication(), LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        LocalPreferences.saveToken(RuntimeEnvironment.getApplication(), "stale-token");
        CommunitySwitchActivity screen = Robolectric.buildActivity(CommunitySwitchActivity.class).setup().get();
        // auth changes are handled by the screen that has the window focus
        ((ShadowViewRootImpl) Shadow.extract(screen.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.INVALID.code));
        StandInRule.await(() -> {
            // Each poll advances the main looper clock by 250 ms so delayed main-thread work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return screen.isFinishing();
        });
        assertTrue(standIn.server.calls().contains("/user/logonByToken"));
        assertFalse(LocalPreferences.isLoggedIn(screen));
        assertEquals(LogonActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitOnTheSignInScreenKeepsIt() {
        // The same focus and event steps on LogonActivity itself with EXIT: after 250 ms of looper
        // time the screen must stay open and start nothing.
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class).setup().get();
        ((ShadowViewRootImpl) Shadow.extract(logon.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.EXIT.code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertFalse(logon.isFinishing());
        assertNull(shadowOf(logon).getNextStartedActivity());
    }
}
