package com.taltevo.android.misc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.standin.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Shared steps of the misc-area tests: sign the seed user in, read a screen, call the server as another client. */
public final class MiscTests {

    private MiscTests() {
    }

    /** Resets the server and signs the seed user in; returns the token. */
    public static String signIn(StandInServer server) {
        // The server is reset before the token is issued, so every test starts from the seed data.
        server.reset();
        String token = server.issueToken(10001);
        // Stores the token and content server as a logon does, so the app's requests carry this
        // user.
        Preferences.logonSuccess(RuntimeEnvironment.getApplication(), token, server.getContentServer(), null);
        return token;
    }

    /** The texts of the visible TextViews under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // An invisible view drops its whole subtree. Only the views at and below the given one are
        // checked.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** POSTs form params to an API path of the server with a token; returns the answer's body. */
    public static String post(StandInServer server, String token, String path, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // keyValues alternate key then value; an odd count throws. Only values are encoded.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", "token=" + token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter reads the whole body as one token. An empty body throws.
            return in.useDelimiter("\\A").next();
        }
    }
}
