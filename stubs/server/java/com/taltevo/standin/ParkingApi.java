// Stand-in for the app's backend server: parking endpoints (/parking/*), with lots, cards, card applications, rates and orders kept in memory.
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Parking lots per community (ownerId), the month cards of plates, recharge rates and invoice
 * types per lot, where parked cars stand and since when. Computed answers:
 * <ul>
 * <li>a temporary car's fee: whole started hours since entry times the lot's hourly price, free
 * within the lot's free minutes (then remainingTime is the free time left); the orderToken
 * carries plate and price;</li>
 * <li>orders (recharge and temporary fee): numeric order numbers, unpaid until the pay server has
 * the billing service's notice; the result of an order is "recharged" once paid (a month card's
 * end moves on by the months bought) and "failed" (not paid) otherwise;</li>
 * <li>month-card applications: stored per user; in queue mode the ranking is the number of
 * applications of the lot before it.</li>
 * </ul>
 * Parked cars can be locked in their space and unlocked (/parking/lockParkingCar).
 * Also /org/listOrganizationContacts (the user as a contact of the organisation) and
 * /org/listOrganizationAddresses.
 */
final class ParkingApi {

    static final byte UNPAID = 0, PAID = 1, RECHARGED = 2, FAILED = 3;
    static final byte MONTHLY = 1, TEMPORARY = 2;
    private static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;

    private final StandInServer s;
    private final JsonObject seed;
    private final List<JsonObject> cards = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> requests = new ArrayList<>();
    /** Locked cars, as "lotId:plate". */
    private final java.util.Set<String> locked = new java.util.HashSet<>();
    private long nextOrderNo = 1;
    private long nextRequestId = 1;
    private long epoch;
    private JsonObject seenSeed;

    private ParkingApi(StandInServer s) {
        this.s = s;
        try (InputStream in = ParkingApi.class.getResourceAsStream("/standin/parking.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/parking.json missing", e);
        }
    }

    /** Like the rest of the server's data, cards, orders and applications start again on a reset. */
    private synchronized void followReset() {
        if (seenSeed != s.seed()) {
            seenSeed = s.seed();
            epoch = System.currentTimeMillis();
            cards.clear();
            for (JsonElement e : seed.getAsJsonArray("cards")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("endTime", epoch + c.remove("endDays").getAsLong() * DAY);
                cards.add(c);
            }
            orders.clear();
            requests.clear();
            locked.clear();
            nextOrderNo = 10001;
            nextRequestId = 1;
        }
    }

    static void register(StandInServer s) {
        ParkingApi api = new ParkingApi(s);
        java.util.function.BiConsumer<String, StandInServer.Handler> on = (path, h) -> s.on(path, (p, u) -> {
            api.followReset();
            return h.handle(p, u);
        });
        on.accept("/parking/listParkingLots", (p, u) -> api.lots(p));
        on.accept("/parking/getParkingCards", (p, u) -> api.cards(p, StandInServer.needUser(u)));
        on.accept("/parking/listParkingRechargeRates", (p, u) -> api.lot(p).get("rates"));
        on.accept("/parking/listParkingInvoiceTypes", (p, u) -> api.lot(p).get("invoiceTypes"));
        on.accept("/parking/listParkingCardRequestTypes", (p, u) -> api.cardTypes(p));
        on.accept("/parking/getParkingRequestCardConfig", (p, u) -> api.lot(p).get("config"));
        on.accept("/parking/getCarLocation", (p, u) -> api.carLocation(p));
        on.accept("/parking/getParkingTempFee", (p, u) -> api.tempFee(p));
        on.accept("/parking/createParkingRechargeOrder", (p, u) -> api.createRechargeOrder(p, StandInServer.needUser(u)));
        on.accept("/parking/createParkingTempOrder", (p, u) -> api.createTempOrder(p, StandInServer.needUser(u)));
        on.accept("/parking/getRechargeOrderResult", (p, u) -> api.orderResult(p, StandInServer.needUser(u)));
        on.accept("/parking/listParkingRechargeOrders", (p, u) -> api.listOrders(p, StandInServer.needUser(u)));
        on.accept("/parking/requestParkingCard", (p, u) -> api.requestCard(p, StandInServer.needUser(u)));
        on.accept("/parking/listParkingCardRequests", (p, u) -> api.listRequests(p, StandInServer.needUser(u)));
        on.accept("/parking/listParkingCarSeries", (p, u) -> api.carSeries(p));
        on.accept("/parking/lockParkingCar", (p, u) -> api.lock(p, StandInServer.needUser(u)));
        on.accept("/org/listOrganizationContacts", (p, u) -> api.contacts(p, StandInServer.needUser(u)));
        on.accept("/org/listOrganizationAddresses", (p, u) -> api.orgAddresses(p));
    }

