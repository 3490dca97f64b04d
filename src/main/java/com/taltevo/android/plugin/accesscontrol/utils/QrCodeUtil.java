package com.taltevo.android.plugin.accesscontrol.utils;

import android.util.Base64;

import com.taltevo.android.plugin.accesscontrol.common.AccessConstants;
import com.taltevo.android.plugin.accesscontrol.model.QrKey;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Builds the text a door's QR reader expects from a QR key.
 */
public class QrCodeUtil {
    private static long sLinglingStart;

    /** Starts a lingling session: the codes count their age from here. */
    public static void init() {
        // Until this runs the start is 0, so the age would count from the epoch.
        sLinglingStart = System.currentTimeMillis();
    }

    /** A zuolin reader reads the key exactly as the server issued it. */
    public static String createZlQrCode(String qrCodeKey) {
        return qrCodeKey;
    }

    /**
     * A flap door only takes a code of the current time slot: the key, then the slot number
     * (server time / interval) encrypted with the time key, both Base64.
     */
    public static String createZlQrCodeForFlapDoor(String qrCodeKey, long serverTime, long intervalMs) {
        if (qrCodeKey == null || intervalMs <= 0) return null;
        try {
            // Example: a server time of 1,000,000 ms with an interval of 30,000 ms gives slot 33.
            // The 8 slot bytes encrypt to 16 bytes, which is 24 Base64 characters.
            byte[] slot = ByteBuffer.allocate(8).putLong(serverTime / intervalMs).array();
            byte[] code = AESUtil.encrypt(slot, AccessConstants.QR_TIME_KEY.getBytes(StandardCharsets.US_ASCII));
            return qrCodeKey + "." + Base64.encodeToString(code, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** Lingling: id, storey to call, auth level, session age in seconds, then the keys. */
    public static String createLinglingQrCode(QrKey qrKey) {
        if (qrKey == null || qrKey.getLinglingId() == null) return null;
        StringBuilder sb = new StringBuilder();
        // A missing auth level is written as 0. The age counts whole seconds since init.
        sb.append(qrKey.getLinglingId()).append(':').append(qrKey.getAuthStorey()).append(':')
                .append(qrKey.getAuthLevel() == null ? 0 : qrKey.getAuthLevel()).append(':')
                .append((System.currentTimeMillis() - sLinglingStart) / 1000);
        List<String> keys = qrKey.getKeys();
        // With no keys the text ends after the age.
        if (keys != null)
            for (String k : keys) sb.append(':').append(k);
        return sb.toString();
    }
}
