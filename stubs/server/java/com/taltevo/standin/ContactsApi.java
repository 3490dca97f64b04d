// Stand-in for the app's backend server: contacts, departments, buildings and apartments of the contacts area.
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
 * Seeded from /standin/contacts.json, kept in memory per server.
 * <ul>
 * <li>/ui/user/listContactsByScene (organizationId, sceneToken) -> {contacts}: the organisation's
 * contacts when the organisation id names one, else those of the scene's community (a "family-&lt;addressId&gt;"
 * scene: the address's community; "org-&lt;id&gt;": that organisation);</li>
 * <li>/contact/listContactsByEnterpriseId (enterpriseId) -> {contacts: [{id, contactName, contactToken}]};</li>
 * <li>/ui/user/getRelevantContactInfo (organizationId) -> the signed-in user's own contact there (null when not a member);</li>
 * <li>/user/getUserSnapshotInfo (uid) -> that user's profile {id, nickName, avatarUrl, occupation, phones}: the seed
 * user's, else the name, phone and avatar the first contact of that user gives (organisations, then communities);</li>
 * <li>/org/getContactTopDepartment (organizationId) -> the organisation {id, name, path};
 * /org/listAllTreeOrganizations (organizationId) -> its tree {organizationId, organizationName, path, trees};</li>
 * <li>/address/listBuildingsByKeyword (communityId, keyword) -> the community's buildings whose name has the keyword;</li>
 * <li>/address/listApartmentsByBuildingName (communityId, buildingName) -> {apartmentList: [{addressId,
 * apartmentName, familyId, livingStatus}], apartmentLivingCount}: familyId and livingStatus 1 where a family lives.</li>
 * </ul>
 */
final class ContactsApi {

    private final JsonObject data;

    private ContactsApi() {
        try (InputStream in = ContactsApi.class.getResourceAsStream("/standin/contacts.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/contacts.json missing", e);
        }
    }

    static void register(StandInServer s) {
        ContactsApi api = new ContactsApi();
        s.on("/ui/user/listContactsByScene", (p, u) -> api.contactsByScene(s, p, StandInServer.needUser(u)));
        s.on("/contact/listContactsByEnterpriseId", (p, u) -> api.contactsByEnterprise(p, StandInServer.needUser(u)));
        s.on("/ui/user/getRelevantContactInfo", (p, u) -> api.relevantContact(p, StandInServer.needUser(u)));
        s.on("/user/getUserSnapshotInfo", (p, u) -> {
            StandInServer.needUser(u);
            return api.snapshot(s, num(p, "uid"));
        });
        s.on("/org/getContactTopDepartment", (p, u) -> api.topDepartment(s, num(p, "organizationId")));
        s.on("/org/listAllTreeOrganizations", (p, u) -> api.tree(s, num(p, "organizationId")));
        s.on("/address/listBuildingsByKeyword", (p, u) -> api.buildings(p));
        s.on("/address/listApartmentsByBuildingName", (p, u) -> api.apartments(p));
    }

    private static long num(Map<String, String> p, String name) {
        String v = p.get(name);
        try {
            return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Invalid parameter: " + name);
        }
    }

    private JsonArray list(String group, long id) {
        JsonElement e = data.getAsJsonObject(group).get(String.valueOf(id));
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    private Object contactsByScene(StandInServer s, Map<String, String> p, StandInServer.User u) {
        long orgId = num(p, "organizationId");
        String token = p.get("sceneToken");
        JsonArray contacts;
        if (data.getAsJsonObject("organizationContacts").has(String.valueOf(orgId))) {
            contacts = list("organizationContacts", orgId);
        } else if (token != null && token.startsWith("org-")) {
            contacts = list("organizationContacts", Long.parseLong(token.substring(4)));
        } else if (token != null && token.startsWith("family-")) {
            long addressId = Long.parseLong(token.substring(7));
            long communityId = 0;
            for (JsonElement e : s.seed().getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("id").getAsLong() == addressId && a.get("uid").getAsLong() == u.uid) {
                    communityId = a.get("communityId").getAsLong();
                }
            }
            contacts = list("communityContacts", communityId);
        } else {
            throw ApiError.badRequest("Missing parameter: sceneToken");
        }
        JsonObject r = new JsonObject();
        r.add("contacts", contacts.deepCopy());
        return r;
    }

