// Stand-in for the app's backend server: the main screen (launchpad layouts and widgets, the Me page).
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data from /standin/launchpad.json, kept in memory:
 * /ui/launchpad/getLastLaunchPadLayoutByScene (layoutId, or name) -> that layout;
 * /ui/banner/getBannersByScene (bannerLocation, bannerGroup) -> the banners of that place;
 * /personal_center/listActivePersonalCenterSettings -> the Me page config;
 * /user/getUserTreasureNew (token) -> the user's points and the counts of their orders and coupons;
 * /ui/launchpad/getLaunchPadItemsByScene (itemLocation, itemGroup) -> the shown (displayFlag 1) items of that place;
 * /ui/forum/listNoticeByScene (publishStatus, pageAnchor, pageSize, sceneToken) -> a page of the notices, newest first
 * (a notice of one community only in a scene of that community);
 * /ui/news/listNewsByScene (categoryId, pageAnchor, pageSize) -> a page of the news, pinned first, then newest;
 * /news/getNewsDetailInfo (newsToken) -> that news item with its text.
 * /ui/launchpad/getAllCategryItemsByScene (itemLocation, itemGroup) -> every app of that place by category, shown or not;
 * /ui/launchpad/addLaunchPadItemByScene, deleteLaunchPadItemByScene (id) -> show or hide that item;
 * /ui/launchpad/getMoreItemsByScene (itemLocation, itemGroup) -> the apps of that place not on the launchpad, in the stored order;
 * /ui/launchpad/reorderMoreItemByScene (sorts: JSON [{id, defaultOrder}]) -> stores that order.
 * /ui/activity/listActivityPromotionEntitiesByScene, /business/listBusinessPromotionEntities (recommendType, pageSize)
 * -> {entities}: the promoted activities or shop items.
 * /yellowPage/getServiceAllianceDisplayMode (parentId) -> {displayMode} of that service category, if it has one.
 * Pages: pageAnchor is the index of the page's first entry; nextPageAnchor is null on the last page.
 */
final class LaunchpadApi {

    /** Action types of the grid's own buttons: the "more" apps page and the "all" apps page. */
    private static final int MORE_BUTTON = 18;
    private static final int ALL_BUTTON = 46;

    private final JsonObject data;

    private LaunchpadApi(StandInServer s) {
        try (InputStream in = LaunchpadApi.class.getResourceAsStream("/standin/launchpad.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${host}", s.getContentServer());
            data = JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/launchpad.json missing", e);
        }
    }

    static void register(StandInServer s) {
        new LaunchpadApi(s).on(s);
    }

