package com.taltevo.android.plugin.accesscontrol.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 (ECB, PKCS#5 padding) as the lock speaks it: the session key the lock hands out with
 * command 7 encrypts every later command and reply.
 */
public class AESUtil {

    public static byte[] encrypt(byte[] content, byte[] key) throws Exception {
        return run(Cipher.ENCRYPT_MODE, content, key);
    }

    public static byte[] decrypt(byte[] content, byte[] key) throws Exception {
        return run(Cipher.DECRYPT_MODE, content, key);
    }

    /**
     * Only the first 16 bytes of the key are used, and a shorter key makes SecretKeySpec throw.
     * With PKCS#5 padding the output is the next multiple of 16: 5 bytes encrypt to 16, and 16
     * bytes to 32.
     */
    private static byte[] run(int mode, byte[] content, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"));
        return cipher.doFinal(content);
    }
}
