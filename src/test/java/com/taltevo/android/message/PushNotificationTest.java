/*
 * Signs in, connects and sends a message whose meta carries an action type and empty action data.
 * It then expects exactly one notification, with the default new-message title and the body as its
 * text. The notification's content intent is unwrapped to the intent it was saved with. That
 * intent must target the action dispatcher with the same action type. Building the dispatcher from
 * it should finish the dispatcher at once and start the fragment host with the club tab fragment.
 */
package com.taltevo.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.StandInRule;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.dispatcher.ActionDispatcherActivity;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A message the server pushes shows a notification; tapping it dispatches the message's action. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Test
    public void pushedMessageShowsANotificationWhoseTapDispatchesItsAction() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String token = Messages.signIn(context);
        TaltevoApp.getClientController().connect();
        StandInRule.await(() -> standIn.server.connectedUids().contains(10001L));

        byte type = ActionType.LIST_GROUPS.getCode(); // the message opens the club list
        Messages.send(standIn.server, token, 1L, "Your parcel has arrived",
                "{\"actionType\":\"" + type + "\",\"actionData\":\"\"}");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are posted asynchronously after the push, so the test waits for exactly
        // one before reading it.
        StandInRule.await(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(context.getString(com.taltevo.android.R.string.notice_title_new_msg_default),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your parcel has arrived", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActionDispatcherActivity.class.getName(), tap.getComponent().getClassName());
        // The -2 default comes back only when the extra is absent, so a missing extra fails this
        // compare.
        assertEquals(type, tap.getByteExtra(ActionDispatcherActivity.KEY_ACTION_TYPE, (byte) -2));
        ActionDispatcherActivity dispatcher = Robolectric.buildActivity(ActionDispatcherActivity.class, tap).setup().get();
        // The dispatcher only relays: it starts the target screen and finishes itself during
        // setup.
        assertTrue(dispatcher.isFinishing());
        Intent screen = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(FragmentLaunch.class.getName(), screen.getComponent().getClassName());
        assertEquals(ClubTabFragment.class.getName(), screen.getStringExtra(FragmentLaunch.KEY_FRAGMENT));
        TaltevoApp.getClientController().disconnect(true);
        StandInRule.await(() -> true); // runs the stop
    }
}
