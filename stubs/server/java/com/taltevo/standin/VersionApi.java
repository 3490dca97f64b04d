// Stand-in for the app's backend server: the app's newest version and its download links.
package com.taltevo.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * The newest version is the seed's "appVersion" {major, minor, revision, forceFlag, infoUrl,
 * downloadUrl}; without one there is no upgrade.
 * <ul>
 * <li>/version/getUpgradeInfo (currentVersion JSON {major, minor, revision}) -> {targetVersion,
 * forceFlag}: the newest version when it is newer than the current one, else the current one;</li>
 * <li>/version/getVersionUrls (currentVersion = the target) -> {infoUrl, downloadUrl} of the newest
 * version; error 1 for any other version. For the realm of an offline web app (WebAppApi): {downloadUrl} of
 * its newest package.</li>
 * </ul>
 */
final class VersionApi {

    static void register(StandInServer s) {
        s.on("/version/getUpgradeInfo", (p, u) -> {
            JsonObject current = version(p);
            JsonObject latest = s.seed().getAsJsonObject("appVersion");
            JsonObject r = new JsonObject();
            boolean newer = latest != null && compare(latest, current) > 0;
            r.add("targetVersion", newer ? triple(latest) : current);
            r.addProperty("forceFlag", newer && latest.has("forceFlag") ? latest.get("forceFlag").getAsInt() : 0);
            return r;
        });
        s.on("/version/getVersionUrls", (p, u) -> {
            String webApp = WebAppApi.packageOf(p.get("realm"));
            if (webApp != null) {
                JsonObject r = new JsonObject();
                r.addProperty("downloadUrl", "http://" + s.getContentServer() + "/files/" + webApp);
                return r;
            }
            JsonObject latest = s.seed().getAsJsonObject("appVersion");
            if (latest == null || compare(latest, version(p)) != 0) {
                throw new ApiError(1, "No such version");
            }
            JsonObject r = new JsonObject();
            r.add("infoUrl", latest.get("infoUrl"));
            r.add("downloadUrl", latest.get("downloadUrl"));
            return r;
        });
    }

    private static JsonObject version(Map<String, String> p) {
        try {
            return triple(JsonParser.parseString(StandInServer.need(p, "currentVersion")).getAsJsonObject());
        } catch (RuntimeException e) {
            if (e instanceof ApiError) {
                throw e;
            }
            throw ApiError.badRequest("Invalid parameter: currentVersion");
        }
    }

    private static JsonObject triple(JsonObject v) {
        JsonObject t = new JsonObject();
        for (String k : new String[]{"major", "minor", "revision"}) {
            t.addProperty(k, v.has(k) ? v.get(k).getAsInt() : 0);
        }
        return t;
    }

    private static int compare(JsonObject a, JsonObject b) {
        for (String k : new String[]{"major", "minor", "revision"}) {
            int x = a.has(k) ? a.get(k).getAsInt() : 0;
            int y = b.has(k) ? b.get(k).getAsInt() : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }
}
