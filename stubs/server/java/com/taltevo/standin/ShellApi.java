// Stand-in for the app's backend server: the shell's community lookup and profile update.
package com.taltevo.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * /community/findNearbyMixCommunity answers the seed community nearest to longitude/latitude;
 * /user/setUserInfo changes the signed-in user's nickName and portrait (avatarUri, an uploaded file's
 * URI; the portrait is served at the file's URL).
 */
final class ShellApi {

    static void register(StandInServer s) {
        s.on("/community/findNearbyMixCommunity", (p, u) -> {
            double lon = Double.parseDouble(StandInServer.need(p, "longitude"));
            double lat = Double.parseDouble(StandInServer.need(p, "latitude"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : s.seed().getAsJsonArray("communities")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("latitude")) {
                    continue;
                }
                double d = Math.hypot(c.get("latitude").getAsDouble() - lat, c.get("longitude").getAsDouble() - lon);
                if (d < best) {
                    best = d;
                    nearest = c;
                }
            }
            return nearest;
        });
        s.on("/user/setUserInfo", (p, u) -> {
            StandInServer.User user = StandInServer.needUser(u);
            if (p.containsKey("nickName")) {
                user.record.addProperty("nickName", p.get("nickName"));
            }
            if (p.containsKey("avatarUri")) {
                String uri = p.get("avatarUri");
                user.record.addProperty("avatarUri", uri);
                user.record.addProperty("avatarUrl", s.fileUrl(uri));
            }
            return null;
        });
    }
}
