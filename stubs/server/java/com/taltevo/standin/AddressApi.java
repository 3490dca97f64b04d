// Stand-in for the app's backend server: community search, address claims, company search, applying to and leaving a company.
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * <ul>
 * <li>/address/searchCommunities (keyword, communityType, pageOffset from 1, pageSize) -> [{id, name}]
 * of the seed communities whose name has the keyword;</li>
 * <li>/pm/listPropApartmentsByKeyword (communityId, buildingName, keyword) -> {apartmentList:
 * [{apartmentName}]} from the buildings of contacts.json;</li>
 * <li>/address/claimAddress (communityId, buildingName, apartmentName) -> the new address, added to the
 * user's addresses waiting for approval (status 1), so /user/listUserAddress lists it;</li>
 * <li>/enterprise/searchEnterprise (keyword, pageAnchor) -> {enterprises: [{id, name, communityId,
 * communityName, contactStatus}], nextPageAnchor}: the seed organisations and address.json's
 * companies, contactStatus 3 where the user is a member, 1 where the user's application waits; 10
 * a page; /enterprise/listEnterpriseByCommunityId (communityId, pageAnchor): the same, those of a
 * community;</li>
 * <li>/org/applyForEnterpriseContact (enterpriseId) -> null: the application is kept in the user's
 * appliedEnterpriseIds until the user leaves the company;</li>
 * <li>/enterprise/leaveEnterprise and /org/leaveForEnterpriseContact (enterpriseId) -> null: the
 * user is no longer a member or applicant;</li>
 * <li>/user/feedback (feedbackType, targetType, targetId, content, proofResourceUri) -> null: kept in the seed's
 * "feedbacks" with the user's id.</li>
 * </ul>
 */
final class AddressApi {

    private static final int PAGE_SIZE = 10;

    private final StandInServer s;
    private final JsonObject data;
    private final JsonObject buildings;
    private long nextAddressId = 310001;

    private AddressApi(StandInServer s) {
        this.s = s;
        data = read("/standin/address.json");
        buildings = read("/standin/contacts.json").getAsJsonObject("buildings");
    }

