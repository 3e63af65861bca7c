/*
 * Prepares outgoing requests for the SDK's interceptors. getRequest reads the JSON body and, when
 * CoreSDK encryption is on, replaces it with encrypted content. It returns the new body together
 * with the EncryptedData whose key is needed to decrypt the reply. The two builder methods then
 * add Authorization and TOKEN headers from PlatformDataManager's user data model and attach that
 * EncryptedData as the request tag. The tag lets response handling find the key later.
 */
package com.evdelia.platformsdk.util;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.coresdk.data.remote.model.EncryptedData;
import com.evdelia.coresdk.utils.EncryptionUtilities;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.interceptor.Parser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * CommonRequestInterceptorUtils.
 *
 */
public final class CommonRequestInterceptorUtils {

    /**
     * REQUEST_OBJECT static object.
     */
    public static final String REQUEST_OBJECT = "request";
    /**
     * ENCRYPTED static object.
     */
    public static final String ENCRYPTED_DATA = "encrypted";

    /**
     * Throwing here stops reflective instantiation, not just normal construction.
     */
    private CommonRequestInterceptorUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Building the Jackson JavaType from a reflective Type keeps generic arguments, so a type such
     * as List of some model deserialises into that model rather than into maps.
     */
    public static ObjectReader getObjectReader(ObjectMapper objectMapper, Type type) {
        return objectMapper.readerFor(objectMapper.getTypeFactory()
                .constructType(type));
    }

    /**
     * getRequest  method.
     *
     * @param originRequest originRequest
     * @return Map
     * @throws IOException IOException
     */
    public static Map<String, Object> getRequest(Request originRequest) throws IOException {
        // Returns a map that always has the REQUEST_OBJECT entry. ENCRYPTED_DATA is present only
        // when encryption is on and the ISDECRYPT header is absent or "0". A null body, or one
        // with length 0 or unknown (-1), is put back unchanged.
        RequestBody requestBody = originRequest.body();
        Map<String, Object> encObject;
        encObject = new HashMap<>();
        if (requestBody != null && requestBody.contentLength() > 0) {
            String json = Parser.bodyToString(requestBody);
            if (CoreSDK.getInstance().isEncryption()) {
                EncryptedData encryptedData;
                encryptedData = getEncryptedData(json);

                // The encrypted bytes are treated as UTF-8 text and passed through the same JSON
                // request processing as a plain body.
                requestBody = Parser.processJsonRequest(new String(
                        encryptedData.getEncryptedRequest(),
                        Charset.forName("utf-8")));
                // A request that sets ISDECRYPT to anything other than "0" is still encrypted.
                // Leaving out EncryptedData tells later response handling not to decrypt the
                // reply.
                if (originRequest.headers().get("ISDECRYPT") == null ||
                        "0".equals(originRequest.headers().get("ISDECRYPT"))) {
                    encObject.put(ENCRYPTED_DATA, encryptedData);
                }
            } else {
                requestBody = Parser.processJsonRequest(json);
            }
        }
        encObject.put(REQUEST_OBJECT, requestBody);
        return encObject;
    }


    /**
     * Headers are appended with addHeader, so any Authorization or TOKEN header already on the
     * request stays alongside the new one. A missing bearer or API token is sent as an empty value
     * rather than being left out.
     */
    public static Request.Builder getBpmRequestBuilder(Request request, EncryptedData encryptedData) {
        Request.Builder builder = request.newBuilder();

        if (PlatformDataManager.getUserDataModel().getBearer() == null) {
            builder.addHeader("Authorization", "");
        } else {
            builder.addHeader("Authorization", PlatformDataManager.getUserDataModel().getBearer());
        }
        if (PlatformDataManager.getUserDataModel().getAPIToken() == null) {
            builder.addHeader("TOKEN", "");
        } else {
            builder.addHeader("TOKEN", PlatformDataManager.getUserDataModel().getAPIToken());
        }

        // With OkHttp, a null tag removes any Object-typed tag rather than storing null.
        builder.tag(encryptedData);
        return builder;
    }


    /**
     * Unlike the BPM builder, this removes existing TOKEN and Authorization headers before adding
     * them, so each ends up with exactly one value. A null stored value becomes an empty header.
     */
    public static Request.Builder getWalletRequestBuilder(Request request, EncryptedData encryptedData) {
        Request.Builder builder = request.newBuilder();
        if (PlatformDataManager.getUserDataModel().getAPIToken() == null) {
            builder.removeHeader("TOKEN");
            builder.addHeader("TOKEN", "");
        } else {
            builder.removeHeader("TOKEN");
            builder.addHeader("TOKEN", PlatformDataManager.getUserDataModel().getAPIToken());
        }

        if (PlatformDataManager.getUserDataModel().getBearer() == null) {
            builder.removeHeader("Authorization");
            builder.addHeader("Authorization", "");
        } else {
            builder.removeHeader("Authorization");
            builder.addHeader("Authorization", PlatformDataManager.getUserDataModel().getBearer());
        }
        builder.tag(encryptedData);
        return builder;
    }

    /**
     * getEncryptedData method.
     *
     * @param json json
     * @return EncryptedData
     * @throws NetworkExceptionHandler.ParseException ParseException
     */
    public static EncryptedData getEncryptedData(String json) throws
            NetworkExceptionHandler.ParseException {
        // Turns a missing result from getEncryptedDataAndKey into ParseException, so callers of
        // getRequest never receive null EncryptedData.
        EncryptedData encryptedData;
        encryptedData = getEncryptedDataAndKey(json);
        if (encryptedData == null) {
            throw new NetworkExceptionHandler.ParseException();
        }
        return encryptedData;
    }

    /**
     * getEncryptedDataAndKey method.
     *
     * @param json json
     * @return EncryptedData
     */
    public static EncryptedData getEncryptedDataAndKey(String json) {
        // The utility returns a map. Both the "data" and "key" byte arrays must be present; if
        // either is missing the result is null.
        Map<String, Object> stringObjectMap = EncryptionUtilities.doMethReturnsKey(json);
        byte[] data;
        byte[] key;
        data = (byte[]) stringObjectMap.get("data");
        key = (byte[]) stringObjectMap.get("key");
        if (data != null && key != null) {
            return new EncryptedData(data, key);
        }
        return null;
    }
}
