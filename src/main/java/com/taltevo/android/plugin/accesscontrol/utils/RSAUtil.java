/*
 * Generates a raw RSA key pair with exponent 65537 and hands it out through two private key
 * classes. encodeBase64 turns their getEncoded output into text, and decryptBCByPrivateKey1 parses
 * the private encoding back into n and d, then strips PKCS#1 v1.5 type-2 padding by hand. toFixed
 * and der are the shared byte helpers: the first right-aligns a big-endian number in a fixed
 * width, the second wraps bytes in a DER tag and length.
 */
package com.taltevo.android.plugin.accesscontrol.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

/**
 * The small RSA the lock speaks (a 256-bit key is below what the platform's RSA provider allows):
 * key generation, the X.509 encoding of the public key (modulus at bytes 25..57) and PKCS#1 v1.5
 * decryption.
 */
public class RSAUtil {
    private static final BigInteger E = BigInteger.valueOf(65537);

    /**
     * Draws two primes of bits/2 bits each and retries until their product has exactly bits bits
     * and phi is coprime to 65537, so that e has an inverse mod phi. With bits = 256, two 128-bit
     * primes can give a 255-bit product, which is rejected.
     */
    public static KeyPair generateKey(int bits) {
        SecureRandom random = new SecureRandom();
        while (true) {
            BigInteger p = BigInteger.probablePrime(bits / 2, random), q = BigInteger.probablePrime(bits / 2, random);
            BigInteger n = p.multiply(q);
            BigInteger phi = p.subtract(BigInteger.ONE).multiply(q.subtract(BigInteger.ONE));
            if (n.bitLength() != bits || !phi.gcd(E).equals(BigInteger.ONE)) continue;
            return new KeyPair(new PublicKey(n), new PrivateKey(n, E.modInverse(phi)));
        }
    }

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** Decrypts the Base64 text with the Base64 private key made by generateKey. */
    public static byte[] decryptBCByPrivateKey1(String encrypted, String privateKey) throws Exception {
        byte[] key = Base64.decode(privateKey, Base64.NO_WRAP);
        // Reads the layout written by PrivateKey.getEncoded: byte 1 is the byte length of n, n
        // follows, and d fills the rest. Byte 0 is not checked.
        int nLen = key[1] & 0xff;
        BigInteger n = new BigInteger(1, java.util.Arrays.copyOfRange(key, 2, 2 + nLen));
        BigInteger d = new BigInteger(1, java.util.Arrays.copyOfRange(key, 2 + nLen, key.length));
        // Textbook RSA, m = c^d mod n, then widened to the modulus length so the padding bytes sit
        // at fixed offsets, for example 32 bytes for a 256-bit key.
        BigInteger m = new BigInteger(1, Base64.decode(encrypted, Base64.NO_WRAP)).modPow(d, n);
        byte[] block = toFixed(m, (n.bitLength() + 7) / 8);
        // A type-2 block starts with 0x00 0x02, then nonzero padding, a 0x00 separator and the
        // message. With the separator at index 20 of 32, the last 11 bytes are returned.
        if (block[0] != 0 || block[1] != 2) throw new IllegalArgumentException("bad padding");
        int i = 2;
        while (i < block.length && block[i] != 0) i++;
        if (i >= block.length) throw new IllegalArgumentException("bad padding");
        return java.util.Arrays.copyOfRange(block, i + 1, block.length);
    }

    /**
     * toByteArray is signed: a 256-bit number with its top bit set comes back as 33 bytes with a
     * leading 0, and a small one as fewer than 32. The last min(raw, length) bytes are copied
     * right-aligned, so 33 becomes 32 with the sign byte dropped, and 30 gets two leading zeros.
     */
    static byte[] toFixed(BigInteger value, int length) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[length];
        int copy = Math.min(raw.length, length);
        System.arraycopy(raw, raw.length - copy, out, length - copy, copy);
        return out;
    }

    /**
     * Concatenates the parts as the body and prefixes the tag and length. The length uses short
     * form below 128, otherwise 0x81 plus one length byte, which covers bodies of up to 255 bytes.
     */
    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] p : parts) body.write(p, 0, p.length);
        byte[] b = body.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (b.length < 128) out.write(b.length);
        else { out.write(0x81); out.write(b.length); }
        out.write(b, 0, b.length);
        return out.toByteArray();
    }

    private static class PublicKey implements RSAPublicKey {
        private final BigInteger n;

        PublicKey(BigInteger n) {
            this.n = n;
        }

        public BigInteger getModulus() { return n; }

        public BigInteger getPublicExponent() { return E; }

        public String getAlgorithm() { return "RSA"; }

        public String getFormat() { return "X.509"; }

        /** SubjectPublicKeyInfo { rsaEncryption, BIT STRING { RSAPublicKey { n, e } } }. */
        public byte[] getEncoded() {
            // The algorithm identifier is fixed bytes; only the modulus varies between keys.
            byte[] algorithm = der(0x30, new byte[]{6, 9, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 1, 1, 1}, new byte[]{5, 0});
            // n.toByteArray keeps its sign byte, so a modulus with the top bit set is encoded as
            // 33 content bytes and stays positive, as a DER INTEGER requires.
            byte[] rsaKey = der(0x30, der(2, n.toByteArray()), der(2, E.toByteArray()));
            // The extra leading byte stays 0: it is the unused-bits count of the BIT STRING.
            byte[] bits = new byte[rsaKey.length + 1];
            System.arraycopy(rsaKey, 0, bits, 1, rsaKey.length);
            return der(0x30, algorithm, der(3, bits));
        }
    }

    private static class PrivateKey implements RSAPrivateKey {
        private final BigInteger n, d;

        PrivateKey(BigInteger n, BigInteger d) {
            this.n = n;
            this.d = d;
        }

        public BigInteger getModulus() { return n; }

        public BigInteger getPrivateExponent() { return d; }

        public String getAlgorithm() { return "RSA"; }

        public String getFormat() { return "RAW"; }

        /** [0, length of n, n, d], the moduli unsigned big-endian. */
        public byte[] getEncoded() {
            // n and d are both written at the modulus width, so d, which is smaller than n, gets
            // leading zeros; for 256 bits the output is 2 + 64 = 66 bytes. Byte 0 stays 0 and byte
            // 1 holds the width, so a width above 255 would not fit.
            int len = (n.bitLength() + 7) / 8;
            byte[] nb = toFixed(n, len), db = toFixed(d, len);
            byte[] out = new byte[2 + 2 * len];
            out[1] = (byte) len;
            System.arraycopy(nb, 0, out, 2, len);
            System.arraycopy(db, 0, out, 2 + len, len);
            return out;
        }
    }
}
