/*
 * Produces Base64 signatures of a message in two ways: HMAC-SHA256 keyed by a secret string, and
 * SHA256withRSA using a Base64 PKCS#8 private key. The two static methods share no state and can
 * be called in any order.
 */
package com.evdelia.banktowalletcore.util;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HashGenerate {

    /**
     * Key and message become bytes in the platform default charset. Any exception, including one
     * from a null argument, yields an empty string instead of being thrown.
     */
    public static String hashKeyGenerate(String key, String msg) {
        String signature;
        try {
            byte[] secrate = key.getBytes();
            SecretKeySpec signingKey = new SecretKeySpec(secrate, "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(signingKey);
            mac.update(msg.getBytes());

            final byte[] hmacData = mac.doFinal();
            signature = Base64.getEncoder().encodeToString(hmacData);
        } catch (Exception e) {
            signature = "";
        }
        return signature;
    }

    public static String signSHA256RSA(String input, String strPk) {
        // The key must be plain Base64 with no PEM header lines or line breaks. A decode failure,
        // or a null strPk, throws from here because this line sits outside the try.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.getDecoder().decode(strPk.getBytes()));
        byte[] digitalSignature = new byte[0];
        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(kf.generatePrivate(keySpec));
            // String.valueOf turns a null input into the text "null", and that text is what gets
            // signed.
            signature.update(String.valueOf(input).getBytes());
            digitalSignature = signature.sign();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (SignatureException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        // After a caught exception the array is still empty, so the result is an empty string.
        return new String(Base64.getEncoder().encode(digitalSignature));
    }

}
