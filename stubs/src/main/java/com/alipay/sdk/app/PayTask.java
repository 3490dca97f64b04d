// Stand-in for the Alipay SDK's PayTask (the Alipay app is a billing service that no registry serves).
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Answers every payment "unpaid" (resultStatus 4000). Only a test's own call to
 * {@link #setPaidForTest(boolean)} makes it pay: it then tells the order's notify_url that
 * out_trade_no is paid, as the billing service would, and answers 9000.
 */
public class PayTask {

    private static volatile boolean sPaid;

    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    /**
     * The activity and pay's showLoading go unused here; the Alipay PayTask uses them for its
     * payment and loading screens.
     */
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (!sPaid) {
            return "resultStatus={4000};memo={unpaid};result={}";
        }
        String notifyUrl = param(orderInfo, "notify_url");
        String tradeNo = param(orderInfo, "out_trade_no");
        if (notifyUrl == null || tradeNo == null) {
            return "resultStatus={4000};memo={unpaid};result={}";
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8") + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) {
                return "resultStatus={4000};memo={unpaid};result={}";
            }
        } catch (Exception e) {
            return "resultStatus={6002};memo={" + e + "};result={}";
        }
        return "resultStatus={9000};memo={};result={out_trade_no=" + tradeNo + "}";
    }

    private static String param(String orderInfo, String name) {
        if (orderInfo == null) {
            return null;
        }
        for (String pair : orderInfo.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) {
                try {
                    return URLDecoder.decode(kv[1].replace("\"", ""), "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