    private void on(StandInServer s) {
        s.on("/ui/launchpad/getLastLaunchPadLayoutByScene", (p, u) -> {
            String id = p.get("layoutId");
            String name = id == null ? StandInServer.need(p, "name") : null;
            for (JsonElement e : data.getAsJsonArray("layouts")) {
                JsonObject layout = e.getAsJsonObject();
                if (id != null ? id.equals(layout.get("id").getAsString()) : name.equals(layout.get("name").getAsString())) {
                    return layout;
                }
            }
            throw new ApiError(404, "No layout " + (id != null ? id : name));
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
        s.on("/ui/launchpad/getLaunchPadItemsByScene", (p, u) -> {
            JsonObject r = new JsonObject();
            r.add("launchPadItems", items(p.get("itemLocation"), p.get("itemGroup"), true));
            return r;
        });
        s.on("/ui/launchpad/getAllCategryItemsByScene", (p, u) -> {
            Map<String, JsonObject> categories = new LinkedHashMap<>();
            for (JsonElement e : apps(p.get("itemLocation"), p.get("itemGroup"), false)) {
                String name = e.getAsJsonObject().has("categryName") ? e.getAsJsonObject().get("categryName").getAsString() : "";
                JsonObject category = categories.computeIfAbsent(name, n -> {
                    JsonObject c = new JsonObject();
                    c.addProperty("categryName", n);
                    c.add("launchPadItems", new JsonArray());
                    return c;
                });
                category.getAsJsonArray("launchPadItems").add(e);
            }
            JsonArray out = new JsonArray();
            categories.values().forEach(out::add);
            return out;
        });
        s.on("/ui/launchpad/addLaunchPadItemByScene", (p, u) -> {
            item(StandInServer.need(p, "id")).addProperty("displayFlag", 1);
            return null;
        });
        s.on("/ui/launchpad/deleteLaunchPadItemByScene", (p, u) -> {
            item(StandInServer.need(p, "id")).addProperty("displayFlag", 0);
            return null;
        });
        s.on("/ui/launchpad/getMoreItemsByScene", (p, u) -> {
            JsonObject r = new JsonObject();
            r.add("launchPadItems", apps(p.get("itemLocation"), p.get("itemGroup"), true));
            return r;
        });
        s.on("/ui/launchpad/reorderMoreItemByScene", (p, u) -> {
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("launchpadItems")) {
                sorted.add(e.getAsJsonObject());
            }
            Map<String, Integer> order = new HashMap<>();
            for (JsonElement e : JsonParser.parseString(StandInServer.need(p, "sorts")).getAsJsonArray()) {
                order.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("defaultOrder").getAsInt());
            }
            // items not named keep their place before the reordered ones (a stable sort)
            sorted.sort(Comparator.comparing(i -> order.getOrDefault(i.get("id").getAsString(), -1)));
            JsonArray all = new JsonArray();
            sorted.forEach(all::add);
            data.add("launchpadItems", all);
            return null;
        });
        s.on("/ui/forum/listNoticeByScene", (p, u) -> {
            List<JsonObject> notices = new ArrayList<>();
            Long community = MainViewsApi.communityOfScene(s, p.get("sceneToken"));
            for (JsonElement e : data.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                if ((p.get("publishStatus") == null || p.get("publishStatus").equals(n.get("publishStatus").getAsString()))
                        && (!n.has("communityId") || Long.valueOf(n.get("communityId").getAsLong()).equals(community))) {
                    notices.add(n);
                }
            }
            notices.sort(Comparator.comparing((JsonObject n) -> n.get("createTime").getAsString()).reversed());
            return page(notices, p, "posts");
        });
        s.on("/ui/news/listNewsByScene", (p, u) -> {
            List<JsonObject> news = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("news")) {
                JsonObject n = e.getAsJsonObject();
                if (p.get("categoryId") == null || p.get("categoryId").equals(n.get("categoryId").getAsString())) {
                    news.add(n);
                }
            }
            news.sort(Comparator.comparing((JsonObject n) -> n.get("topFlag").getAsInt())
                    .thenComparing(n -> n.get("publishTime").getAsLong()).reversed());
            JsonObject r = page(news, p, "newsList");
            r.addProperty("needUseUrl", 0);
            return r;
        });
        s.on("/news/getNewsDetailInfo", (p, u) -> {
            String token = StandInServer.need(p, "newsToken");
            for (JsonElement e : data.getAsJsonArray("news")) {
                if (token.equals(e.getAsJsonObject().get("newsToken").getAsString())) {
                    return e;
                }
            }
            throw new ApiError(10001, "No news " + token);
        });
        s.on("/ui/activity/listActivityPromotionEntitiesByScene", (p, u) -> promotions("activityPromotions", p));
        s.on("/business/listBusinessPromotionEntities", (p, u) -> promotions("bizPromotions", p));
        s.on("/yellowPage/getServiceAllianceDisplayMode", (p, u) -> {
            JsonElement mode = data.getAsJsonObject("serviceAllianceDisplayModes").get(StandInServer.need(p, "parentId"));
            JsonObject r = new JsonObject();
            if (mode != null) {
                r.add("displayMode", mode);
            }
            return r;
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

    private JsonObject item(String id) {
        for (JsonElement e : data.getAsJsonArray("launchpadItems")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, "No launchpad item " + id);
    }

    /** The apps of a place that a user may add or hide (not the grid's "more" and "all" buttons), only the hidden ones if hiddenOnly. */
    private JsonArray apps(String location, String group, boolean hiddenOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items(location, group, false)) {
            int action = e.getAsJsonObject().get("actionType").getAsInt();
            if (action != MORE_BUTTON && action != ALL_BUTTON && !(hiddenOnly && e.getAsJsonObject().get("displayFlag").getAsInt() == 1)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The launchpad items of a place (null matches any), only the shown ones if shownOnly. */
    private JsonArray items(String location, String group, boolean shownOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("launchpadItems")) {
            JsonObject item = e.getAsJsonObject();
            if ((location == null || location.equals(item.get("itemLocation").getAsString()))
                    && (group == null || group.equals(item.get("itemGroup").getAsString()))
                    && (!shownOnly || item.get("displayFlag").getAsInt() == 1)) {
                out.add(item);
            }
        }
        return out;
    }

    /** The promoted entities of that list (of the recommendType if given), pageSize at most. */
    private JsonObject promotions(String list, Map<String, String> p) {
        List<JsonObject> entities = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (p.get("recommendType") == null || !o.has("recommendType") || p.get("recommendType").equals(o.get("recommendType").getAsString())) {
                entities.add(o);
            }
        }
        JsonObject r = page(entities, p, "entities");
        r.remove("nextPageAnchor");
        return r;
    }

    /** The page of the list that pageAnchor (an index, default 0) and pageSize (default all) pick. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> p, String listName) {
        int from = p.get("pageAnchor") == null ? 0 : Integer.parseInt(p.get("pageAnchor"));
        long size = p.get("pageSize") == null ? Integer.MAX_VALUE : Long.parseLong(p.get("pageSize"));
        int to = (int) Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList(Math.min(from, all.size()), to)) {
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.add(listName, list);
        if (to < all.size()) {
            r.addProperty("nextPageAnchor", to);
        }
        return r;
    }
}
