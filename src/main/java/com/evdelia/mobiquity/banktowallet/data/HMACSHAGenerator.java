package com.evdelia.mobiquity.banktowallet.data;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHAGenerator {
    // name of the hash function
    private static final String HMAC_SHA512 = "HmacSHA512";

    // Lower-case hex, two digits per byte
    private static String toHexString(byte[] bytes) {
        // Each byte becomes exactly two lower-case hex digits, and a negative byte prints
        // unsigned: -1 gives "ff" and 10 gives "0a".
        Formatter formatter = new Formatter();

        for (byte b : bytes) {
            formatter.format("%02x", b);
        }

        return formatter.toString();
    }

    /**
     * Compute the hash using HMAC-SHA512
     *
     * @param str  the string to hash
     * @param keyString  the secret key used for the MAC
     * @return   String HMAC-SHA512 hex encoded hashed string
     */
    public static String calculateHMAC(String str, String keyString) throws SignatureException, NoSuchAlgorithmException, InvalidKeyException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyString.getBytes(), HMAC_SHA512);
        Mac mac = Mac.getInstance(HMAC_SHA512);
        mac.init(secretKeySpec);
        // SHA-512 yields 64 bytes, so the result is always 128 hex characters.
        return toHexString(mac.doFinal(str.getBytes()));
    }
}
