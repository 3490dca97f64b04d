// Stand-in for the app's backend server: scenes and recommended users of the main screen's views and dialogs.
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * /ui/user/listUserRelatedScenes -> the signed-in user's scenes: a family scene per seed address of
 * the user, a property management (pm_admin) scene per organisation of the user;
 * /ui/user/listUserRelatedScenesByCurrentType (sceneType) -> those of the type (all when none is given);
 * /ui/user/listAllCommunityScenes -> a scene per seed community;
 * /ui/user/listUserRelateScenesByCommunityId (communityId) -> the signed-in user's scenes in that community, else
 * (also for a visitor) the community's own scene;
 * /recommend/recommendUsers -> the users recommended to the signed-in user (mainviews.json) less the ignored;
 * /recommend/ignoreRecommend (recommendItems: JSON [{targetId, suggestType}]) -> those are not recommended again;
 * /ui/forum/getTopicQueryFilters (sceneToken) -> the topic filters of an organisation's scene (see topicFilters);
 * /user/getUserTreasureForRuiAn -> the signed-in user's points, member level, counts of tasks, orders and coupons, and
 * the url of a page of each.
 */
final class MainViewsApi {

    private final JsonObject data;
    private final Map<Long, Set<Long>> ignored = new ConcurrentHashMap<>();

    private MainViewsApi() {
        try (InputStream in = MainViewsApi.class.getResourceAsStream("/standin/mainviews.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/mainviews.json missing", e);
        }
    }

    static void register(StandInServer s) {
        new MainViewsApi().on(s);
    }

