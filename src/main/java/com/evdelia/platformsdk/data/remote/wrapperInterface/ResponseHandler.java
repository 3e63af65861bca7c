/*
 * Contract a caller uses to interpret a parsed response object, where an expired session is
 * signalled by a thrown exception rather than by a return value.
 */
package com.evdelia.platformsdk.data.remote.wrapperInterface;

import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler;

import java.util.Map;

public interface ResponseHandler {


    String formErrorMessage(Object jsonObject);

    /**
     * Reports an invalid session only by throwing ResponseError; returning normally means the
     * check passed.
     */
    void checkForSessionInvalid(Object jsonObject) throws ResponseExceptionHandler.ResponseError;

    Map<String, Object> getResponseMap(final Object jsonObject);

    String logException(Exception ex, String errorMsg) throws NetworkExceptionHandler.ParseException;
}
