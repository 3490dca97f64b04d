// Stand-in for the app's backend server: the main screen (launchpad layouts and widgets, the Me page).
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Data from /standin/launchpad.json, kept in memory:
 * /ui/launchpad/getLastLaunchPadLayoutByScene (name) -> the layout of that name;
 * /ui/banner/getBannersByScene (bannerLocation, bannerGroup) -> the banners of that place;
 * /personal_center/listActivePersonalCenterSettings -> the Me page config;
 * /user/getUserTreasureNew (token) -> the user's points and the counts of their orders and coupons.
 */
final class LaunchpadApi {

    private final JsonObject data;

    private LaunchpadApi() {
        try (InputStream in = LaunchpadApi.class.getResourceAsStream("/standin/launchpad.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/launchpad.json missing", e);
        }
    }

    static void register(StandInServer s) {
        new LaunchpadApi().on(s);
    }

    private void on(StandInServer s) {
        s.on("/ui/launchpad/getLastLaunchPadLayoutByScene", (p, u) -> {
            String name = StandInServer.need(p, "name");
            for (JsonElement e : data.getAsJsonArray("layouts")) {
                if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                    return e;
                }
            }
            throw new ApiError(404, "No layout " + name);
        });
        s.on("/ui/banner/getBannersByScene", (p, u) -> {
            String location = p.get("bannerLocation");
            String group = p.get("bannerGroup");
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if ((location == null || location.equals(b.get("bannerLocation").getAsString()))
                        && (group == null || group.equals(b.get("bannerGroup").getAsString()))) {
                    out.add(b);
                }
            }
            return out;
        });
        s.on("/personal_center/listActivePersonalCenterSettings", (p, u) -> data.get("personalCenter"));
        s.on("/user/getUserTreasureNew", (p, u) -> {
            StandInServer.User user = StandInServer.needUser(u);
            JsonObject t = data.getAsJsonObject("treasures").getAsJsonObject(String.valueOf(user.uid));
            JsonObject r = new JsonObject();
            r.addProperty("point", t == null ? 0 : t.get("point").getAsLong());
            r.addProperty("orderCount", t == null ? 0 : t.getAsJsonArray("orders").size());
            r.addProperty("couponCount", t == null ? 0 : t.getAsJsonArray("coupons").size());
            return r;
        });
    }
}
