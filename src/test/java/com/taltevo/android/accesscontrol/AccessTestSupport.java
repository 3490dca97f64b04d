package com.taltevo.android.accesscontrol;

import android.content.Context;

import com.taltevo.android.AppSignIn;
import com.taltevo.android.StandInRule;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Signs the seed user in through the app against a fresh stand-in server. */
final class AccessTestSupport {

    static Context signIn(StandInRule standIn) {
        // Reset first, so changes an earlier test made to the seed do not leak into this one.
        standIn.server.reset();
        AppSignIn.demo();
        return RuntimeEnvironment.getApplication();
    }

    /** The server's door access data, loaded now so a test can change it before the app asks. */
    static JsonObject aclink(StandInRule standIn) {
        JsonObject seed = standIn.server.seed();
        // Loaded only when the seed lacks it, so a test's changes stay in place across later calls
        // until the next reset.
        if (!seed.has("aclink")) {
            JsonObject d = JsonParser.parseReader(new InputStreamReader(
                    AccessTestSupport.class.getResourceAsStream("/standin/aclink.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            // Start empty, so a test can count the entries the app's actions add.
            d.add("logs", new JsonArray());
            d.add("messages", new JsonArray());
            d.add("photos", new JsonArray());
            seed.add("aclink", d);
        }
        return seed.getAsJsonObject("aclink");
    }

    /** Drags the slider of an UnlockView from its start to its end. */
    static void slide(android.view.View unlock) {
        long t = android.os.SystemClock.uptimeMillis();
        // Touches at half the height, from one pixel in on the left to the full width.
        float y = unlock.getHeight() / 2f;
        // All three events share down time t and are 50 ms apart, so they form one gesture.
        unlock.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, y, 0));
        unlock.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, unlock.getWidth(), y, 0));
        unlock.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, unlock.getWidth(), y, 0));
    }
}