    private static JsonObject read(String resource) {
        try (InputStream in = AddressApi.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("classpath resource " + resource + " missing");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(StandInServer s) {
        AddressApi api = new AddressApi(s);
        s.on("/address/searchCommunities", (p, u) -> api.searchCommunities(p));
        s.on("/pm/listPropApartmentsByKeyword", (p, u) -> api.apartments(p));
        s.on("/address/claimAddress", (p, u) -> api.claim(p, StandInServer.needUser(u)));
        s.on("/enterprise/searchEnterprise", (p, u) -> api.searchEnterprises(p, StandInServer.needUser(u)));
        s.on("/enterprise/listEnterpriseByCommunityId", (p, u) -> api.searchEnterprises(p, StandInServer.needUser(u)));
        s.on("/org/applyForEnterpriseContact", (p, u) -> api.apply(p, StandInServer.needUser(u)));
        s.on("/enterprise/leaveEnterprise", (p, u) -> api.leave(p, StandInServer.needUser(u)));
        s.on("/org/leaveForEnterpriseContact", (p, u) -> api.leave(p, StandInServer.needUser(u)));
        s.on("/user/feedback", (p, u) -> api.feedback(p, StandInServer.needUser(u)));
    }

    private static String text(Map<String, String> p, String name) {
        return p.get(name) == null ? "" : p.get(name);
    }

    private static int num(Map<String, String> p, String name, int fallback) {
        try {
            return p.get(name) == null || p.get(name).isEmpty() ? fallback : Integer.parseInt(p.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Invalid parameter: " + name);
        }
    }

    private Object searchCommunities(Map<String, String> p) {
        String keyword = text(p, "keyword");
        String type = p.get("communityType");
        int size = num(p, "pageSize", Integer.MAX_VALUE);
        int skip = (num(p, "pageOffset", 1) - 1) * (size == Integer.MAX_VALUE ? 0 : size);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed().getAsJsonArray("communities")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("name").getAsString().contains(keyword)
                    || (type != null && !type.equals(c.get("communityType").getAsString()))) {
                continue;
            }
            if (skip-- > 0) {
                continue;
            }
            if (out.size() == size) {
                break;
            }
            JsonObject doc = new JsonObject();
            doc.add("id", c.get("id"));
            doc.add("name", c.get("name"));
            out.add(doc);
        }
        return out;
    }

    private Object apartments(Map<String, String> p) {
        JsonElement community = buildings.get(StandInServer.need(p, "communityId"));
        JsonElement names = community == null ? null : community.getAsJsonObject().get(text(p, "buildingName"));
        JsonArray list = new JsonArray();
        if (names != null) {
            for (JsonElement name : names.getAsJsonArray()) {
                if (name.getAsString().contains(text(p, "keyword"))) {
                    JsonObject a = new JsonObject();
                    a.add("apartmentName", name);
                    list.add(a);
                }
            }
        }
        JsonObject r = new JsonObject();
        r.add("apartmentList", list);
        return r;
    }

    private synchronized Object claim(Map<String, String> p, StandInServer.User u) {
        long communityId = Long.parseLong(StandInServer.need(p, "communityId"));
        String building = StandInServer.need(p, "buildingName");
        String apartment = StandInServer.need(p, "apartmentName");
        JsonArray addresses = s.seed().getAsJsonArray("addresses");
        for (JsonElement e : addresses) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("uid").getAsLong() == u.uid && a.get("communityId").getAsLong() == communityId
                    && a.get("buildingName").getAsString().equals(building) && a.get("apartmentName").getAsString().equals(apartment)) {
                throw new ApiError(10001, "The address is already claimed");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("uid", u.uid);
        a.addProperty("id", nextAddressId);
        a.addProperty("addressId", nextAddressId++);
        a.addProperty("communityId", communityId);
        a.addProperty("buildingName", building);
        a.addProperty("apartmentName", apartment);
        a.addProperty("address", building + "-" + apartment);
        a.addProperty("status", 1);
        a.addProperty("workplatformFlag", 0);
        addresses.add(a);
        return a;
    }

    private Object searchEnterprises(Map<String, String> p, StandInServer.User u) {
        String community = p.get("communityId");
        String keyword = community != null ? "" : StandInServer.need(p, "keyword");
        int anchor = num(p, "pageAnchor", 0);
        JsonArray all = new JsonArray();
        all.addAll(s.seed().getAsJsonArray("organizations"));
        all.addAll(data.getAsJsonArray("enterprises"));
        JsonArray ids = u.record.getAsJsonArray("organizationIds");
        JsonArray found = new JsonArray();
        for (JsonElement e : all) {
            JsonObject ent = e.getAsJsonObject().deepCopy();
            if (!ent.get("name").getAsString().toLowerCase().contains(keyword.toLowerCase())
                    || (community != null && !community.equals(ent.get("communityId").getAsString()))) {
                continue;
            }
            for (JsonElement c : s.seed().getAsJsonArray("communities")) {
                if (c.getAsJsonObject().get("id").equals(ent.get("communityId"))) {
                    ent.add("communityName", c.getAsJsonObject().get("name"));
                }
            }
            if (ids != null && ids.contains(ent.get("id"))) {
                ent.addProperty("contactStatus", 3);
            } else if (applied(u).contains(ent.get("id"))) {
                ent.addProperty("contactStatus", 1);
            }
            found.add(ent);
        }
        JsonArray page = new JsonArray();
        for (int i = anchor; i < found.size() && page.size() < PAGE_SIZE; i++) {
            page.add(found.get(i));
        }
        JsonObject r = new JsonObject();
        r.add("enterprises", page);
        if (anchor + PAGE_SIZE < found.size()) {
            r.addProperty("nextPageAnchor", anchor + PAGE_SIZE);
        }
        return r;
    }

    /** The companies the user applied to join, waiting for approval. */
    private static JsonArray applied(StandInServer.User u) {
        if (!u.record.has("appliedEnterpriseIds")) {
            u.record.add("appliedEnterpriseIds", new JsonArray());
        }
        return u.record.getAsJsonArray("appliedEnterpriseIds");
    }

    private synchronized Object apply(Map<String, String> p, StandInServer.User u) {
        JsonElement id = new com.google.gson.JsonPrimitive(Long.parseLong(StandInServer.need(p, "enterpriseId")));
        JsonArray ids = u.record.getAsJsonArray("organizationIds");
        if ((ids != null && ids.contains(id)) || applied(u).contains(id)) {
            throw new ApiError(10102, "Already a member or applicant of this company");
        }
        applied(u).add(id);
        return null;
    }

    private Object leave(Map<String, String> p, StandInServer.User u) {
        JsonElement id = new com.google.gson.JsonPrimitive(Long.parseLong(StandInServer.need(p, "enterpriseId")));
        JsonArray ids = u.record.getAsJsonArray("organizationIds");
        if ((ids == null || !ids.remove(id)) && !applied(u).remove(id)) {
            throw new ApiError(10101, "Not a member of this company");
        }
        return null;
    }

    private synchronized Object feedback(Map<String, String> p, StandInServer.User u) {
        JsonObject f = new JsonObject();
        f.addProperty("uid", u.uid);
        f.addProperty("feedbackType", Integer.parseInt(StandInServer.need(p, "feedbackType")));
        f.addProperty("targetId", Long.parseLong(StandInServer.need(p, "targetId")));
        f.addProperty("content", StandInServer.need(p, "content"));
        f.addProperty("proofResourceUri", p.get("proofResourceUri"));
        f.addProperty("targetType", p.get("targetType"));
        if (!s.seed().has("feedbacks")) {
            s.seed().add("feedbacks", new JsonArray());
        }
        s.seed().getAsJsonArray("feedbacks").add(f);
        return null;
    }
}
