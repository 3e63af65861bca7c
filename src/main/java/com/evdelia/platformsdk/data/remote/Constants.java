/*
 * Shared constants for the remote layer: auth header names and their default values, tag and
 * charset names, the HMAC algorithm name, a Basic prefix, two HTTP status codes and a response
 * status string.
 */
package com.evdelia.platformsdk.data.remote;

public final class Constants {

    public  static final String SESSION_TOKEN="TOKEN";
    public static final String EXCEPTION = "EXCEPTION";
    public static final String MESSAGE = "MESSAGE";
    /**
     * Throwing as well as being private stops creation through reflection too.
     */
    private Constants() {

        throw new IllegalStateException("Utility class");
    }

    public static final String UTF_8 = "UTF-8";
    public static final String HEX = "0123456789abcdef";
    public static final String SIGNATURE = "Signature";

    public static final String AUTHHOST = "auth-host";
    public static final String AUTHTYPE = "auth-type";
    public static final String AUTHVALUE = "auth-value";

    public static final String AUTHTYPE_VALUE = "key";
    public static final String AUTHHOST_VALUE = "1";
    public static final String AUTHVALUE_VALUE = "YOUR_AUTH_VALUE";
    public static final String LANGUAGE = "language";
    public static final String LOGIN_TAG = "login";
    public static final String TOKEN_TAG = "token";
    public static final String HMACSHA256 = "HmacSHA256";
    /**
     * Ends with a space so an encoded credential can be appended directly.
     */
    public static final String BASIC = "Basic ";
    public static final int NOT_FOUND = 404;
    public static final int BAD_REQUEST = 400;

    public static final String PRETUPS_INVALID_IMEI="2041006";
}