    private Object contactsByEnterprise(Map<String, String> p, StandInServer.User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("organizationContacts", num(p, "enterpriseId"))) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", c.get("userId"));
            o.add("contactName", c.get("contactName"));
            o.add("contactToken", c.get("contactToken"));
            out.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("contacts", out);
        return r;
    }

    private Object relevantContact(Map<String, String> p, StandInServer.User u) {
        for (JsonElement e : list("organizationContacts", num(p, "organizationId"))) {
            if (e.getAsJsonObject().get("userId").getAsLong() == u.uid) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private Object snapshot(StandInServer s, long uid) {
        JsonObject r = new JsonObject();
        r.addProperty("id", uid);
        for (JsonElement e : s.seed().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("id").getAsLong() == uid) {
                for (String key : new String[] {"nickName", "avatarUrl", "occupation", "phones"}) {
                    if (user.has(key)) {
                        r.add(key, user.get(key));
                    }
                }
                return r;
            }
        }
        for (String group : new String[] {"organizationContacts", "communityContacts"}) {
            for (Map.Entry<String, JsonElement> contacts : data.getAsJsonObject(group).entrySet()) {
                for (JsonElement e : contacts.getValue().getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("userId").getAsLong() == uid) {
                        r.add("nickName", c.get("contactName"));
                        JsonArray phones = new JsonArray();
                        phones.add(c.get("contactToken"));
                        r.add("phones", phones);
                        if (c.has("contactAvatar")) {
                            r.add("avatarUrl", c.get("contactAvatar"));
                        }
                        return r;
                    }
                }
            }
        }
        throw new ApiError("user", 10000, "User does not exist");
    }

    private static JsonObject organization(StandInServer s, long id) {
        for (JsonElement e : s.seed().getAsJsonArray("organizations")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(10001, "No organization " + id);
    }

    private Object topDepartment(StandInServer s, long orgId) {
        JsonObject o = organization(s, orgId);
        JsonObject r = new JsonObject();
        r.add("id", o.get("id"));
        r.add("name", o.get("name"));
        r.addProperty("path", "/" + orgId);
        return r;
    }

    private Object tree(StandInServer s, long orgId) {
        JsonObject o = organization(s, orgId);
        JsonObject root = new JsonObject();
        root.addProperty("organizationId", orgId);
        root.add("organizationName", o.get("name"));
        root.addProperty("path", "/" + orgId);
        JsonArray trees = new JsonArray();
        for (JsonElement e : list("departments", orgId)) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("path", "/" + orgId + "/" + d.get("organizationId").getAsLong());
            trees.add(d);
        }
        root.add("trees", trees);
        return root;
    }

    private JsonObject buildingsOf(long communityId) {
        JsonElement e = data.getAsJsonObject("buildings").get(String.valueOf(communityId));
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    private Object buildings(Map<String, String> p) {
        String keyword = p.get("keyword") == null ? "" : p.get("keyword");
        JsonArray out = new JsonArray();
        for (String name : buildingsOf(num(p, "communityId")).keySet()) {
            if (name.contains(keyword)) {
                JsonObject b = new JsonObject();
                b.addProperty("buildingName", name);
                out.add(b);
            }
        }
        return out;
    }

    private Object apartments(Map<String, String> p) {
        long communityId = num(p, "communityId");
        String building = p.get("buildingName");
        JsonElement names = building == null ? null : buildingsOf(communityId).get(building);
        JsonArray list = new JsonArray();
        int living = 0;
        int index = new java.util.ArrayList<>(buildingsOf(communityId).keySet()).indexOf(building);
        if (names != null) {
            for (int i = 0; i < names.getAsJsonArray().size(); i++) {
                String name = names.getAsJsonArray().get(i).getAsString();
                JsonObject a = new JsonObject();
                a.addProperty("addressId", communityId * 100000 + (index + 1) * 1000 + i);
                a.addProperty("apartmentName", name);
                for (JsonElement e : data.getAsJsonArray("families")) {
                    JsonObject f = e.getAsJsonObject();
                    if (f.get("communityId").getAsLong() == communityId && f.get("buildingName").getAsString().equals(building)
                            && f.get("apartmentName").getAsString().equals(name)) {
                        a.add("familyId", f.get("familyId"));
                        a.addProperty("livingStatus", 1);
                        living++;
                    }
                }
                list.add(a);
            }
        }
        JsonObject r = new JsonObject();
        r.add("apartmentList", list);
        r.addProperty("apartmentLivingCount", living);
        return r;
    }
}
