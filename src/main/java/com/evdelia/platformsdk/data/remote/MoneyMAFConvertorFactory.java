/*
 * Converts requests and responses for the MAF money calls with a Jackson mapper and adds a Gson
 * pass for session checks. Requests are copied through JSON and wrapped as the command of a money
 * service request, together with the stored money user info. A response is accepted either as a
 * JSON array, which is bound directly to the target type, or as a JSON object. An object is first
 * read as a map, checked for the two session-ending statuses and then bound. On failure, a
 * platform ResponseError is kept as is; anything else becomes a ResponseError whose text
 * logException pulls from the parsed map.
 */
package com.evdelia.platformsdk.data.remote;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler;
import com.evdelia.platformsdk.R;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.model.money.MoneyRequestObject;
import com.evdelia.platformsdk.model.money.MoneyServiceRequest;
import com.evdelia.platformsdk.model.session.RootResponse;
import com.evdelia.platformsdk.util.CommonRequestInterceptorUtils;
import com.evdelia.platformsdk.util.CommonResponseInterceptorUtils;
import com.evdelia.platformsdk.util.Utility;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MoneyMAFConvertorFactory extends Converter.Factory {

    private final ObjectMapper mafMapper;
    /**
     * JSON with UTF-8, used for every request body this factory builds.
     */
    private final MediaType mafMediaType = MediaType.get("application/json; " +
            "charset=UTF-8");
    /**
     * Tag for the debug log lines written by checkForSessionInvalid.
     */
    private final String LOG_MSG = "JSON_ERROR";

    private MoneyMAFConvertorFactory(ObjectMapper mapper) {
        this.mafMapper = mapper;
    }

    public static MoneyMAFConvertorFactory create(ObjectMapper objectMapper) {
        return new MoneyMAFConvertorFactory(objectMapper);
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        super.requestBodyConverter(type,
                parameterAnnotations,
                methodAnnotations, retrofit);
        ObjectWriter mafAdapter = mafMapper.writer();
        return new MAFJacksonRequestConverter<>(mafAdapter);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // The reader is bound to the declared return type and is fed converted text, not the raw
        // stream.
        ObjectReader adapter = CommonRequestInterceptorUtils.getObjectReader(
                mafMapper,
                type);
        return new APIMAFResponseBodyConverter<>(
                adapter);
    }

    /**
     * Parses the body with Gson into RootResponse only to read its status and message. Only the
     * ResponseError for the two listed statuses leaves this method. Any other failure, such as a
     * missing serviceResponse causing a NullPointerException, is logged and ignored, so an
     * unexpected shape passes as a valid session.
     */
    public void checkForSessionInvalid(String response) throws
            ResponseExceptionHandler.ResponseError {
        Gson gson = new Gson();
        try {
            RootResponse rootResponse =
                    gson.fromJson(response, RootResponse.class);
            String txnstatus =
                    rootResponse.getServiceResponse().getCOMMAND()
                            .getTXNSTATUS();
            String txnmessage =
                    rootResponse.getServiceResponse().getCOMMAND()
                            .getTXNMESSAGE();

            if (txnstatus.equals("020100") || txnstatus
                    .equals("921")) {
                String errorMessage =
                        formErrorMessage(txnstatus, txnmessage);
                throw new ResponseExceptionHandler
                        .ResponseError(errorMessage, new Throwable());
            }
        } catch (Exception e) {
            if (e instanceof ResponseExceptionHandler.ResponseError) {
                Log.d(LOG_MSG, "Exception " + e);
                throw e;
            } else {
                Log.d(LOG_MSG, "Exception " + e);
            }
        }
    }

    /**
     * Example: "E1" and "Failed" give "E1###Failed". A null code makes this throw.
     */
    public String formErrorMessage(String statusCode,
                                   String statusMessage) {
        return statusCode.concat("###")
                .concat(statusMessage);
    }

    /**
     * Walks serviceResponse, then COMMAND, in the map read from the body. The instanceof HashMap
     * checks also accept the LinkedHashMap that Jackson builds for JSON objects. Only a non-empty
     * TXNSTATUS and TXNMESSAGE produce status###message; every other shape yields the common
     * network error text.
     */
    public String logException(Exception e, HashMap commandMapObject)
            throws NetworkExceptionHandler.ParseException {
        String errorMessage = "";
        try {
            if (commandMapObject.keySet().contains("serviceResponse")) {
                if (commandMapObject.get("serviceResponse") instanceof
                        HashMap && ((HashMap) (commandMapObject.get
                        ("serviceResponse"))).containsKey("COMMAND")) {
                    HashMap serviceResponse =
                            (HashMap) ((HashMap) commandMapObject.get
                                    ("serviceResponse"))
                                    .get("COMMAND");
                    String txnStatus =
                            (String) serviceResponse.get("TXNSTATUS");
                    String txnMessage =
                            (String) serviceResponse.get("TXNMESSAGE");
                    if (!TextUtils.isEmpty(txnStatus) &&
                            !TextUtils.isEmpty(txnMessage)) {
                        errorMessage = formErrorMessage(txnStatus,
                                txnMessage);
                    } else {
                        errorMessage =
                                CoreSDK.getInstance().getContext()
                                        .getResources()
                                        .getString(R.string
                                                .common_network_error_text);
                    }
                } else {
                    errorMessage =
                            CoreSDK.getInstance().getContext().getResources()
                                    .getString(R.string
                                            .common_network_error_text);
                }
            } else {
                errorMessage =
                        CoreSDK.getInstance().getContext().getResources()
                                .getString(R.string
                                        .common_network_error_text);
            }

        } catch (Exception ex) {
            // Any failure is reported as a ParseException instead of a message, including a null
            // map or a non-String status.
            throw new NetworkExceptionHandler.ParseException(ex.getMessage(),
                    ex);
        }
        return errorMessage;
    }

    final class APIMAFResponseBodyConverter<T> implements Converter<ResponseBody,
            T> {
        private ObjectReader mafAdapter;
        APIMAFResponseBodyConverter(ObjectReader adapter) {
            this.mafAdapter = adapter;
            // Turns off unknown-field failures on the shared mapper for readers it creates after
            // this point.
            mafMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                    false);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public T convert(ResponseBody value) throws IOException {
            // The body is read once into a string, so it can be parsed in several ways and handed
            // to the error helpers.
            String responseString = value.string();
            // Stays null for array bodies and for bodies rejected before the map read, so
            // logException can receive null.
            Map<String, Object> commandMapObject = null;
            T mappedResponse;
            try {
                Object jsonObj;
                // Array bodies skip both the map read and the session check and go straight to the
                // reader.
                if (CommonResponseInterceptorUtils.isJSONArray(responseString)) {
                    JSONArray jsonArr = new JSONArray(responseString);
                    jsonObj = jsonArr;
                } else {
                    // Invalid JSON fails early with an empty ParseException, which the catch below
                    // routes through handleException.
                    if (!CommonResponseInterceptorUtils.isJSONValid(responseString)) {
                        throw new NetworkExceptionHandler.ParseException();
                    }
                    commandMapObject = mafMapper.readValue(responseString, Map
                            .class);
                    jsonObj = new JSONObject(commandMapObject);
                    // Runs after the map read, so a session ResponseError still leaves
                    // commandMapObject set for logException.
                    checkForSessionInvalid(responseString);
                }

                // The first read exists only for validation. A second read from the same JSON text
                // produces the object that is returned.
                mappedResponse =
                        mafAdapter.readValue(jsonObj.toString());
                Utility.raveValidator(mappedResponse);
                mappedResponse =
                        mafAdapter.readValue(jsonObj.toString());
                return checkForErrorCode(mappedResponse,
                        responseString);
            } catch (Exception e) {
                try {
                    // The exception is rethrown and caught at once so its type can be tested. The
                    // fallback passes the original e and the map, not exp, to logException.
                    throw Utility.handleException(e, responseString);
                } catch (Exception exp) {
                    if (exp instanceof PlatformResponseExceptionHandler
                            .ResponseError) {
                        PlatformResponseExceptionHandler.ResponseError
                                responseError =
                                (PlatformResponseExceptionHandler
                                        .ResponseError)
                                        exp;
                        throw responseError;
                    } else {
                        throw new ResponseExceptionHandler
                                .ResponseError(logException(e,
                                (HashMap) commandMapObject), e);
                    }
                }
            } finally {
                // Closes the response body on every path.
                value.close();
            }
        }

        /**
         * The raw text is rechecked only when PlatformApiClient holds an error object. A non-null
         * message from the check is thrown as a ResponseError.
         */
        private T checkForErrorCode(final T object, String errorString) throws
                PlatformResponseExceptionHandler.ResponseError,
                NetworkExceptionHandler.ParseException {
            if (PlatformApiClient.getInstance().getErrorObj() == null) {
                return object;
            }
            Object errorMessage =
                    Utility.checkForErrorAndThrowException(errorString);
            if (errorMessage != null) {
                throw new PlatformResponseExceptionHandler.ResponseError
                        (errorMessage);
            } else {
                return object;
            }
        }
    }

    final class MAFJacksonRequestConverter<T> implements Converter<T,
            RequestBody> {
        private final ObjectWriter mafAdapter;

        MAFJacksonRequestConverter(ObjectWriter mafAdapter) {
            this.mafAdapter = mafAdapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            String JSON = mafAdapter.writeValueAsString(value);
            MoneyServiceRequest moneyServiceRequest = new MoneyServiceRequest();
            // Reads the JSON back into the value's own runtime class, giving a copy. No cast is
            // applied, so any request type can become the command.
            Object moneyRootRequest =
                    mafMapper.readValue(JSON.toString(), value.getClass());
            moneyServiceRequest.setCommand(moneyRootRequest);
            MoneyRequestObject moneyRequestObject = new MoneyRequestObject();
            moneyRequestObject.setServiceRequest(moneyServiceRequest);
            moneyRequestObject.setUserInfo(PlatformDataManager.getMoneyUserInfo());
            byte[] bytes = mafAdapter.writeValueAsBytes(moneyRequestObject);
            // Validation follows serialization, so a failure here stops the body from being
            // returned.
            Utility.raveValidator(moneyRootRequest);
            return RequestBody.create(mafMediaType, bytes);
        }
    }
}
