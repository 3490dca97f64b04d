/* Stand-in for the app's Bluetooth door lock (a device): it advertises the lock service and answers the
 * lock protocol the app's CmdHelper speaks, packet by packet, as the lock's firmware would. Tests attach
 * it to Robolectric's Bluetooth shadows (scan results, GATT writes and indications). */
package com.taltevo.standin.lock;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Commands (after the session key of command 7 every body is AES-ECB with that key):
 * 1 activate (answer: the lock's 1024-bit RSA modulus + error 0, or error 260 once activated),
 * 2 activation data (the door key and door id under the lock's RSA key; answer: the door key's AES
 * of the hardware id), 7 session (the app's 256-bit RSA modulus; answer: the session key under it),
 * 8 open (the user's key: the door key's AES of [authId, userId, end]; answer: error 0, 0x0400 bad
 * key, 0x0105 expired), 3-6 server messages (the door key's AES, as the server sealed it, not under
 * the session key; 5 sets the clock; answer: the door key's AES of the command), 11 Wi-Fi ("ssid\npassword" under the door key; answer: the ssid),
 * 13 upgrade ([version (4 bytes), size (int)] under the door key; answer: the door key's AES of [13, that
 * command]; the next size bytes written, in packets of any length, are the new firmware),
 * 14 clock (answer: its time in seconds).
 */
public class StandInLock {
    public static final String SERVICE_UUID = "8D96A006-0001-64C2-0001-9ACC4838521C";
    public static final String WRITE_UUID = "8D96B001-0001-64C2-0001-9ACC4838521C";
    public static final String INDICATE_UUID = "8D96B002-0001-64C2-0001-9ACC4838521C";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String address;
    private String name;
    private byte[] doorKey;
    private long doorId;
    private final KeyPair rsa;
    private byte[] sessionKey;
    private long clockOffset;
    private String wifiSsid;
    private String wifiPassword;
    private byte[] version = {1, 2, 0, 0};
    private byte[] upgradeVersion;
    private ByteArrayOutputStream incomingFirmware;
    private int firmwareSize;
    private byte[] firmware;
    private final List<Integer> commands = new ArrayList<>();
    private final List<Long> opens = new ArrayList<>();
    private byte[] incoming;
    private int incomingPos;

    /** @param doorKey the door's key when the lock is activated, null for a new lock ("aclink" name) */
    public StandInLock(String address, String name, byte[] doorKey, long doorId) {
        this.address = address;
        this.name = name;
        this.doorKey = doorKey;
        this.doorId = doorId;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            rsa = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public long getDoorId() {
        return doorId;
    }

    /** Commands received so far, in order. */
    public List<Integer> commands() {
        return new ArrayList<>(commands);
    }

    /** Authorisation ids of the keys that opened the door. */
    public List<Long> opens() {
        return new ArrayList<>(opens);
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    /** The firmware written by the last upgrade, or null. */
    public byte[] firmware() {
        return firmware;
    }

    /** Seconds of the lock's clock. */
    public long clock() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    public void setClock(long seconds) {
        clockOffset = seconds - System.currentTimeMillis() / 1000;
    }

    /** The advertisement: the lock service UUID (little-endian), firmware version (1.2.0.0 until an upgrade), the name. */
    public byte[] advert() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] uuid = new BigInteger(SERVICE_UUID.replace("-", ""), 16).toByteArray();
        uuid = Arrays.copyOfRange(uuid, uuid.length - 16, uuid.length);
        out.write(17);
        out.write(0x07);
        for (int i = 15; i >= 0; i--) out.write(uuid[i]);
        out.write(5);
        out.write(0xFF);
        out.write(version, 0, 4);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        return out.toByteArray();
    }

    /** Takes one written packet; returns the indication packets of the answer once a command is complete. */
    public synchronized List<byte[]> receive(byte[] packet) {
        if (incomingFirmware != null) {
            incomingFirmware.write(packet, 0, packet.length);
            if (incomingFirmware.size() >= firmwareSize) {
                firmware = incomingFirmware.toByteArray();
                version = upgradeVersion;
                incomingFirmware = null;
            }
            return new ArrayList<byte[]>();
        }
        int seg = packet[0] & 0xff;
        byte[] whole = null;
        if (seg == 0xff) {
            whole = Arrays.copyOfRange(packet, 1, packet.length);
        } else if (seg == 0) {
            incoming = new byte[packet[1] & 0xff];
            incomingPos = Math.min(16, incoming.length);
            System.arraycopy(packet, 2, incoming, 0, incomingPos);
        } else if (incoming != null) {
            int n = Math.min(packet.length - 1, incoming.length - incomingPos);
            System.arraycopy(packet, 1, incoming, incomingPos, n);
            incomingPos += n;
            if (incomingPos == incoming.length) {
                whole = incoming;
                incoming = null;
            }
        }
        return whole == null ? new ArrayList<byte[]>() : frame(handle(whole));
    }

    private byte[] handle(byte[] msg) {
        int cmd = msg[0] & 0xff;
        commands.add(cmd);
        byte[] body = Arrays.copyOfRange(msg, 2, msg.length);
        try {
            switch (cmd) {
                case 1:
                    if (doorKey != null) return reply(1, new byte[]{1, 4});
                    byte[] modulus = ((RSAPublicKey) rsa.getPublic()).getModulus().toByteArray();
                    return reply(1, concat(Arrays.copyOfRange(modulus, modulus.length - 128, modulus.length), new byte[2]));
                case 2: {
                    Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
                    ByteBuffer data = ByteBuffer.wrap(c.doFinal(body));
                    byte[] key = new byte[16];
                    data.get(key);
                    doorKey = key;
                    doorId = data.getLong();
                    name = "door-" + doorId;
                    return reply(2, aes(doorKey, true, address.getBytes(StandardCharsets.US_ASCII)));
                }
                case 7: {
                    sessionKey = new byte[16];
                    RANDOM.nextBytes(sessionKey);
                    return reply(7, rsaEncrypt(new BigInteger(1, body), sessionKey));
                }
                case 8: {
                    int err = 0;
                    byte[] key = aes(doorKey, false, aes(sessionKey, false, body));
                    if (key == null || key.length != 24) {
                        err = 0x0400;
                    } else {
                        ByteBuffer k = ByteBuffer.wrap(key);
                        long authId = k.getLong(), userId = k.getLong(), end = k.getLong();
                        if (end != 0 && end < clock()) err = 0x0105;
                        else opens.add(authId);
                    }
                    return reply(8, aes(sessionKey, true, new byte[]{(byte) (err >> 8), (byte) err}));
                }
                case 3: case 4: case 5: case 6: {
                    byte[] payload = aes(doorKey, false, body);
                    if (payload == null) return reply(cmd, aes(sessionKey, true, new byte[]{4, 0}));
                    if (cmd == 5) setClock(ByteBuffer.wrap(payload).getInt() & 0xffffffffL);
                    if (cmd == 4) name = new String(payload, StandardCharsets.UTF_8);
                    return reply(cmd, aes(sessionKey, true, aes(doorKey, true, new byte[]{(byte) cmd})));
                }
                case 11: {
                    String text = new String(aes(doorKey, false, aes(sessionKey, false, body)), StandardCharsets.UTF_8);
                    wifiSsid = text.substring(0, text.indexOf('\n'));
                    wifiPassword = text.substring(text.indexOf('\n') + 1);
                    return reply(11, aes(sessionKey, true, wifiSsid.getBytes(StandardCharsets.UTF_8)));
                }
                case 13: {
                    byte[] command = aes(doorKey, false, aes(sessionKey, false, body));
                    if (command == null || command.length != 8) return reply(13, aes(sessionKey, true, new byte[]{4, 0}));
                    upgradeVersion = Arrays.copyOf(command, 4);
                    firmwareSize = ByteBuffer.wrap(command, 4, 4).getInt();
                    incomingFirmware = new ByteArrayOutputStream();
                    return reply(13, aes(sessionKey, true, aes(doorKey, true, concat(new byte[]{13}, command))));
                }
                case 14:
                    return reply(14, aes(sessionKey, true, ByteBuffer.allocate(4).putInt((int) clock()).array()));
                default:
                    return reply(cmd, new byte[]{1, 1});
            }
        } catch (Exception e) {
            return reply(cmd, new byte[]{1, 3});
        }
    }

    /** PKCS#1 v1.5 (type 2) RSA encryption with the modulus and e = 65537. */
    private static byte[] rsaEncrypt(BigInteger n, byte[] data) {
        int len = (n.bitLength() + 7) / 8;
        byte[] block = new byte[len];
        block[1] = 2;
        for (int i = 2; i < len - data.length - 1; i++) {
            do block[i] = (byte) RANDOM.nextInt(256); while (block[i] == 0);
        }
        System.arraycopy(data, 0, block, len - data.length, data.length);
        byte[] c = new BigInteger(1, block).modPow(BigInteger.valueOf(65537), n).toByteArray();
        byte[] out = new byte[len];
        int copy = Math.min(c.length, len);
        System.arraycopy(c, c.length - copy, out, len - copy, copy);
        return out;
    }

    private static byte[] aes(byte[] key, boolean encrypt, byte[] data) {
        if (key == null || data == null) return null;
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return c.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] reply(int cmd, byte[] content) {
        return concat(new byte[]{(byte) cmd, 0}, content);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** Packets as the app frames them: [0xFF, data] up to 18 bytes, else [0, length, 16 bytes, checksum] then [n, 19 bytes]... */
    private static List<byte[]> frame(byte[] data) {
        List<byte[]> packets = new ArrayList<>();
        if (data.length <= 18) {
            packets.add(concat(new byte[]{(byte) 0xff}, data));
            return packets;
        }
        int sum = 0;
        for (byte b : data) sum += b & 0xff;
        byte[] first = new byte[20];
        first[1] = (byte) data.length;
        System.arraycopy(data, 0, first, 2, 16);
        first[18] = (byte) (sum >> 8);
        first[19] = (byte) sum;
        packets.add(first);
        for (int off = 16, seg = 1; off < data.length; off += 19, seg++) {
            packets.add(concat(new byte[]{(byte) seg}, Arrays.copyOfRange(data, off, Math.min(data.length, off + 19))));
        }
        return packets;
    }
}