    private void on(StandInServer s) {
        StandInServer.Handler related = (p, u) -> {
            StandInServer.User user = StandInServer.needUser(u);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed().getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("uid").getAsLong() != user.uid) {
                    continue;
                }
                JsonObject c = community(s, a.get("communityId").getAsLong());
                JsonObject family = new JsonObject();
                family.add("id", a.get("id"));
                family.add("address", a.get("address"));
                family.add("buildingName", a.get("buildingName"));
                family.add("communityId", c.get("id"));
                family.add("communityName", c.get("name"));
                family.add("communityType", c.get("communityType"));
                out.add(scene("family-" + a.get("id").getAsLong(), "family", "family", family,
                        a.get("buildingName").getAsString() + "-" + a.get("apartmentName").getAsString(), c, a.get("status")));
            }
            JsonArray orgIds = user.record.getAsJsonArray("organizationIds");
            for (JsonElement e : s.seed().getAsJsonArray("organizations")) {
                JsonObject o = e.getAsJsonObject();
                if (orgIds == null || !orgIds.contains(o.get("id"))) {
                    continue;
                }
                JsonObject c = community(s, o.get("communityId").getAsLong());
                JsonObject org = o.deepCopy();
                org.add("communityName", c.get("name"));
                org.add("communityType", c.get("communityType"));
                out.add(scene("org-" + o.get("id").getAsLong(), "pm_admin", "organization", org,
                        o.get("name").getAsString(), c, new com.google.gson.JsonPrimitive(3)));
            }
            return out;
        };
        s.on("/ui/user/listUserRelatedScenes", related);
        s.on("/ui/user/listUserRelatedScenesByCurrentType", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement scene : (JsonArray) related.handle(p, u)) {
                if (p.get("sceneType") == null || p.get("sceneType").equals(scene.getAsJsonObject().get("sceneType").getAsString())) {
                    out.add(scene);
                }
            }
            return out;
        });
        s.on("/ui/user/listAllCommunityScenes", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed().getAsJsonArray("communities")) {
                JsonObject c = e.getAsJsonObject();
                out.add(scene("community-" + c.get("id").getAsLong(), "default", "community", c, c.get("name").getAsString(), c, null));
            }
            return out;
        });
        s.on("/ui/user/listUserRelateScenesByCommunityId", (p, u) -> {
            long communityId = Long.parseLong(StandInServer.need(p, "communityId"));
            JsonArray out = new JsonArray();
            for (JsonElement scene : u == null ? new JsonArray() : (JsonArray) related.handle(p, u)) {
                if (scene.getAsJsonObject().get("communityId").getAsLong() == communityId) {
                    out.add(scene);
                }
            }
            if (out.size() == 0) {
                JsonObject c = community(s, communityId);
                out.add(scene("community-" + communityId, "default", "community", c, c.get("name").getAsString(), c, null));
            }
            return out;
        });
        s.on("/ui/forum/getTopicQueryFilters", (p, u) -> topicFilters(s, StandInServer.need(p, "sceneToken")));
        s.on("/user/getUserTreasureForRuiAn", (p, u) -> ruianTreasure(s, StandInServer.needUser(u).uid));
        s.on("/recommend/recommendUsers", (p, u) -> {
            StandInServer.User user = StandInServer.needUser(u);
            JsonArray out = new JsonArray();
            JsonElement mine = data.getAsJsonObject("recommendations").get(String.valueOf(user.uid));
            Set<Long> skip = ignored.getOrDefault(user.uid, Set.of());
            if (mine != null) {
                for (JsonElement e : mine.getAsJsonArray()) {
                    if (!skip.contains(e.getAsJsonObject().get("id").getAsLong())) {
                        out.add(e);
                    }
                }
            }
            return out;
        });
        s.on("/recommend/ignoreRecommend", (p, u) -> {
            StandInServer.User user = StandInServer.needUser(u);
            Set<Long> skip = ignored.computeIfAbsent(user.uid, k -> ConcurrentHashMap.newKeySet());
            for (JsonElement e : JsonParser.parseString(StandInServer.need(p, "recommendItems")).getAsJsonArray()) {
                skip.add(e.getAsJsonObject().get("targetId").getAsLong());
            }
            return null;
        });
    }

    /**
     * The topic filters of an organisation's scene ("org-<id>"): the group "Park" with "All" (the
     * default) and the organisation's community, and the group "Company" with the organisation;
     * other scenes have none.
     */
    private static JsonArray topicFilters(StandInServer s, String sceneToken) {
        JsonArray out = new JsonArray();
        if (!sceneToken.startsWith("org-")) {
            return out;
        }
        for (JsonElement e : s.seed().getAsJsonArray("organizations")) {
            JsonObject o = e.getAsJsonObject();
            if (!sceneToken.equals("org-" + o.get("id").getAsLong())) {
                continue;
            }
            JsonObject c = community(s, o.get("communityId").getAsLong());
            out.add(filter(1, 0, "Park", 0, 0));
            out.add(filter(10, 1, "All", 1, 1));
            out.add(filter(c.get("id").getAsLong(), 1, c.get("name").getAsString(), 1, 0));
            out.add(filter(2, 0, "Company", 0, 0));
            out.add(filter(o.get("id").getAsLong(), 2, o.get("name").getAsString(), 1, 0));
        }
        return out;
    }

    private static JsonObject filter(long id, long parentId, String name, int leafFlag, int defaultFlag) {
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("parentId", parentId);
        f.addProperty("name", name);
        f.addProperty("leafFlag", leafFlag);
        f.addProperty("defaultFlag", defaultFlag);
        return f;
    }

    /** The user's RuiAn amounts; each url is a page (served under /files/) listing that kind of the user's entries. */
    private JsonObject ruianTreasure(StandInServer s, long uid) {
        JsonObject t = data.getAsJsonObject("ruianTreasures").getAsJsonObject(String.valueOf(uid));
        JsonObject r = new JsonObject();
        if (t == null) {
            return r;
        }
        r.add("point", t.get("point"));
        r.add("vipLevelText", t.get("vipLevelText"));
        r.addProperty("task", t.getAsJsonArray("tasks").size());
        r.addProperty("order", t.getAsJsonArray("orders").size());
        r.addProperty("coupon", t.getAsJsonArray("coupons").size());
        String[][] pages = {{"pointUrl", "point"}, {"vipUrl", "vipLevelText"}, {"orderUrl", "orders"}, {"couponUrl", "coupons"}};
        for (String[] page : pages) {
            String id = "ruian-" + page[1] + "-" + uid;
            s.putFile(id, "text/html; charset=utf-8", ("<html><body>" + page[1] + ": " + t.get(page[1]) + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8));
            r.addProperty(page[0], "http://" + s.getContentServer() + "/files/" + id);
        }
        return r;
    }

    /** The community of a scene ("family-<addressId>", "org-<id>", "community-<id>"); null for none. */
    static Long communityOfScene(StandInServer s, String token) {
        if (token == null || token.indexOf('-') < 0) {
            return null;
        }
        String kind = token.substring(0, token.indexOf('-'));
        long id = Long.parseLong(token.substring(kind.length() + 1));
        String group = kind.equals("family") ? "addresses" : kind.equals("org") ? "organizations" : "communities";
        for (JsonElement e : s.seed().getAsJsonArray(group)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsLong() == id) {
                return group.equals("communities") ? id : o.get("communityId").getAsLong();
            }
        }
        return null;
    }

    private static JsonObject community(StandInServer s, long id) {
        for (JsonElement e : s.seed().getAsJsonArray("communities")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, "No community " + id);
    }

    private static JsonObject scene(String token, String sceneType, String entityType, JsonObject entity, String name,
                                    JsonObject community, JsonElement status) {
        JsonObject scene = new JsonObject();
        scene.addProperty("sceneToken", token);
        scene.addProperty("sceneType", sceneType);
        scene.addProperty("entityType", entityType);
        scene.addProperty("entityContent", entity.toString());
        scene.addProperty("name", name);
        scene.addProperty("aliasName", "");
        scene.add("communityType", community.get("communityType"));
        scene.add("status", status);
        scene.add("communityId", community.get("id"));
        scene.add("communityName", community.get("name"));
        scene.addProperty("titleName", community.get("name").getAsString());
        return scene;
    }
}