    // ---- lots

    private JsonArray lots(Map<String, String> p) {
        long ownerId = num(p, "ownerId");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("lots")) {
            if (e.getAsJsonObject().get("ownerId").getAsLong() == ownerId) {
                out.add(lotDTO(e.getAsJsonObject()));
            }
        }
        return out;
    }

    private static JsonObject lotDTO(JsonObject lot) {
        JsonObject dto = new JsonObject();
        for (String key : new String[]{"id", "name", "province", "city", "flowMode", "cardRequestFlag", "invoiceTypeFlag",
                "monthlyDiscount", "monthlyDiscountFlag", "tempFeeDiscount", "tempFeeDiscountFlag", "data"}) {
            dto.add(key, lot.get(key));
        }
        return dto;
    }

    private JsonObject lot(Map<String, String> p) {
        long id = num(p, "parkingLotId");
        for (JsonElement e : seed.getAsJsonArray("lots")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("parking", 10010, "Parking lot not found: " + id);
    }

    private JsonObject cardTypes(Map<String, String> p) {
        JsonObject lot = lot(p);
        JsonObject out = new JsonObject();
        out.add("cardTypes", lot.get("cardTypes"));
        out.add("cardTypeTip", lot.get("cardTypeTip"));
        return out;
    }

    // ---- cards and cars

    private synchronized JsonArray cards(Map<String, String> p, StandInServer.User u) {
        long lotId = lot(p).get("id").getAsLong();
        String plate = StandInServer.need(p, "plateNumber");
        JsonArray out = new JsonArray();
        for (JsonObject c : cards) {
            if (c.get("parkingLotId").getAsLong() == lotId && c.get("plateNumber").getAsString().equals(plate)) {
                out.add(c);
            }
        }
        return out;
    }

    private JsonObject parked(Map<String, String> p) {
        long lotId = lot(p).get("id").getAsLong();
        String plate = StandInServer.need(p, "plateNumber");
        for (JsonElement e : seed.getAsJsonArray("parkedCars")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("parkingLotId").getAsLong() == lotId && c.get("plateNumber").getAsString().equals(plate)) {
                return c;
            }
        }
        return null;
    }

    /** Where the car stands; an empty object when the plate is not in the lot. */
    private JsonObject carLocation(Map<String, String> p) {
        JsonObject car = parked(p);
        JsonObject out = new JsonObject();
        if (car == null) {
            return out;
        }
        long minutes = car.get("enteredMinutesAgo").getAsLong();
        out.addProperty("plateNumber", car.get("plateNumber").getAsString());
        out.addProperty("parkingName", lot(p).get("name").getAsString());
        out.addProperty("floorName", car.get("floorName").getAsString());
        out.addProperty("spaceNo", car.get("spaceNo").getAsString());
        out.addProperty("location", car.get("location").getAsString());
        out.addProperty("entryTime", epoch - minutes * MINUTE);
        out.addProperty("parkingTime", minutes + "分钟");
        if (!car.get("carImage").isJsonNull()) {
            out.addProperty("carImageUrl", "http://" + s.getContentServer() + "/files/" + car.get("carImage").getAsString());
        }
        return out;
    }

    /** The fee of a parked temporary car; null when the plate is not in the lot. */
    private JsonObject tempFee(Map<String, String> p) {
        JsonObject car = parked(p);
        if (car == null) {
            return null;
        }
        JsonObject lot = lot(p);
        long minutes = car.get("enteredMinutesAgo").getAsLong() + (System.currentTimeMillis() - epoch) / MINUTE;
        long freeMinutes = lot.get("freeMinutes").getAsLong();
        BigDecimal original = minutes <= freeMinutes ? BigDecimal.ZERO
                : lot.get("hourlyPrice").getAsBigDecimal().multiply(BigDecimal.valueOf((minutes + 59) / 60));
        BigDecimal price = original;
        if (lot.get("tempFeeDiscountFlag").getAsInt() == 1 && !lot.get("tempFeeDiscount").isJsonNull()) {
            price = original.multiply(new BigDecimal(lot.get("tempFeeDiscount").getAsString())).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
        }
        JsonObject out = new JsonObject();
        out.addProperty("plateNumber", car.get("plateNumber").getAsString());
        out.addProperty("entryTime", epoch - car.get("enteredMinutesAgo").getAsLong() * MINUTE);
        out.addProperty("payTime", System.currentTimeMillis());
        out.addProperty("parkingTime", minutes);
        out.addProperty("delayTime", lot.get("delayTime").getAsInt());
        if (minutes <= freeMinutes) {
            out.addProperty("remainingTime", freeMinutes - minutes);
        }
        out.addProperty("price", price);
        out.addProperty("originalPrice", original);
        out.addProperty("orderToken", lot.get("id").getAsLong() + ":" + car.get("plateNumber").getAsString() + ":" + price.toPlainString());
        return out;
    }

    // ---- orders

    private synchronized JsonObject createRechargeOrder(Map<String, String> p, StandInServer.User u) {
        JsonObject lot = lot(p);
        String cardNumber = StandInServer.need(p, "cardNumber");
        JsonObject card = null;
        for (JsonObject c : cards) {
            if (c.get("parkingLotId").getAsLong() == lot.get("id").getAsLong() && c.get("cardNumber").getAsString().equals(cardNumber)) {
                card = c;
            }
        }
        if (card == null) {
            throw new ApiError("parking", 10011, "Card not found: " + cardNumber);
        }
        JsonObject rate = null;
        for (JsonElement e : lot.getAsJsonArray("rates")) {
            if (e.getAsJsonObject().get("rateToken").getAsString().equals(StandInServer.need(p, "rateToken"))) {
                rate = e.getAsJsonObject();
            }
        }
        if (rate == null) {
            throw new ApiError("parking", 10012, "Unknown rate");
        }
        if (rate.get("price").getAsBigDecimal().compareTo(new BigDecimal(StandInServer.need(p, "price"))) != 0) {
            throw new ApiError("parking", 10013, "The price of the rate has changed");
        }
        JsonObject order = order(u, lot, card.get("plateNumber").getAsString(), MONTHLY, rate.get("price").getAsBigDecimal());
        order.addProperty("plateOwnerName", card.get("plateOwnerName").getAsString());
        order.addProperty("cardNumber", cardNumber);
        order.addProperty("rateName", rate.get("rateName").getAsString());
        order.addProperty("monthCount", rate.get("monthCount").getAsInt());
        if (p.get("invoiceType") != null) {
            order.addProperty("invoiceType", num(p, "invoiceType"));
        }
        return commonOrder(order, "月卡充值");
    }

    private synchronized JsonObject createTempOrder(Map<String, String> p, StandInServer.User u) {
        JsonObject lot = lot(p);
        String[] token = StandInServer.need(p, "orderToken").split(":", 3);
        BigDecimal price = new BigDecimal(StandInServer.need(p, "price"));
        if (token.length != 3 || !token[0].equals(lot.get("id").getAsString()) || !token[1].equals(p.get("plateNumber"))
                || new BigDecimal(token[2]).compareTo(price) != 0) {
            throw new ApiError("parking", 10014, "The fee has changed, please query it again");
        }
        if (price.signum() <= 0) {
            throw new ApiError("parking", 10015, "Nothing to pay");
        }
        JsonObject order = order(u, lot, token[1], TEMPORARY, price);
        order.addProperty("delayTime", lot.get("delayTime").getAsInt());
        return commonOrder(order, "临时车缴费");
    }

    private JsonObject order(StandInServer.User u, JsonObject lot, String plate, byte type, BigDecimal price) {
        JsonObject order = new JsonObject();
        long no = nextOrderNo++;
        order.addProperty("id", no);
        order.addProperty("orderNo", no);
        order.addProperty("uid", u.uid);
        order.addProperty("parkingLotId", lot.get("id").getAsLong());
        order.addProperty("parkingLotName", lot.get("name").getAsString());
        order.addProperty("plateNumber", plate);
        order.addProperty("rechargeType", type);
        order.addProperty("status", UNPAID);
        order.addProperty("price", price);
        order.addProperty("contact", lot.get("contact").getAsString());
        order.addProperty("createTime", System.currentTimeMillis());
        orders.add(order);
        return order;
    }

    /** The order as the pay hub takes it. */
    private static JsonObject commonOrder(JsonObject order, String subject) {
        JsonObject out = new JsonObject();
        String no = order.get("orderNo").getAsString();
        long timestamp = System.currentTimeMillis();
        int random = (int) (Math.abs(no.hashCode() + timestamp) % 100000);
        out.addProperty("orderType", "wuye");
        out.addProperty("orderNo", no);
        out.addProperty("subject", subject);
        out.addProperty("body", order.get("parkingLotName").getAsString() + " " + order.get("plateNumber").getAsString());
        out.add("totalFee", order.get("price"));
        out.addProperty("appKey", "standin-parking");
        out.addProperty("timestamp", timestamp);
        out.addProperty("randomNum", random);
        out.addProperty("signature", Integer.toHexString((no + order.get("price").getAsString() + timestamp + random).hashCode()));
        return out;
    }

    private JsonObject findOrder(StandInServer.User u, long orderNo) {
        for (JsonObject o : orders) {
            if (o.get("orderNo").getAsLong() == orderNo && o.get("uid").getAsLong() == u.uid) {
                return o;
            }
        }
        return null;
    }

    /** Takes in the pay server's notice: a paid month-card order moves the card's end on. */
    private void settle(JsonObject order) {
        if (order.get("status").getAsByte() != UNPAID || !PayApi.isPaid(s, order.get("orderNo").getAsString())) {
            return;
        }
        long now = System.currentTimeMillis();
        order.addProperty("paidTime", now);
        order.addProperty("paidType", "alipay");
        order.addProperty("status", RECHARGED);
        if (order.get("rechargeType").getAsByte() == MONTHLY) {
            for (JsonObject c : cards) {
                if (c.get("cardNumber").getAsString().equals(order.get("cardNumber").getAsString())) {
                    long start = Math.max(c.get("endTime").getAsLong(), now);
                    Calendar end = Calendar.getInstance();
                    end.setTimeInMillis(start);
                    end.add(Calendar.MONTH, order.get("monthCount").getAsInt());
                    order.addProperty("startPeriod", start);
                    order.addProperty("endPeriod", end.getTimeInMillis());
                    c.addProperty("endTime", end.getTimeInMillis());
                    c.addProperty("cardStatus", 1);
                }
            }
        } else {
            order.addProperty("startPeriod", epoch);
            order.addProperty("endPeriod", now);
        }
    }

    private synchronized JsonObject orderResult(Map<String, String> p, StandInServer.User u) {
        JsonObject order = findOrder(u, num(p, "orderId"));
        if (order == null) {
            throw new ApiError("parking", 10016, "Order not found");
        }
        settle(order);
        JsonObject out = order.deepCopy();
        if (order.get("status").getAsByte() == UNPAID) {
            out.addProperty("status", FAILED);
            out.addProperty("errorDescription", "订单未支付");
        }
        return out;
    }

    private synchronized JsonObject listOrders(Map<String, String> p, StandInServer.User u) {
        long lotId = num(p, "parkingLotId");
        long anchor = p.get("pageAnchor") == null ? Long.MAX_VALUE : num(p, "pageAnchor");
        int pageSize = seed.get("pageSize").getAsInt();
        JsonArray page = new JsonArray();
        JsonElement next = JsonNull.INSTANCE;
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (o.get("uid").getAsLong() != u.uid || o.get("parkingLotId").getAsLong() != lotId || o.get("id").getAsLong() >= anchor) {
                continue;
            }
            if (page.size() == pageSize) {
                next = page.get(pageSize - 1).getAsJsonObject().get("id");
                break;
            }
            settle(o);
            page.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("orders", page);
        out.add("nextPageAnchor", next);
        return out;
    }

    /** Locks an unlocked parked car, or unlocks a locked one; lockStatus is the state the user saw (1 locked). */
    private synchronized Object lock(Map<String, String> p, StandInServer.User u) {
        JsonObject car = parked(p);
        if (car == null) {
            throw new ApiError("parking", 10018, "The car is not in the parking lot");
        }
        String key = car.get("parkingLotId").getAsLong() + ":" + car.get("plateNumber").getAsString();
        boolean isLocked = locked.contains(key);
        if ((num(p, "lockStatus") == 1) != isLocked) {
            throw new ApiError("parking", 10019, "The lock state has changed, please refresh");
        }
        if (isLocked) {
            locked.remove(key);
        } else {
            locked.add(key);
        }
        return null;
    }

    // ---- month-card applications

    private synchronized JsonObject requestCard(Map<String, String> p, StandInServer.User u) {
        JsonObject lot = lot(p);
        String plate = StandInServer.need(p, "plateNumber");
        String owner = StandInServer.need(p, "plateOwnerName");
        int ranking = 0;
        for (JsonObject r : requests) {
            if (r.get("parkingLotId").getAsLong() == lot.get("id").getAsLong()) {
                ranking++;
                if (r.get("plateNumber").getAsString().equals(plate)) {
                    throw new ApiError("parking", 10017, "This plate has applied already");
                }
            }
        }
        JsonObject r = new JsonObject();
        long id = nextRequestId++;
        r.addProperty("id", id);
        r.addProperty("uid", u.uid);
        r.addProperty("parkingLotId", lot.get("id").getAsLong());
        r.addProperty("plateNumber", plate);
        r.addProperty("plateOwnerName", owner);
        r.addProperty("cardTypeId", p.get("cardTypeId"));
        r.addProperty("carBrand", p.get("carBrand"));
        r.addProperty("carSeriesName", p.get("carSeriesName"));
        r.addProperty("carColor", p.get("carColor"));
        r.addProperty("status", 1);
        r.addProperty("ranking", ranking);
        r.addProperty("flowCaseId", 500000 + id);
        r.addProperty("createTime", System.currentTimeMillis());
        r.add("attachments", p.get("attachments") == null ? new JsonArray() : JsonParser.parseString(p.get("attachments")));
        requests.add(r);
        return r;
    }

    private synchronized JsonObject listRequests(Map<String, String> p, StandInServer.User u) {
        long lotId = num(p, "parkingLotId");
        String plate = p.get("plateNumber");
        long anchor = p.get("pageAnchor") == null ? Long.MAX_VALUE : num(p, "pageAnchor");
        int pageSize = seed.get("pageSize").getAsInt();
        JsonArray page = new JsonArray();
        JsonElement next = JsonNull.INSTANCE;
        for (int i = requests.size() - 1; i >= 0; i--) {
            JsonObject r = requests.get(i);
            if (r.get("uid").getAsLong() != u.uid || r.get("parkingLotId").getAsLong() != lotId || r.get("id").getAsLong() >= anchor
                    || (plate != null && !plate.isEmpty() && !plate.equals(r.get("plateNumber").getAsString()))) {
                continue;
            }
            if (page.size() == pageSize) {
                next = page.get(pageSize - 1).getAsJsonObject().get("id");
                break;
            }
            page.add(r);
        }
        JsonObject out = new JsonObject();
        out.add("requests", page);
        out.add("nextPageAnchor", next);
        return out;
    }

    private JsonObject carSeries(Map<String, String> p) {
        long parentId = p.get("parentId") == null ? 0 : num(p, "parentId");
        JsonArray series = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("carSeries")) {
            if (e.getAsJsonObject().get("parentId").getAsLong() == parentId) {
                series.add(e);
            }
        }
        JsonObject out = new JsonObject();
        out.add("carSeries", series);
        return out;
    }

    // ---- organisation

    private JsonObject contacts(Map<String, String> p, StandInServer.User u) {
        long orgId = num(p, "organizationId");
        JsonArray members = new JsonArray();
        JsonArray ids = u.record.getAsJsonArray("organizationIds");
        if (ids != null && ids.contains(new com.google.gson.JsonPrimitive(orgId))) {
            JsonObject m = new JsonObject();
            m.addProperty("id", u.uid);
            m.addProperty("contactName", u.record.get("nickName").getAsString());
            m.addProperty("contactToken", u.record.getAsJsonArray("phones").get(0).getAsString());
            members.add(m);
        }
        JsonObject out = new JsonObject();
        out.add("members", members);
        return out;
    }

    private JsonArray orgAddresses(Map<String, String> p) {
        long orgId = num(p, "organizationId");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("orgAddresses")) {
            if (e.getAsJsonObject().get("organizationId").getAsLong() == orgId) {
                out.add(e);
            }
        }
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
