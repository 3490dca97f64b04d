package com.taltevo.android;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.standin.StandInServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the backend stand-in server on loopback (port from -Dstandin.port,
 * default 8787) and launches the app under Robolectric through {@link AppLauncher}.
 */
public class RunApp {
    public static void main(String[] args) {
        // Integer.getInteger reads a system property, not an environment variable; an unset or
        // non-numeric value falls back to 8787.
        StandInServer server = StandInServer.start(Integer.getInteger("standin.port", 8787));
        System.setProperty(TaltevoApp.PROPERTY_SERVER_BASE, server.getBaseUrl());
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILURE: " + failure.getTrace());
        }
        // Stopped before exit so the port is released.
        server.stop();
        // Robolectric leaves a non-daemon main thread alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
