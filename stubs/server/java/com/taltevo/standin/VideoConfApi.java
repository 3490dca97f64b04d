// Stand-in for the app's backend server: video-conference account endpoints (/conf/*), with accounts and orders kept in memory.
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One account kind on sale (single price below the threshold of accounts held plus bought,
 * multiple price from it, a minimum period in months). Orders: the amount must be quantity x
 * price x period (renewals: accounts x their price x months); each order gets a bill id. An
 * enterprise holds the accounts of its paid orders (the pay server's notice), plus those seeded.
 */
final class VideoConfApi {

    private static final long MONTH = 30L * 24 * 3600 * 1000;

    private final StandInServer s;
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private long nextBillId = 1;
    private long nextAccountId = 1;
    private JsonObject seenSeed;

    private VideoConfApi(StandInServer s) {
        this.s = s;
    }

    private static JsonObject category() {
        JsonObject c = new JsonObject();
        c.addProperty("id", 1);
        c.addProperty("confCapacity", 0);
        c.addProperty("minPeriod", 12);
        c.addProperty("singleAccountPrice", new BigDecimal("120"));
        c.addProperty("multipleAccountPrice", new BigDecimal("100"));
        c.addProperty("multipleAccountThreshold", 5);
        return c;
    }

    private synchronized void followReset() {
        if (seenSeed != s.seed()) {
            seenSeed = s.seed();
            orders.clear();
            accounts.clear();
            nextBillId = 80001;
            nextAccountId = 1;
            JsonObject a = new JsonObject();
            a.addProperty("id", nextAccountId++);
            a.addProperty("enterpriseId", 1000001);
            a.addProperty("accountName", "conf-1");
            a.addProperty("validFlag", 1);
            a.addProperty("expiredDate", System.currentTimeMillis() + MONTH);
            a.add("category", category());
            accounts.add(a);
        }
    }

    static void register(StandInServer s) {
        VideoConfApi api = new VideoConfApi(s);
        java.util.function.BiConsumer<String, StandInServer.Handler> on = (path, h) -> s.on(path, (p, u) -> {
            api.followReset();
            return h.handle(p, StandInServer.needUser(u));
        });
        on.accept("/conf/listConfCategory", (p, u) -> api.categories(p));
        on.accept("/conf/listVideoConfAccountByEnterpriseId", (p, u) -> api.accounts(p));
        on.accept("/conf/createConfAccountOrderOnline", (p, u) -> api.buy(p, u, false));
        on.accept("/conf/createConfAccountOrderOnlineV2", (p, u) -> api.buy(p, u, true));
        on.accept("/conf/updateConfAccountPeriod", (p, u) -> api.renew(p, u, false));
        on.accept("/conf/updateConfAccountPeriodV2", (p, u) -> api.renew(p, u, true));
        on.accept("/conf/getConfTelPrice", (p, u) -> "http://" + s.getContentServer() + "/files/conf-tel-price");
    }

    /** Accounts of the enterprise; a paid purchase or renewal is taken in first. */
    private synchronized List<JsonObject> held(long enterpriseId) {
        for (JsonObject o : orders) {
            if (!o.get("settled").getAsBoolean() && PayApi.isPaid(s, o.get("billId").getAsString())) {
                o.addProperty("settled", true);
                if (o.has("accountIds")) {
                    for (JsonElement id : o.getAsJsonArray("accountIds")) {
                        for (JsonObject a : accounts) {
                            if (a.get("id").getAsLong() == id.getAsLong()) {
                                long from = Math.max(a.get("expiredDate").getAsLong(), System.currentTimeMillis());
                                a.addProperty("expiredDate", from + o.get("months").getAsInt() * MONTH);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < o.get("quantity").getAsInt(); i++) {
                        JsonObject a = new JsonObject();
                        a.addProperty("id", nextAccountId++);
                        a.addProperty("enterpriseId", o.get("enterpriseId").getAsLong());
                        a.addProperty("accountName", "conf-" + a.get("id").getAsLong());
                        a.addProperty("validFlag", 1);
                        a.addProperty("expiredDate", System.currentTimeMillis() + o.get("period").getAsInt() * MONTH);
                        a.add("category", category());
                        accounts.add(a);
                    }
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : accounts) {
            if (a.get("enterpriseId").getAsLong() == enterpriseId) {
                out.add(a);
            }
        }
        return out;
    }

    private JsonObject categories(Map<String, String> p) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(category());
        out.add("categories", list);
        out.addProperty("enterpriseVaildAccounts", held(num(p, "enterpriseId")).size());
        return out;
    }

    private JsonObject accounts(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject a : held(num(p, "enterpriseId"))) {
            list.add(a);
        }
        JsonObject out = new JsonObject();
        out.add("confAccounts", list);
        return out;
    }

    private synchronized Object buy(Map<String, String> p, StandInServer.User u, boolean v2) {
        long enterpriseId = num(p, "enterpriseId");
        int quantity = (int) num(p, "quantity");
        int period = (int) num(p, "period");
        JsonObject c = category();
        if (quantity <= 0 || period < c.get("minPeriod").getAsInt()) {
            throw ApiError.badRequest("Quantity or period out of range");
        }
        boolean multiple = held(enterpriseId).size() + quantity >= c.get("multipleAccountThreshold").getAsInt();
        BigDecimal price = c.get(multiple ? "multipleAccountPrice" : "singleAccountPrice").getAsBigDecimal();
        BigDecimal amount = price.multiply(BigDecimal.valueOf((long) quantity * period)).setScale(2, RoundingMode.HALF_UP);
        checkAmount(p, amount);
        JsonObject order = order(u, enterpriseId, amount, quantity + " video-conference accounts, " + period + " months");
        order.addProperty("quantity", quantity);
        order.addProperty("period", period);
        if (p.get("invoiceReqFlag") != null && num(p, "invoiceReqFlag") == 1) {
            order.addProperty("mailAddress", StandInServer.need(p, "mailAddress"));
        }
        return answer(order, v2);
    }

    private synchronized Object renew(Map<String, String> p, StandInServer.User u, boolean v2) {
        long enterpriseId = num(p, "enterpriseId");
        int months = (int) num(p, "months");
        JsonArray ids = JsonParser.parseString(StandInServer.need(p, "accountIds")).getAsJsonArray();
        List<JsonObject> held = held(enterpriseId);
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement id : ids) {
            JsonObject account = null;
            for (JsonObject a : held) {
                if (a.get("id").getAsLong() == id.getAsLong()) {
                    account = a;
                }
            }
            if (account == null) {
                throw ApiError.badRequest("Not an account of the enterprise: " + id);
            }
            JsonObject c = account.getAsJsonObject("category");
            boolean multiple = held.size() >= c.get("multipleAccountThreshold").getAsInt();
            amount = amount.add(c.get(multiple ? "multipleAccountPrice" : "singleAccountPrice").getAsBigDecimal().multiply(BigDecimal.valueOf(months)));
        }
        if (ids.size() == 0 || months <= 0) {
            throw ApiError.badRequest("Nothing to renew");
        }
        amount = amount.setScale(2, RoundingMode.HALF_UP);
        checkAmount(p, amount);
        JsonObject order = order(u, enterpriseId, amount, ids.size() + " video-conference accounts renewed, " + months + " months");
        order.add("accountIds", ids);
        order.addProperty("months", months);
        return answer(order, v2);
    }

    private static void checkAmount(Map<String, String> p, BigDecimal amount) {
        if (new BigDecimal(StandInServer.need(p, "amount")).compareTo(amount) != 0) {
            throw new ApiError("videoconf", 10020, "The amount should be " + amount.toPlainString());
        }
    }

    private JsonObject order(StandInServer.User u, long enterpriseId, BigDecimal amount, String description) {
        JsonObject order = new JsonObject();
        order.addProperty("billId", nextBillId++);
        order.addProperty("uid", u.uid);
        order.addProperty("enterpriseId", enterpriseId);
        order.addProperty("amount", amount);
        order.addProperty("description", description);
        order.addProperty("settled", false);
        orders.add(order);
        return order;
    }

    /** The order as the pay hub takes it (older platform), or as a prepared order (V2). */
    private static JsonObject answer(JsonObject order, boolean v2) {
        JsonObject out = new JsonObject();
        if (v2) {
            out.add("orderId", order.get("billId"));
            out.add("amount", order.get("amount"));
            return out;
        }
        long timestamp = System.currentTimeMillis();
        int random = (int) (Math.abs(order.get("billId").getAsLong() * 31 + timestamp) % 100000);
        out.add("billId", order.get("billId"));
        out.addProperty("name", "Video-conference accounts");
        out.add("description", order.get("description"));
        out.add("amount", order.get("amount"));
        out.addProperty("appKey", "standin-videoconf");
        out.addProperty("timestamp", timestamp);
        out.addProperty("randomNum", random);
        out.addProperty("signature", Integer.toHexString((order.get("billId").getAsString() + order.get("amount").getAsString() + timestamp + random).hashCode()));
        return out;
    }

    private static long num(Map<String, String> p, String name) {
        try {
            return Long.parseLong(StandInServer.need(p, name));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Not a number: " + name);
        }
    }
}
