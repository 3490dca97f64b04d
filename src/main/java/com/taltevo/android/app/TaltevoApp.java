/*
 * Sets up the process-wide helpers once in onCreate and hands them out through static getters that
 * read the single instance, so every getter except getBuildConfigs depends on onCreate having run.
 * The server base comes from a system property and falls back to the string resource. Two listener
 * lists are kept: context listeners, held weakly and told when the scene changes, and app
 * listeners, held strongly and told when the app moves between foreground and background.
 * ForegroundTracker decides those moves by counting started activities and crossing zero.
 */
package com.taltevo.android.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.message.ClientController;
import com.taltevo.android.message.UserMessageApp;
import com.taltevo.android.services.GetUserSystemInfoService;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The Application: points the request layer at the server from the settings and holds the helpers
 * that screens share.
 */
public class TaltevoApp extends Application {

    /** Overrides the server base of the settings (R.string.server_base), e.g. for tests. */
    public static final String PROPERTY_SERVER_BASE = "taltevo.server.base";

    public interface OnContextChangedListener {
        void onContextChanged();
    }

    public interface OnAppListener {
        void onBackgroundToForeground();

        void onForegroundToBackground();
    }

    private static TaltevoApp sInstance;

    private NetHelper mNetHelper;
    private ClientController mClientController;
    private UserMessageApp mUserMessageApp;
    private ThreadPool mThreadPool;
    private final List<WeakReference<OnContextChangedListener>> mContextListeners = new ArrayList<>();
    private final List<OnAppListener> mAppListeners = new ArrayList<>();
    private int mStartedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // The two-argument getProperty returns the resource value whenever the property is not
        // set.
        String serverBase = System.getProperty(PROPERTY_SERVER_BASE, getString(R.string.server_base));
        Preferences.initialize(this, serverBase, "", getCacheDir().getAbsolutePath());
        mNetHelper = new NetHelper(this);
        mThreadPool = new ThreadPool();
        mUserMessageApp = new UserMessageApp(this);
        mClientController = new ClientController(this);
        // The tracker is registered here so the count of started activities includes the first
        // screen.
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        // Each module's route mapping is registered once, at process start.
        com.taltevo.android.router.RouterMapping_application.map();
        com.taltevo.android.router.RouterMapping_live.map();
        com.taltevo.android.router.RouterMapping_video_conference.map();
    }

    /**
     * Returns null if called before onCreate has stored the instance.
     */
    public static Context getContext() {
        return sInstance;
    }

    /**
     * Being static and eagerly built, this is usable even before onCreate runs.
     */
    private static final BuildConfigs sBuildConfigs = new BuildConfigs();

    public static BuildConfigs getBuildConfigs() {
        return sBuildConfigs;
    }

    public static NetHelper getNetHelper() {
        return sInstance.mNetHelper;
    }

    public static ClientController getClientController() {
        return sInstance.mClientController;
    }

    public static UserMessageApp getUserMessageApp() {
        return sInstance.mUserMessageApp;
    }

    public static ThreadPool getThreadPool() {
        return sInstance.mThreadPool;
    }

    /** A voice player for one screen, which stops and quits it when it goes away. */
    public static com.taltevo.android.support.audio.PlayVoice getPlayVoice() {
        // Each call builds a new player; callers get no shared instance.
        return new com.taltevo.android.support.audio.PlayVoice();
    }

    public static void bindContext(OnContextChangedListener listener) {
        // A weak reference lets a bound screen be collected without unbinding. Binding the same
        // listener twice adds two entries, so it is notified twice.
        sInstance.mContextListeners.add(new WeakReference<>(listener));
    }

    /** Tells the bound listeners that the context the app acts in (the current scene) changed. */
    public static void notifyContextChanged() {
        // The loop walks a copy, so a listener that binds another during its callback does not
        // break the iteration.
        for (WeakReference<OnContextChangedListener> reference : new ArrayList<>(sInstance.mContextListeners)) {
            OnContextChangedListener listener = reference.get();
            if (listener != null) {
                listener.onContextChanged();
            }
        }
    }

    public static void addOnAppListener(OnAppListener listener) {
        // The contains check, which uses equals, keeps a listener from being registered twice.
        if (!sInstance.mAppListeners.contains(listener)) {
            sInstance.mAppListeners.add(listener);
        }
    }

    public static void removeOnAppListener(OnAppListener listener) {
        // Removing a listener that was never added does nothing.
        sInstance.mAppListeners.remove(listener);
    }

    /**
     * Tells the listeners when the app goes to the background and comes back; coming back also
     * refreshes the system info (access points, content server).
     */
    private class ForegroundTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment fires only when the count was 0. When one screen opens another,
            // the new screen starts before the old one stops, so the count goes 1 to 2 to 1 and no
            // foreground event fires.
            if (mStartedActivities++ == 0) {
                GetUserSystemInfoService.startService(TaltevoApp.this);
                // The loop walks a copy so a listener may remove itself while being notified.
                for (OnAppListener listener : new ArrayList<>(mAppListeners)) {
                    listener.onBackgroundToForeground();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The pre-decrement fires only when the last started screen stops, taking the count
            // from 1 to 0.
            if (--mStartedActivities == 0) {
                for (OnAppListener listener : new ArrayList<>(mAppListeners)) {
                    listener.onForegroundToBackground();
                }
            }
        }

        /**
         * Only start and stop matter to the count; the other callbacks are left empty.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
