/*
 * Signs requests by hashing the body text with HMAC-SHA256 and setting the lowercase hex digest as
 * the Signature header. The key is the user's API token. For token and login calls, or when no
 * token is stored, the key is the core Base64 key without its "Basic " prefix.
 */
package com.evdelia.platformsdk.data.remote.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.platformsdk.data.PlatformDataManager;

import java.io.IOException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class InterceptorUtil {

    public static void addSignatureCheckSumHeader(Request.Builder builder, Request original) {
        // A request with no body is signed as the empty string.
        String signatureBody = original.body() == null ? "" : bodyToString(original.body());
        builder.header("Signature", encode(calculateKey(original), signatureBody));
    }

    private static String calculateKey(Request original) {
        // contains compares whole path segments, so /auth/token selects the core key but
        // /auth/tokens does not.
        return !original.url().pathSegments().contains("token")
                && !original.url().pathSegments().contains("login")
                && !TextUtils.isEmpty(PlatformDataManager.getUserDataModel().getAPIToken())
                ? PlatformDataManager.getUserDataModel().getAPIToken() :
                CoreSDK.getInstance().getBase64Key().replace("Basic ", "");
    }

    private static String bodyToString(final RequestBody requestBody) {
        try {
            final Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            }
            else return "";
        } catch (IOException e) {
            Log.d("EXCEPTION", "Exception " + e);
            return "";
        }
    }

    private static String encode(String key, String data) {
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            return byteArrayToHexString(sha256_HMAC.doFinal(data.getBytes("UTF-8")));
        }
        catch (Exception e) {
            Log.d("EXCEPTION", "Exception " + e);
        }

        // Any exception from the key setup or the hashing ends here, so the Signature header is
        // then sent with an empty value.
        return "";
    }

    private static String byteArrayToHexString(byte[] b) {
        char[] hexChars = "0123456789abcdef".toCharArray();

        int len = b.length;
        char[] resultChars = new char[len << 1];
        int index = 0;

        for (int j = 0; j < len; j++) {
            // Masking with 0xF0 before the shift removes the sign extension of negative bytes. For
            // (byte)0xA5 the int is 0xFFFFFFA5; the mask leaves 0xA0 and the shift gives 10, which
            // maps to 'a'. The low nibble gives '5', so each byte becomes two characters.
            resultChars[index++] = hexChars[(b[j] & 0xF0) >>> 4];
            resultChars[index++] = hexChars[b[j] & 0xF];
        }

        return new String(resultChars);
    }
}
