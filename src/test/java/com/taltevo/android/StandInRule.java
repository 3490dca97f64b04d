package com.taltevo.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.standin.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in server on a free loopback port for a test class (use it as a
 * @ClassRule) and points the app at it.
 */
public class StandInRule extends ExternalResource {

    /**
     * Null until before() has run, so it can only be used inside the rule's span.
     */
    public StandInServer server;

    @Override
    protected void before() throws Exception {
        // A fresh default bus: screens of earlier test classes stay registered on the old one.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Port 0 lets the system pick a free port, so test classes never clash over one.
        server = StandInServer.start(0);
        System.setProperty(TaltevoApp.PROPERTY_SERVER_BASE, server.getBaseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        // Cleared so nothing after this class keeps pointing at a server that has stopped.
        System.clearProperty(TaltevoApp.PROPERTY_SERVER_BASE);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        // The condition is checked before each idle, so one that already holds costs just the
        // final idle below.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // Runs posted main-thread work; the sleep gives background request threads time to
            // post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle, so work posted as the condition turned true has run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
