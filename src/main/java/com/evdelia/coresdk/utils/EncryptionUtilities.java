/*
 * Builds encrypted request bodies and decrypts encrypted responses. When CoreSDK enables
 * encryption, doMethReturnsKey creates a new instance, which loads the RSA public key. It then
 * encrypts the body with a fresh AES key in CBC mode, encrypts that key with RSA, and packs the
 * IV, ciphertext and wrapped key as Base64 strings into a JSON byte array. The raw AES key is
 * returned next to the payload so the caller can pass it, with the response IV, to aesDecrypt.
 * Checked cipher exceptions are logged and leave null, empty or missing results.
 */
package com.evdelia.coresdk.utils;

import android.util.Log;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.NetworkConstants;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

public class EncryptionUtilities {
    /**
     * Set by each encrypted doMethReturnsKey call; getInstance returns null until the first such
     * call.
     */
    private static EncryptionUtilities instance;
    /**
     * Loaded when an instance is constructed, so CoreSDK must already hold a public key or the
     * name of a PEM certificate asset.
     */
    private PublicKey publicKey = getPublicKeyFromCert();

    public static EncryptionUtilities getInstance() {
        return instance;
    }

    public static void setInstance(EncryptionUtilities instance) {
        EncryptionUtilities.instance = instance;
    }

    /**
     * With encryption on, "data" holds JSON bytes and "key" holds the raw AES key; with encryption
     * off, "data" holds the request String itself and there is no "key" entry, so the type of
     * "data" differs between the two modes.
     */
    public static Map<String,Object> doMethReturnsKey(String requestBody){
        Map<String,Object> map = new HashMap<>();
        if (CoreSDK.getInstance().isEncryption()) {
            EncryptionUtilities encryptionUtilities = new EncryptionUtilities();
            setInstance(encryptionUtilities);
            HashMap encryptionMap = new HashMap<>();
            // aesEncryption must run first: it fills the IV and data entries and returns the key
            // that encryptWithPublic then wraps into the key entry.
            byte[] aesKey = encryptionUtilities.aesEncryption(requestBody, encryptionMap);
            encryptionUtilities.encryptWithPublic(aesKey, encryptionMap);
            map.put("data", getJsonStringFromMap(encryptionMap));
            map.put("key", aesKey);
        } else {
            map.put("data",requestBody);
        }
        return map;
    }

    private static byte[] getJsonStringFromMap(Map<String,Object> map)
    {
        JSONObject jsonObject = new JSONObject(map);
        // JSONObject escapes the map values, and the text is encoded as UTF-8 bytes.
        return jsonObject.toString().getBytes(Charset.forName("utf-8"));
    }

