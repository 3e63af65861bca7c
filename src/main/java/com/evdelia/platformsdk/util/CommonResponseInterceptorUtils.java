/*
 * Checks and rewrites responses coming back through the SDK's interceptors. handleCommonResponse
 * sorts responses by outcome: a success with a body, a 5xx, or a 4xx whose body is JSON all
 * continue into processResponse. processResponse parses the body as a JSON object or array. When
 * the request carried EncryptedData, it decrypts the object's payload with that key; otherwise
 * handlePlainResponse rewrites the JSON unchanged. Because reading a body consumes it, the body is
 * read once and the callers pass that text onward. The rebuilt Response keeps the original status
 * and headers.
 */
package com.evdelia.platformsdk.util;

import android.text.TextUtils;
import android.util.Log;

import com.evdelia.coresdk.data.remote.NetworkConstants;
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.coresdk.data.remote.model.EncryptedData;
import com.evdelia.coresdk.utils.EncryptionUtilities;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CommonResponseInterceptorUtils.
 *
 */
public final class CommonResponseInterceptorUtils {

    /**
     * Throwing here stops reflective instantiation, not just normal construction.
     */
    private CommonResponseInterceptorUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * exceptionBody carries error text that the caller has already read. A non-empty value is used
     * instead of reading originalResponse's body, which has been consumed by then.
     */
    private static Response processResponse(final Response originalResponse,
                                            final ResponseBody responseBody,
                                            final EncryptedData encryptedData,
                                            final String exceptionBody)
            throws NetworkExceptionHandler.ParseException {
        String stringData;
        JSONObject jsonObject;
        JSONArray jsonArray = null;
        try {
            if (exceptionBody != null && !(exceptionBody.isEmpty())) {
                stringData = exceptionBody;
            } else {
                stringData = originalResponse.body().string();
            }

            // The body is tested as an object first, then as an array. Text that is neither,
            // including an empty string, fails with ParseException.
            if (isJSONValid(stringData)) {
                jsonObject = new JSONObject(stringData);
            } else if (isJSONArray(stringData)) {
                jsonArray = new JSONArray(stringData);
                jsonObject = null;
            } else {
                throw new NetworkExceptionHandler.ParseException();
            }

            // Decryption applies only to a JSON object when a key is present. An array response is
            // rewritten as plain JSON even if the request was encrypted.
            if (encryptedData != null && jsonObject != null) {
                // The object must hold the payload and IV fields named by NetworkConstants. If
                // either is missing, getString throws JSONException, which becomes ParseException
                // below.
                String jsonDecrypt = EncryptionUtilities.aesDecrypt(jsonObject.getString
                        (NetworkConstants.getResponseData()), jsonObject
                        .getString(NetworkConstants.getResponseIv()), encryptedData
                        .getEncryptionKey());
                // An empty decrypt result counts as failure, so a wrong key or corrupt payload
                // never yields an empty body.
                if (TextUtils.isEmpty(jsonDecrypt)) {
                    throw new NetworkExceptionHandler.ParseException();
                }
                // Only the body is replaced. The new body keeps the original content type, and the
                // status code stays the same, so a decrypted 4xx response is still an error
                // response.
                return originalResponse.newBuilder().body(ResponseBody.create(
                        responseBody.contentType(), jsonDecrypt)).build();
            } else {
                return handlePlainResponse(jsonObject, originalResponse,
                        responseBody, jsonArray);
            }
        } catch (JSONException ex) {
            throw new NetworkExceptionHandler.ParseException(ex.getMessage(), ex);
        } catch (IOException ioException) {
            throw new NetworkExceptionHandler.ParseException(ioException.getMessage(), ioException);
        }
    }

    private static Response handlePlainResponse(JSONObject jsonObject,
                                                Response originalResponse,
                                                ResponseBody responseBody,
                                                JSONArray jsonArray)
            throws NetworkExceptionHandler.ParseException {
        // The JSON is re-serialised through toString, so spacing and key order may differ from the
        // server's text. If neither value is present, a ParseException wrapping another
        // ParseException is thrown.
        if (jsonObject != null) {
            return originalResponse.newBuilder().body(ResponseBody.create(
                    responseBody.contentType(), jsonObject.toString())).build();
        } else if (jsonArray != null) {
            return originalResponse.newBuilder().body(ResponseBody.create(
                    responseBody.contentType(), jsonArray.toString())).build();
        } else {
            Exception exception = new NetworkExceptionHandler.ParseException();
            throw new NetworkExceptionHandler.ParseException("", exception);
        }
    }

    /**
     * handleCommonResponse method.
     *
     * @param originalResponse originalResponse
     * @param encryptedData    encryptedData
     * @return Response
     * @throws NetworkExceptionHandler.ParseException ParseException
     * @throws NetworkExceptionHandler.ServerError ServerError
     * @throws NetworkExceptionHandler.InvalidRequest InvalidRequest
     */
    public static Response handleCommonResponse(Response originalResponse,
                                                EncryptedData encryptedData)
            throws NetworkExceptionHandler.ParseException,
            NetworkExceptionHandler.ServerError,
            NetworkExceptionHandler.InvalidRequest {
        Response decResponse;
        // A successful status with a null body does not take this branch. It falls through to the
        // status checks and, lacking a 4xx or 5xx code, returns null.
        if (originalResponse.isSuccessful() && originalResponse.body() != null) {
            return processResponse(originalResponse, originalResponse.body(),
                    encryptedData, null);
        } else {
            if (originalResponse.code() >= 500 && originalResponse.code() < 600) {
                throw new NetworkExceptionHandler.ServerError();
            } else if (originalResponse.code() >= 400 && originalResponse.code() < 500) {
                // For 4xx, the body is read once into a string. The parsed error then continues as
                // a response so the caller can decode it. Non-JSON error text becomes
                // InvalidRequest.
                ResponseBody errorBody = originalResponse.body();
                String errorBodyString = null;
                try {
                    errorBodyString = errorBody.string();
                } catch (IOException e) {
                    throw new NetworkExceptionHandler.ParseException(e.getMessage(), e);
                }
                if (!isJSONValid(errorBodyString) && !isJSONArray(errorBodyString)) {
                    throw new NetworkExceptionHandler.InvalidRequest();
                } else {
                    return processResponse(originalResponse, errorBody, encryptedData,
                            errorBodyString);
                }
            } else {
                // Codes outside 400–599 that were not handled above, such as 3xx, give null. The
                // caller must handle a null response.
                decResponse = null;
            }
        }
        return decResponse;
    }

    /**
     * Returns true only when the text parses as a JSON array. A JSON object returns false. Each
     * failure is logged at debug level.
     */
    public static boolean isJSONArray(String s) {
        try {
            new JSONArray(s);
        } catch (JSONException ex) {
            Log.d("EXCEPTION", "Exception "+ex);
             return false;
        }
        return true;
    }

    /**
     * Returns true only when the text parses as a JSON object. A JSON array returns false.
     */
    public static boolean isJSONValid(String s) {
        try {
            new JSONObject(s);
        } catch (JSONException e) {
            Log.d("EXCEPTION", "Exception "+e);
            return false;
        }
        return true;
    }
}
