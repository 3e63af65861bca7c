/*
 * Signs a string with a key using HMAC-SHA512 and returns the digest as lowercase hex. Both
 * strings are turned into bytes with the platform default charset, so the same inputs give the
 * same signature only where that charset matches.
 */
package com.evdelia.banktowalletcore.npsbankprocessid;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHAGenerator {
    private static final String HMAC_SHA512 = "HmacSHA512";

    private static String toHexString(byte[] bytes) {
        Formatter formatter = new Formatter();

        for (byte b : bytes) {
            // `%02x` on a byte prints it as unsigned, so -1 becomes "ff" and 10 becomes "0a"; the
            // 64-byte SHA-512 result always gives 128 hex characters.
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }

    public static String calculateHMAC(String data, String key) throws SignatureException, NoSuchAlgorithmException,
            InvalidKeyException {
        SecretKeySpec signingKey;
        String result;
        signingKey = new SecretKeySpec(key.getBytes(), HMAC_SHA512);
        Mac mac = Mac.getInstance(HMAC_SHA512);
        mac.init(signingKey);
        // `doFinal` is used on its own with no `update` calls, so the whole input is signed in one
        // pass after `init` has set the key.
        byte[] rawHmac = mac.doFinal(data.getBytes());
        result = toHexString(rawHmac);
        return result;
    }
}