    /**
     * Both iv and encryptedData are Base64 text, and the key must be the raw AES key returned by
     * doMethReturnsKey; any listed cipher failure is logged and null is returned.
     */
    public static String aesDecrypt(String encryptedData, String iv, byte[] aesKey){
        String decryptedData = null;
        try {
            SecretKeySpec liveSpec = new SecretKeySpec(aesKey,0,aesKey.length,"AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] decoded = new Base64().decode(iv.getBytes(Charset.forName("utf-8")));
            cipher.init(Cipher.DECRYPT_MODE, liveSpec, new IvParameterSpec(decoded));
            byte[] decryptedBytes = cipher.doFinal(new Base64().decode(encryptedData.getBytes(Charset.forName("utf-8"))));
            decryptedData = new String(decryptedBytes, Charset.forName("utf-8"));

        } catch (NoSuchAlgorithmException e) {
            Log.d("EXCEPTION", "NoSuchAlgorithmException2"+e);
        } catch (NoSuchPaddingException e) {
            Log.d("EXCEPTION", "NoSuchPaddingException2"+e);
        } catch (InvalidAlgorithmParameterException e) {
            Log.d("EXCEPTION", "InvalidAlgorithmParameterException2"+e);
        } catch (InvalidKeyException e) {
            Log.d("EXCEPTION", "InvalidKeyException2"+e);
        } catch (BadPaddingException e) {
            Log.d("EXCEPTION", "BadPaddingException2"+e);
        } catch (IllegalBlockSizeException e) {
            Log.d("EXCEPTION", "IllegalBlockSizeException2"+e);
        }
        return decryptedData;
    }



    /**
     * Encodes bytes as Base64 text, the form used for every value placed in the encryption map.
     */
    private String convertToString(byte[] cipherText) {
        return new String(new Base64().encode(cipherText), Charset.forName("utf-8"));
    }

    private PublicKey getPublicKeyFromCert() {
        // A key supplied to CoreSDK takes precedence over the certificate asset; if the asset
        // cannot be opened, the key stays null.
        if (CoreSDK.getInstance().getPublicKey() != null) {
            return CoreSDK.getInstance().getPublicKey();
        } else {
            try (InputStream inputStream = new BufferedInputStream(CoreSDK.getInstance().getContext().getAssets().open(CoreSDK.getInstance().getPemFile()))) {
                return getPublicKey(inputStream);
            } catch (IOException e) {
                LogUtils.log("EXCEPTION","IOException"+e);
            }
        }
        return null;
    }

    private PublicKey getPublicKey(InputStream inputStream)
    {
        PublicKey publicKey = null;
        try {
            // Parses the stream as an X.509 certificate and takes its public key; a malformed
            // certificate is logged and yields null.
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            X509Certificate certificate = (X509Certificate) certFactory.generateCertificate(inputStream);
            publicKey = certificate.getPublicKey();
        } catch (CertificateException e) {
            Log.d("EXCEPTION", "CertificateException"+e);
        }
        return publicKey;
    }

    private void encryptWithPublic(byte[] aesKey, HashMap<String, String> encryptionMap) {
        try {
            // PKCS#1 v1.5 padding encrypts the short AES key with the RSA public key, and the
            // Base64 result is stored under the request key name.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encryptedBytes = cipher.doFinal(aesKey);
            encryptionMap.put(NetworkConstants.getRequestKey(), convertToString(encryptedBytes));
        } catch (NoSuchAlgorithmException e) {
            Log.d("EXCEPTION", "NoSuchAlgorithmException"+e);
        } catch (NoSuchPaddingException e) {
            Log.d("EXCEPTION", "NoSuchPaddingException"+e);
        } catch (InvalidKeyException e) {
            Log.d("EXCEPTION", "InvalidKeyException"+e);
        } catch (BadPaddingException e) {
            Log.d("EXCEPTION", "BadPaddingException"+e);
        } catch (IllegalBlockSizeException e) {
            Log.d("EXCEPTION", "IllegalBlockSizeException"+e);
        }
    }

    private byte[] aesEncryption(String plainText, HashMap<String, String> encryptionMap) {
        // Starts empty so that a failure in any cipher step returns a zero-length key instead of
        // null.
        byte[] aesKey = new byte[0];
        try {
            final int AES_KEY_SIZE = 128;
            // 128 / Byte.SIZE (8) gives a 16-byte IV, one AES block.
            byte[] iv = new byte[AES_KEY_SIZE / Byte.SIZE];   // Save the IV bytes or send it in plaintext with the encrypted data.
            // Without init, the generator uses the provider's default key size; the 256 setting
            // asks for a 256-bit key.
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            if (CoreSDK.getInstance().is256Encryption()){
                final int AES_256_KEY_SIZE = 256;
                // the CBC IV stays one AES block long, whatever the key size
                iv = new byte[AES_KEY_SIZE / Byte.SIZE];
                keyGenerator.init(AES_256_KEY_SIZE);
            }

            SecretKey secretKey = keyGenerator.generateKey();
            (new SecureRandom()).nextBytes(iv);
            Cipher aesCipherForEncryption = Cipher.getInstance("AES/CBC/PKCS5Padding");

            aesCipherForEncryption.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));

            byte[] byteCipherText = aesCipherForEncryption.doFinal(plainText.getBytes(Charset.forName("utf-8")));
            String cipherText = convertToString(byteCipherText);
            encryptionMap.put(NetworkConstants.getRequestIv(), convertToString(iv));
            encryptionMap.put(NetworkConstants.getRequestData(), cipherText);
            aesKey = secretKey.getEncoded();
        } catch (NoSuchAlgorithmException e) {
            Log.d("EXCEPTION", "NoSuchAlgorithmException1"+e);
        } catch (NoSuchPaddingException e) {
            Log.d("EXCEPTION", "NoSuchPaddingException1"+e);
        } catch (InvalidAlgorithmParameterException e) {
            Log.d("EXCEPTION", "InvalidAlgorithmParameterException1"+e);
        } catch (InvalidKeyException e) {
            Log.d("EXCEPTION", "InvalidKeyException1"+e);
        } catch (BadPaddingException e) {
            Log.d("EXCEPTION", "BadPaddingException1"+e);
        } catch (IllegalBlockSizeException e) {
            Log.d("EXCEPTION", "IllegalBlockSizeException1"+e);
        }
        return aesKey;
    }

}
