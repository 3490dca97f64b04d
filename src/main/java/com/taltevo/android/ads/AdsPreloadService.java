package com.taltevo.android.ads;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The ads preloader (route "internal/ads/preload"): started with the route's parameters; the app carries no ads, so it stops at once.
 */
public class AdsPreloadService extends Service {
    public static void preload(Context context, Bundle bundle) {
        context.startService(new Intent(context, AdsPreloadService.class).putExtras(bundle));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stops with this start's id, so a later start still pending keeps the service alive; not
        // sticky, so it is never restarted.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
