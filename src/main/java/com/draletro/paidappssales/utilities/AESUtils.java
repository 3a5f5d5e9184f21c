package com.draletro.paidappssales.utilities;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The sales' appdomain and appIconUrl are stored as Base64 text of AES-128 in ECB mode with
 * PKCS#5 padding under the key below (16 ASCII bytes). Test data is made with
 * openssl enc -aes-128-ecb -K 446174614b65792d4145532d31323821 -base64 -A
 * where the hex is the key's bytes.
 */
public class AESUtils {

    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final byte[] KEY = "DataKey-AES-128!".getBytes(StandardCharsets.US_ASCII);

    public static String decrypt(String encrypted) throws Exception {
        byte[] encryptedBytes = Base64.decode(encrypted, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
}
