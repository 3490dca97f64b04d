package com.taltevo.android.plugin.accesscontrol.utils;

import java.nio.ByteBuffer;

/**
 * Builds the lock commands: [command, version 0, body]. After the session key is agreed (command
 * 7) the app's own bodies are AES-encrypted with it; server messages (3-6) go as the server sealed
 * them for the lock.
 */
public class CmdUtil {

    /**
     * Command 1 with version 0 and no body.
     */
    public static byte[] activeCmd() {
        return new byte[]{1, 0};
    }

    /** Asks for a session key, sending the 32-byte RSA modulus the lock encrypts it with. */
    public static byte[] newUserConnCmd(byte[] userPubKey) {
        return frame(7, userPubKey);
    }

    public static byte[] queryMsgCmd(byte[] data, byte[] aesKey) {
        return frame(3, data);
    }

    public static byte[] updateDevName(byte[] data, byte[] aesKey) {
        return frame(4, data);
    }

    public static byte[] updateTime(byte[] data, byte[] aesKey) {
        return frame(5, data);
    }

    public static byte[] addUndoListCmd(byte[] data, byte[] aesKey) {
        return frame(6, data);
    }

    /** Opens the door with the user's key (the decoded secret of the door key). */
    public static byte[] openDoorCmd(byte[] key, byte[] aesKey) {
        return sealed(8, key, aesKey);
    }

    public static byte[] wifiCmd(byte[] data, byte[] aesKey) {
        return sealed(11, data, aesKey);
    }

    public static byte[] upgradeCmd(byte[] data, byte[] aesKey) {
        return sealed(13, data, aesKey);
    }

    /** Asks the lock for its clock; the body carries the phone's clock in seconds. */
    public static byte[] currTimeCmd(byte[] aesKey) {
        // The phone clock is sent in seconds, cast to int and written as 4 bytes big-endian.
        return sealed(14, ByteBuffer.allocate(4).putInt((int) (System.currentTimeMillis() / 1000)).array(), aesKey);
    }

    /** Checksum of a multi-packet command: the unsigned byte sum, 16 bits. */
    public static short getCheckSum(byte[] data) {
        // Bits above 16 are dropped: a sum of 70000 gives 70000 - 65536 = 4464.
        return (short) DataUtil.getSum(data);
    }

    private static byte[] sealed(int cmd, byte[] data, byte[] aesKey) {
        try {
            // A null body is sent as empty, which still encrypts to one 16-byte padding block. Any
            // encryption failure, such as a key under 16 bytes, makes the command null, so callers
            // must check for it.
            return frame(cmd, AESUtil.encrypt(data == null ? new byte[0] : data, aesKey));
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] frame(int cmd, byte[] body) {
        // Byte 1 is left at 0, which is the version byte of every command.
        byte[] out = new byte[body.length + 2];
        out[0] = (byte) cmd;
        System.arraycopy(body, 0, out, 2, body.length);
        return out;
    }
}
