/*
 * Cancels notifications by id and posts them from a Model that the caller fills in. On Android O
 * and later, sendOut creates a channel for each sound and vibration choice before posting; earlier
 * versions post without a channel.
 */
package com.taltevo.android.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * The app's status bar notifications.
 */
public class NotificationUtils {

    public static void cancelNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    /** One notification: filled by the caller, posted by sendOut. */
    public static class Model {
        /**
         * Posting again with the same id replaces the shown notification; cancelNotification
         * removes it.
         */
        public int id;
        public String title;
        public String content;
        /** What a tap opens. */
        public PendingIntent action;
        /** The notification channel (sound) to post on; the default channel when null. */
        public String soundChannel;
        public boolean needSound = true;
        public boolean needVibrate = true;

        public void sendOut(Context context) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }
            // Channel settings are fixed once created, so each sound and vibration combination
            // gets its own id: with no channel, sound on and vibration off gives
            // "default_silent_vibrate", sound off and vibration on gives "default_mute", both off
            // gives "default_quiet".
            String channelId = soundChannel == null || soundChannel.isEmpty() ? "default" : soundChannel;
            if (!needSound || !needVibrate) {
                channelId += needSound ? "_silent_vibrate" : (needVibrate ? "_mute" : "_quiet");
            }
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The id doubles as the user-visible channel name; creating an existing channel
                // again leaves its sound and vibration as they were.
                NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
                if (!needSound) {
                    channel.setSound(null, null);
                }
                channel.enableVibration(needVibrate);
                manager.createNotificationChannel(channel);
                builder = new Notification.Builder(context, channelId);
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(action)
                    .setAutoCancel(true);
            manager.notify(id, builder.build());
        }
    }
}
