package com.taltevo.android.push.websocket;

import android.text.TextUtils;

import java.util.List;

/** Picks the push access point to connect to. */
public class TlsCompat {

    private TlsCompat() {
    }

    /**
     * Returns the first non-empty access point, or null when there is none. Level 0 returns it as
     * given; a higher level keeps a secure "wss://" access point on "wss://" and never uses "ws://".
     */
    public static String degrade(int level, List<String> accessPoints) {
        if (accessPoints == null) {
            return null;
        }
        for (String accessPoint : accessPoints) {
            // Null, empty and whitespace-only entries are skipped, so a later entry is used
            // instead.
            if (TextUtils.isEmpty(accessPoint) || accessPoint.trim().isEmpty()) {
                continue;
            }
            String ap = accessPoint.trim();
            if (level > 0 && ap.regionMatches(true, 0, "wss://", 0, 6)) {
                ap = "wss://" + ap.substring(6);
            }
            return ap;
        }
        return null;
    }
}
