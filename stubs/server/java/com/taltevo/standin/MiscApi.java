// Stand-in for the app's backend server: bookings (rental bills), service-alliance applications and settling entries, kept in memory.
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bills: the user's own, filtered by resource type (0 = all) and bill status, in id order, paged
 * by the id anchor; /rental/getRentalOrderDetail (orderId) gives one; a new booking starts its flow
 * case (FlowApi).
 * Service alliance: enterprises per owner and category or type (the list without the detail-only description,
 * address and contact; /yellowPage/getServiceAllianceEnterpriseDetail (id) gives the whole record), request templates, and filed requests
 * checked against their template (required fields given, number fields numbers, attachments
 * content-server URIs of the template's image and file fields). Settling: filed entries.
 */
final class MiscApi {

    private static final int PAGE_SIZE = 10;
    /** Fields of a service-alliance enterprise that only its detail carries. */
    private static final String[] DETAIL_ONLY = {"description", "address", "contact"};

    private final StandInServer s;
    private final JsonObject seed;
    private final List<JsonObject> bills = new ArrayList<>();
    private final List<JsonObject> customRequests = new ArrayList<>();
    private final List<JsonObject> applyEntries = new ArrayList<>();
    private long nextBillId;
    private JsonObject seenSeed;

    private MiscApi(StandInServer s) {
        this.s = s;
        try (InputStream in = MiscApi.class.getResourceAsStream("/standin/misc.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/misc.json missing", e);
        }
    }

    /** Like the rest of the server's data, the store goes back to the seed when the server is reset. */
    private synchronized void followReset() {
        if (seenSeed != s.seed()) {
            seenSeed = s.seed();
            bills.clear();
            customRequests.clear();
            applyEntries.clear();
            nextBillId = 1;
            for (JsonElement e : seed.getAsJsonArray("rentalBills")) {
                bills.add(e.getAsJsonObject().deepCopy());
                nextBillId = Math.max(nextBillId, e.getAsJsonObject().get("rentalBillId").getAsLong() + 1);
            }
        }
    }

    static void register(StandInServer s) {
        MiscApi api = new MiscApi(s);
        java.util.function.BiConsumer<String, StandInServer.Handler> on = (path, h) -> s.on(path, (p, u) -> {
            synchronized (api) {
                api.followReset();
                return h.handle(p, StandInServer.needUser(u));
            }
        });
        // the service-alliance directory is open to visitors too (the Home feed shows it before sign-in)
        java.util.function.BiConsumer<String, StandInServer.Handler> open = (path, h) -> s.on(path, (p, u) -> {
            synchronized (api) {
                return h.handle(p, u);
            }
        });
        on.accept("/rental/findUserRentalBills", api::findBills);
        on.accept("/rental/addRentalBill", api::addBill);
        on.accept("/rental/getRentalOrderDetail", api::bill);
        open.accept("/yellowPage/getServiceAllianceEnterpriseList", api::enterprises);
        open.accept("/yellowPage/getServiceAllianceEnterpriseDetail", api::enterprise);
        on.accept("/user/getCustomRequestTemplate", api::template);
        on.accept("/user/addCustomRequest", api::addCustomRequest);
        on.accept("/user/getCustomRequestInfo", api::customRequest);
        on.accept("/techpark/entry/applyEntry", api::applyEntry);
        on.accept("/techpark/entry/listApplyEntrys", api::applyEntries);
    }

    private static long num(Map<String, String> p, String name, long dflt) {
        String v = p.get(name);
        try {
            return v == null || v.isEmpty() ? dflt : Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Not a number: " + name);
        }
    }

    private Object findBills(Map<String, String> p, StandInServer.User u) {
        long type = num(p, "resourceTypeId", 0);
        long status = num(p, "billStatus", 0);
        long anchor = num(p, "pageAnchor", 0);
        JsonArray page = new JsonArray();
        Long next = null;
        for (JsonObject b : bills) {
            if (b.get("uid").getAsLong() != u.uid || (type != 0 && b.get("resourceTypeId").getAsLong() != type)
                    || (status != 0 && b.get("billStatus").getAsLong() != status) || b.get("rentalBillId").getAsLong() < anchor) {
                continue;
            }
            if (page.size() == PAGE_SIZE) {
                next = b.get("rentalBillId").getAsLong();
                break;
            }
            page.add(b);
        }
        JsonObject r = new JsonObject();
        r.add("rentalBills", page);
        r.addProperty("nextPageAnchor", next);
        return r;
    }

    /** A new booking of the user: unpaid until paid. */
    private Object addBill(Map<String, String> p, StandInServer.User u) {
        JsonObject b = new JsonObject();
        b.addProperty("rentalBillId", nextBillId++);
        b.addProperty("uid", u.uid);
        b.addProperty("resourceTypeId", num(p, "resourceTypeId", 0));
        b.addProperty("billStatus", 2);
        b.addProperty("payMode", num(p, "payMode", 1));
        b.addProperty("siteName", StandInServer.need(p, "siteName"));
        b.addProperty("useDetail", StandInServer.need(p, "useDetail"));
        b.addProperty("status", "Unpaid");
        b.addProperty("flowCaseId", FlowApi.open(s, u, b.get("siteName").getAsString(), 40400));
        bills.add(b);
        return b;
    }

    /** One of the user's bills (orderId = its rentalBillId). */
    private Object bill(Map<String, String> p, StandInServer.User u) {
        long id = num(p, "orderId", 0);
        for (JsonObject b : bills) {
            if (b.get("rentalBillId").getAsLong() == id && b.get("uid").getAsLong() == u.uid) {
                return b;
            }
        }
        throw new ApiError("rental", 10070, "No such booking: " + id);
    }

    private Object enterprises(Map<String, String> p, StandInServer.User u) {
        long parent = num(p, "parentId", 0);
        long category = num(p, "categoryId", 0);
        long type = num(p, "type", 0);
        JsonArray dtos = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("serviceAlliances")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("ownerType").getAsString().equals(p.get("ownerType")) && o.get("ownerId").getAsLong() == num(p, "ownerId", 0)
                    && o.get("parentId").getAsLong() == parent && (category == 0 || o.get("categoryId").getAsLong() == category)
                    && (type == 0 || o.get("categoryId").getAsLong() == type)) {
                JsonObject summary = o.deepCopy();
                for (String key : DETAIL_ONLY) {
                    summary.remove(key);
                }
                dtos.add(summary);
            }
        }
        JsonObject r = new JsonObject();
        r.add("dtos", dtos);
        for (JsonElement e : seed.getAsJsonArray("serviceAllianceCategories")) {
            if (e.getAsJsonObject().get("parentId").getAsLong() == parent && e.getAsJsonObject().get("categoryId").getAsLong() == category) {
                r.add("skipType", e.getAsJsonObject().get("skipType"));
            }
        }
        return r;
    }

    private Object enterprise(Map<String, String> p, StandInServer.User u) {
        long id = num(p, "id", 0);
        for (JsonElement e : seed.getAsJsonArray("serviceAlliances")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e;
            }
        }
        throw new ApiError(10006, "No such enterprise: " + id);
    }

    private JsonObject template(Map<String, String> p, StandInServer.User u) {
        JsonObject t = seed.getAsJsonObject("requestTemplates").getAsJsonObject(StandInServer.need(p, "templateType"));
        if (t == null) {
            throw new ApiError(10004, "No such template: " + p.get("templateType"));
        }
        return t;
    }

    private Object addCustomRequest(Map<String, String> p, StandInServer.User u) {
        JsonObject t = template(p, u);
        JsonObject values;
        JsonArray attachments;
        try {
            values = JsonParser.parseString(StandInServer.need(p, "requestJson")).getAsJsonObject();
            attachments = p.containsKey("attachments") ? JsonParser.parseString(p.get("attachments")).getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw ApiError.badRequest("requestJson must be a JSON object and attachments a JSON array");
        }
        List<String> attachmentFields = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("dtos")) {
            JsonObject field = e.getAsJsonObject();
            String name = field.get("fieldName").getAsString();
            if (!"text".equals(field.get("fieldContentType").getAsString())) {
                attachmentFields.add(field.get("fieldDisplayName").getAsString());
                continue;
            }
            JsonElement v = values.get(name);
            if (v == null && field.get("requiredFlag").getAsInt() == 1) {
                throw ApiError.badRequest("Missing field: " + name);
            }
            String type = field.get("fieldType").getAsString();
            if (v != null && ("number".equals(type) || "decimal".equals(type))
                    && !(v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber())) {
                throw ApiError.badRequest("Field " + name + " must be a number");
            }
        }
        for (JsonElement e : attachments) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("targetFieldName") || !attachmentFields.contains(a.get("targetFieldName").getAsString())
                    || !a.has("contentUri") || !a.get("contentUri").getAsString().startsWith("cs://")) {
                throw ApiError.badRequest("Attachments need a content-server URI and an image or file field of the template");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", customRequests.size() + 1L);
        r.addProperty("uid", u.uid);
        for (String key : new String[]{"templateType", "ownerType", "ownerId", "type", "categoryId", "creatorOrganizationId", "serviceAllianceId"}) {
            r.addProperty(key, p.get(key));
        }
        r.add("values", values);
        r.add("attachments", attachments);
        customRequests.add(r);
        return r;
    }

    private Object customRequest(Map<String, String> p, StandInServer.User u) {
        long id = num(p, "id", 0);
        for (JsonObject r : customRequests) {
            if (r.get("id").getAsLong() == id && r.get("uid").getAsLong() == u.uid) {
                return r;
            }
        }
        throw new ApiError(10005, "No such request: " + id);
    }

    private Object applyEntry(Map<String, String> p, StandInServer.User u) {
        StandInServer.need(p, "applyUserName");
        StandInServer.need(p, "contactPhone");
        JsonObject r = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            r.addProperty(e.getKey(), e.getValue());
        }
        r.addProperty("id", applyEntries.size() + 1L);
        r.addProperty("uid", u.uid);
        applyEntries.add(r);
        return r;
    }

    private Object applyEntries(Map<String, String> p, StandInServer.User u) {
        JsonArray r = new JsonArray();
        for (JsonObject e : applyEntries) {
            if (e.get("uid").getAsLong() == u.uid) {
                r.add(e);
            }
        }
        return r;
    }
}
