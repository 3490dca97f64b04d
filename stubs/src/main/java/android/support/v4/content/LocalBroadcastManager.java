// Hand-written stand-in for the support-library class
// android.support.v4.content.LocalBroadcastManager (the support library is not available from any
// registry here).
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * In-process broadcasts: intents sent here reach only receivers registered here, matched by their
 * IntentFilter and delivered asynchronously on the main thread.
 */
public final class LocalBroadcastManager {
    private static final Object sLock = new Object();
    private static LocalBroadcastManager sInstance;

    private final Context mAppContext;
    private final Handler mMainHandler;
    /** Registrations in order; each pairs a receiver with one filter. */
    private final List<Registration> mRegistrations = new ArrayList<>();

    private static final class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;
        boolean dead;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (sLock) {
            Context app = context.getApplicationContext();
            if (app == null) {
                app = context;
            }
            // One instance per application (a new application, as in a fresh test, starts clean).
            if (sInstance == null || sInstance.mAppContext != app) {
                // The support class creates its instance once per process and never replaces it.
                sInstance = new LocalBroadcastManager(app);
            }
            return sInstance;
        }
    }

    private LocalBroadcastManager(Context context) {
        mAppContext = context;
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mRegistrations) {
            mRegistrations.add(new Registration(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mRegistrations) {
            for (int i = mRegistrations.size() - 1; i >= 0; i--) {
                Registration r = mRegistrations.get(i);
                if (r.receiver == receiver) {
                    r.dead = true;
                    mRegistrations.remove(i);
                }
            }
        }
    }

    /**
     * Queues the intent for every receiver with a matching filter (each receiver at most once).
     * Returns whether any receiver matched. Receivers unregistered before delivery are skipped.
     */
    public boolean sendBroadcast(final Intent intent) {
        final List<Registration> targets = new ArrayList<>();
        String type = intent.resolveTypeIfNeeded(mAppContext.getContentResolver());
        synchronized (mRegistrations) {
            for (Registration r : mRegistrations) {
                if (containsReceiver(targets, r.receiver)) {
                    continue;
                }
                int match = r.filter.match(intent.getAction(), type, intent.getScheme(),
                        intent.getData(), intent.getCategories(), "LocalBroadcastManager");
                if (match >= 0) {
                    targets.add(r);
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Registration r : targets) {
                    if (!r.dead) {
                        r.receiver.onReceive(mAppContext, intent);
                    }
                }
            }
        });
        return true;
    }

    private static boolean containsReceiver(List<Registration> list, BroadcastReceiver receiver) {
        for (Registration r : list) {
            if (r.receiver == receiver) {
                return true;
            }
        }
        return false;
    }
}
