/*
 * Maps validation and network failures onto the SDK's exception types. raveValidator turns Rave
 * validation failures into ParseException. catchException rethrows any IOException as a matching
 * SDK type. handleException chooses the exception to return after a response fails.
 * checkForErrorAndThrowException decodes an error body into the error class registered on
 * PlatformApiClient, or the array class on PlatformDataManager, falling back to the generic
 * network error text.
 */
package com.evdelia.platformsdk.util;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.platformsdk.R;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.PlatformApiClient;
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.uber.rave.Rave;
import com.uber.rave.RaveException;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Utility class.
 */
public final class Utility {

    private static final String TAG = Utility.class.getSimpleName();

    private Utility() {
    }

    /**
     * raveValidator method.
     *
     * @param pojo java object.
     * @throws NetworkExceptionHandler.ParseException handle parse exception
     */
    public static void raveValidator(Object pojo) throws NetworkExceptionHandler.ParseException {
        // validateIgnoreUnsupported skips objects that Rave has no validator for, so only models
        // Rave knows about can fail here.
        try {
            Rave.getInstance().validateIgnoreUnsupported(pojo);
        } catch (RaveException e) {
            throw new NetworkExceptionHandler.ParseException(e.getMessage(), e);
        }
    }

    /**
     * catchException method.
     *
     * @param apiException apiException.
     * @throws IOException handle io exception
     */
    public static void catchException(IOException apiException) throws IOException {

        // Always throws. Most SDK exception types are rethrown as a new instance of the same type,
        // keeping the original message and cause. A socket timeout becomes TimeOutException.
        // ResponseError and TokenResponseError are rethrown unchanged. Any other IOException
        // becomes ServerError.
        if (apiException instanceof SocketTimeoutException) {
            throw new NetworkExceptionHandler.TimeOutException(apiException.getMessage(),
                    apiException);
        } else if (apiException instanceof NetworkExceptionHandler.ParseException) {
            throw new NetworkExceptionHandler.ParseException(apiException.getMessage(),
                    apiException);
        } else if (apiException instanceof NetworkExceptionHandler.InvalidRequest) {
            throw new NetworkExceptionHandler.InvalidRequest(apiException.getMessage(),
                    apiException);
        } else if (apiException instanceof NetworkExceptionHandler.ServerError) {
            throw new NetworkExceptionHandler.ServerError(apiException.getMessage(),
                    apiException);
        } else if (apiException instanceof NetworkExceptionHandler.AuthErrorExeption) {
            throw new NetworkExceptionHandler.AuthErrorExeption(apiException.getMessage(),
                    apiException);
        } else if (!(apiException instanceof PlatformResponseExceptionHandler.ResponseError)
                && !(apiException instanceof PlatformResponseExceptionHandler.TokenResponseError)) {
            throw new NetworkExceptionHandler.ServerError(apiException.getMessage(), apiException);
        } else {
            throw apiException;
        }
    }

    /**
     * handleException method.
     *
     * @param apiException apiException.
     * @param errorBody errorBody
     * @return Exception
     * @throws NetworkExceptionHandler.ParseException handle parse exception
     */
    public static Exception handleException(Exception apiException, String errorBody)
            throws NetworkExceptionHandler.ParseException {

        Exception exception;

        // A Rave failure means the body did not match the success model, so it is tried as an
        // error model. If no error class is registered, or decoding yields null, ParseException is
        // returned.
        if (apiException instanceof RaveException) {
            if (PlatformApiClient.getInstance().getErrorObj() != null) {
                Object object = Utility.checkForErrorAndThrowException(errorBody);
                if (object != null) {
                    exception = new PlatformResponseExceptionHandler.ResponseError(object);
                } else {
                    exception = new NetworkExceptionHandler.ParseException();
                }
            } else {
                exception = new NetworkExceptionHandler.ParseException();
            }
        } else if (apiException instanceof PlatformResponseExceptionHandler.ResponseError) {
            exception = apiException;
        } else {
            exception = new NetworkExceptionHandler.ParseException();

        }
        return exception;
    }

    /**
     * checkForErrorAndThrowException.
     *
     * @param errorBody errorBody.
     * @return Object
     * @throws ParseException handle parse exception
     */
    public static Object checkForErrorAndThrowException(String errorBody)
            throws NetworkExceptionHandler.ParseException {
        ObjectMapper objMapper;
        Object object= null;
        try {

            // The generic network error text is the default result. It is returned when neither an
            // object nor an array error class is registered.
            object = CoreSDK.getInstance()
                    .getContext()
                    .getResources()
                    .getString(R.string.common_network_error_text);
            Class<?> errorObj = PlatformApiClient.getInstance().getErrorObj();
            Class<?> errorObjArray = PlatformDataManager.getInstance().getErrorObjArray();

            if(errorObj == null && errorObjArray == null) {

                return  object;
            }
            objMapper = new ObjectMapper();
            objMapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, true);
            objMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // The array class is used only when the body is a JSON array and an array class
            // exists. Otherwise the object class is tried. If the body is an object but only an
            // array class is registered, neither branch runs and the default text is returned.
            if(CommonResponseInterceptorUtils.isJSONArray(errorBody) && errorObjArray != null) {
                object = objMapper.readValue(errorBody, errorObjArray);
            } else if (errorObj != null) {
                object = objMapper.readValue(errorBody, errorObj);
            }

        } catch (Exception exception) {

            // A Jackson mapping failure returns null, which handleException turns into
            // ParseException. Other failures, such as malformed JSON, are rethrown as
            // ParseException.
            if (!(exception instanceof JsonMappingException)) {
                throw new NetworkExceptionHandler.ParseException(exception.getMessage(),
                        exception);
            }
            return null;
        }
        return object;
    }
}
