// Stand-in for the pay server (the "securityPayServer" of the system info, under /pay): pay styles, pay records and the billing services' notice.
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JSON in ({"body": {...}}), JSON out ({"errorCode", "content", "data"} or {"errorCode", "response"}):
 * <ul>
 * <li>POST /pay/listPayStyle {realm, orderType} -> response: the pay styles
 * {onlinePayStyleNo, payStyleName, status (1 usable), description};</li>
 * <li>POST /pay/savePayRecord {onlinePayStyleNo, orderAmount, orderNo, ...} -> records the attempt;
 * data: for Alipay the order string "out_trade_no=..&total_fee=..&notify_url=.." (the billing
 * service calls notify_url once paid), for WeChat the prepay fields; errorCode 10001 for an order
 * already paid, 400 for a bad amount;</li>
 * <li>POST /pay/notify (form: out_trade_no, trade_status=TRADE_SUCCESS) -> "success" (HTTP 400 "fail"
 * for an order without a pay record): the billing service says the order is paid.</li>
 * </ul>
 * Nothing is paid unless the billing service says so; other areas ask {@link #isPaid}.
 */
final class PayApi {

    private static final Map<StandInServer, PayApi> APIS = new ConcurrentHashMap<>();

    private final StandInServer s;
    private final JsonArray payStyles;
    private final Map<String, BigDecimal> records = new ConcurrentHashMap<>();
    private final Set<String> paid = ConcurrentHashMap.newKeySet();
    private JsonObject seenSeed;

    private PayApi(StandInServer s) {
        this.s = s;
        try (InputStream in = PayApi.class.getResourceAsStream("/standin/parking.json")) {
            payStyles = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("payStyles");
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/parking.json missing", e);
        }
    }

    static void register(StandInServer s) {
        PayApi api = new PayApi(s);
        APIS.put(s, api);
        s.context("/pay/", api::serve);
    }

    /** Whether the billing service has said the order (by its number) is paid. */
    static boolean isPaid(StandInServer s, String orderNo) {
        PayApi api = APIS.get(s);
        if (api == null) {
            return false;
        }
        api.followReset();
        return api.paid.contains(orderNo);
    }

    private synchronized void followReset() {
        if (seenSeed != s.seed()) {
            seenSeed = s.seed();
            records.clear();
            paid.clear();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        followReset();
        String path = ex.getRequestURI().getPath();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.equals("/pay/notify")) {
                boolean ok = notifyPaid(form(text));
                byte[] answer = (ok ? "success" : "fail").getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(ok ? 200 : 400, answer.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(answer);
                }
                return;
            }
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            body = body.has("body") ? body.getAsJsonObject("body") : body;
            JsonObject out = new JsonObject();
            if (path.equals("/pay/listPayStyle")) {
                out.addProperty("errorCode", 200);
                out.add("response", payStyles);
            } else if (path.equals("/pay/savePayRecord")) {
                out = record(ex, body);
            } else {
                out.addProperty("errorCode", 404);
                out.addProperty("content", "Unknown path: " + path);
            }
            send(ex, "application/json; charset=utf-8", out.toString());
        } catch (RuntimeException e) {
            JsonObject out = new JsonObject();
            out.addProperty("errorCode", 400);
            out.addProperty("content", e.getMessage());
            out.add("data", new JsonObject());
            send(ex, "application/json; charset=utf-8", out.toString());
        } finally {
            ex.close();
        }
    }

    private JsonObject record(HttpExchange ex, JsonObject body) {
        String orderNo = body.get("orderNo").getAsString();
        BigDecimal amount = new BigDecimal(body.get("orderAmount").getAsString());
        String style = body.get("onlinePayStyleNo").getAsString();
        JsonObject out = new JsonObject();
        if (amount.signum() <= 0) {
            throw new IllegalArgumentException("The amount must be positive");
        }
        if (paid.contains(orderNo)) {
            out.addProperty("errorCode", 10001);
            out.addProperty("content", "The order has been paid");
            return out;
        }
        records.put(orderNo, amount);
        out.addProperty("errorCode", 200);
        out.addProperty("content", "");
        String notifyUrl = "http://127.0.0.1:" + s.getPort() + "/pay/notify";
        if ("alipay".equals(style)) {
            out.addProperty("data", "out_trade_no=" + enc(orderNo) + "&total_fee=" + amount.toPlainString()
                    + "&subject=" + enc(body.has("subject") && !body.get("subject").isJsonNull() ? body.get("subject").getAsString() : "")
                    + "&notify_url=" + enc(notifyUrl));
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("prepayid", "wx" + orderNo);
            data.addProperty("partnerid", "standin");
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("appid", "standin");
            data.addProperty("noncestr", Long.toHexString(orderNo.hashCode()));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // This sign is only a hash of the order number and amount. WeChat Pay signs its fields
            // with the merchant's API key.
            data.addProperty("sign", Integer.toHexString((orderNo + amount).hashCode()));
            out.add("data", data);
        }
        return out;
    }

    /** The billing service's notice: only an order with a pay record can become paid. */
    private boolean notifyPaid(Map<String, String> form) {
        String orderNo = form.get("out_trade_no");
        // Alipay notices also carry sign and sign_type. This stub reads neither and trusts any
        // form with a known order number and TRADE_SUCCESS.
        if (orderNo == null || !records.containsKey(orderNo) || !"TRADE_SUCCESS".equals(form.get("trade_status"))) {
            return false;
        }
        paid.add(orderNo);
        return true;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new ConcurrentHashMap<>();
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
