package com.taltevo.android.plugin.accesscontrol.utils;

import com.taltevo.android.plugin.accesscontrol.model.LockDevice;

import java.util.LinkedList;
import java.util.List;

/**
 * Byte helpers of the lock protocol; numbers go big-endian on the wire.
 */
public class DataUtil {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String byteArrayToString(byte[] data) {
        if (data == null) return null;
        StringBuilder sb = new StringBuilder(data.length * 2);
        // The mask is needed because shifting a negative byte sign-extends. Upper case, two
        // characters per byte: {0x0A, (byte) 0xFF} gives "0AFF".
        for (byte b : data) sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        return sb.toString();
    }

    /** Hex of the bytes in reverse order: a little-endian UUID of an advert reads as written. */
    public static String reverseByteArrayToString(byte[] data) {
        if (data == null) return null;
        byte[] reversed = new byte[data.length];
        for (int i = 0; i < data.length; i++) reversed[i] = data[data.length - 1 - i];
        return byteArrayToString(reversed);
    }

    /**
     * The lock's firmware version: the first 4 bytes of the manufacturer data (AD type 0xFF) of
     * the advert; 0.0.0.0 when the advert carries none.
     */
    public static byte[] parseVersion(byte[] scanRecord) {
        byte[] version = new byte[4];
        int i = 0;
        // Each AD structure is [length][type][data], and the length counts the type and the data.
        // A zero length ends the walk.
        while (scanRecord != null && i + 1 < scanRecord.length && scanRecord[i] != 0) {
            int len = scanRecord[i] & 0xff;
            // The length must be at least 5, the type plus 4 version bytes. The bounds check keeps
            // a truncated record from overrunning the array.
            if ((scanRecord[i + 1] & 0xff) == 0xff && len >= 5 && i + 6 <= scanRecord.length) {
                System.arraycopy(scanRecord, i + 2, version, 0, 4);
                break;
            }
            i += len + 1;
        }
        return version;
    }

    public static short byteToShort(byte[] data) {
        // Reads only the first two bytes, big-endian: {0x01, 0x02} gives 258. Fewer than two bytes
        // throws.
        return (short) (((data[0] & 0xff) << 8) | (data[1] & 0xff));
    }

    public static byte[] shortToByteArray(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static int byteArrayToInt(byte[] data) {
        int value = 0;
        // Reads at most 4 bytes, big-endian; a shorter array gives a smaller number: {0x01, 0x02}
        // gives 258.
        for (int i = 0; i < 4 && i < data.length; i++) value = (value << 8) | (data[i] & 0xff);
        return value;
    }

    /** Sum of the bytes taken unsigned; 0 only when every byte is 0. */
    public static int getSum(byte[] data) {
        int sum = 0;
        for (byte b : data) sum += b & 0xff;
        return sum;
    }

    /** Queues the found locks that are not queued yet, for the server-message round. */
    public static void mergeList(LinkedList<LockDevice> queue, List<LockDevice> found) {
        for (LockDevice device : found) {
            // Matching goes by LockDevice.equals. Queued order is kept and new locks go to the
            // end.
            if (!queue.contains(device)) queue.add(device);
        }
    }
}
