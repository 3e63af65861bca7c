/*
 * Holds string and numeric constants shared by the networking code: status and error codes, header
 * names and values, media types, cipher transformation names and request-format tags. The payload
 * field names used in encrypted requests and responses are not constants. A static initializer
 * picks one of two name sets from CoreSDK's product name the first time the class is used, and the
 * getters return that choice.
 */
package com.evdelia.coresdk.data.remote;

import com.evdelia.coresdk.CoreSDK;

/**
 * Class Store all String constants used for Networking
 */
public class NetworkConstants {
    /**
     * The success code is a String while the error and auth codes are ints, so each comparison
     * must use the matching type.
     */
    public static final String SUCCESS_RESPONSE_CODE = "200";
    public static final int SERVER_ERROR_CODE_400 = 400;
    public static final int SERVER_ERROR_CODE_500 = 500;
    public static final int SERVER_ERROR_CODE_600 = 600;
    public static final String TXNSTATUS_TAG = "TXNSTATUS";
    public static final String TXNMESSAGE_TAG = "TXNMESSAGE";
    public static final String APP_ERROR_CODE = "0000";
    public static final int AUTH_ERROR_CODE_401 = 401;
    public static final int AUTH_ERROR_CODE_403 = 403;
    public static final String AUTH_FAILURE_ERROR = "AUTH_FAILURE_ERROR";
    public static final String EXCEPTION = "EXCEPTION";
    public static final String BEARER_APIMANAGER = "Bearer ";
    public static final String CHARSET = "utf-8";
    public static final String CHARSET_KEY = "charset";
    public static final String ACCEPT_KEY = "Accept";
    public static final String CONTENT_TYPE_KEY = "Content-Type";
    public static final String TOKEN_HEADER_CONTENT_TYPE = "application/x-www-form-urlencoded";
    public static final String AUTHORIZATION_KEY = "Authorization";
    public static final String SESSION_TIMEOUT_CODE = "921";
    public static final String SESSION_INVALID_CODE="020100";
    public static final int REQUEST_READ_TIMEOUT = 40;
    public static final int REQUEST_CONNECT_TIMEOUT = 30;
    public static final String JSON_MEDIA_TYPE = "application/json;charset=utf-8";
    public static final String FORM_MEDIA_TYPE ="application/x-www-form-urlencoded; charset=utf-8";
    public static final String SERVICE_ID_TAG = "SERVICEREQUESTID";
    public static final String STRING_SEPERATOR="###";
    public static final String CONTENT_TYPE_HEADER = "application/json";
    public static final String ACCEPT_TYPE_HEADER="text/html;charset=UTF-8,application/json";
    /**
     * These are standard JCA names: AES in CBC mode with PKCS5 padding, the bare AES key
     * algorithm, and RSA in ECB mode with PKCS1 padding.
     */
    public static final String TRANS_VAR_ONE="AES/CBC/PKCS5Padding";
    public static final String TRANS_VAR_TWO="AES";
    public static final String TRANS_VAR_THREE="RSA/ECB/PKCS1Padding";

    public static final String REQUEST_FORMAT_JSON = "json";
    public static final String REQUEST_FORMAT_FORM = "form";

    /**
     * These are set once by the static block below and read only through the getters below, since
     * no setters exist.
     */
    private static String requestIv;
    private static String requestData;
    private static String responseData;
    private static String responseIv;
    private static String requestKey;

    public static final String REQUEST_KEY_SMALL="requestKey";

    public static final String REQUEST_IV_SMALL="requestIV";
    public static final String REQUEST_ENC_DATA="requestEncData";

    static {
        // Runs once at class load, so CoreSDK must already know its product name before any code
        // touches this class, and a later change of product is not reflected. For PAYPLUS,
        // requests and responses share the same data and IV field names.
        if (CoreSDK.ProductName.PAYPLUS.equals(CoreSDK.getInstance().getProductName())) {
            requestIv = "payloadVariable";
            requestData = "payloadText";
            responseData = "payloadText";
            responseIv = "payloadVariable";
            requestKey = "payloadToken";
        } else {
            requestIv = "RequestIv";
            requestData = "RequestData";
            responseData = "ResponseData";
            responseIv = "ResponseIv";
            requestKey = "RequestKey";

        }
    }

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private NetworkConstants() {}

    public static String getRequestData() {
        return requestData;
    }

    public static String getRequestIv() {
        return requestIv;
    }

    public static String getRequestKey() {
        return requestKey;
    }

    public static String getResponseData() {
        return responseData;
    }

    public static String getResponseIv() {
        return responseIv;
    }
}
