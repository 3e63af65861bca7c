/*
 * Wraps each request body in a money envelope and unwraps each money response into a flat map
 * before binding it to the caller's type. On the way out, the request is copied through JSON, set
 * as the command of a service request, paired with the stored money user info and serialized. On
 * the way in, the body is parsed as a MoneyResponseObject, checked for the two session-ending
 * status codes, flattened by getResponseMap, turned back into JSON and read into the target type.
 * Every read failure becomes a ResponseError whose message comes from logException, which parses
 * the raw body a second time.
 */
package com.evdelia.platformsdk.data.remote;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler;
import com.evdelia.platformsdk.R;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.wrapperInterface.ResponseHandler;
import com.evdelia.platformsdk.model.money.MoneyRequestObject;
import com.evdelia.platformsdk.model.money.MoneyResponseObject;
import com.evdelia.platformsdk.model.money.MoneyRootRequest;
import com.evdelia.platformsdk.model.money.MoneyServiceRequest;
import com.evdelia.platformsdk.util.CommonRequestInterceptorUtils;
import com.evdelia.platformsdk.util.Utility;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MoneyConverterFactory extends Converter.Factory implements
        ResponseHandler {
    private final ObjectMapper mapper;

    private MoneyConverterFactory(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    public static MoneyConverterFactory create(ObjectMapper mapper) {
        return new MoneyConverterFactory(mapper);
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
        ObjectWriter adapter = mapper.writer();
        return new JacksonRequestBodyConverter<>(adapter);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations, Retrofit retrofit) {
        // The reader is bound to the declared return type and reads the flattened JSON, not the
        // raw body.
        ObjectReader adapter = CommonRequestInterceptorUtils.getObjectReader(
                mapper,
                type);
        return new APIResponseBodyConverter<>(adapter);
    }

    /**
     * Builds the result inside the command's own additionalParams map, so the response object is
     * changed in place. Status goes under TXNSTATUS, message under MESSAGE, then userInfo, then
     * the top-level extra params. Later puts win, so top-level {a:2} over command {a:1} leaves
     * a=2.
     */
    @Override
    public Map<String, Object> getResponseMap(Object response) {
        MoneyResponseObject moneyResponseObject =
                (MoneyResponseObject) response;
        Map<String, Object> map =
                moneyResponseObject.getServiceResponse().getCommand()
                        .getAdditionalParams();
        map.put("TXNSTATUS",
                moneyResponseObject.getServiceResponse().getCommand()
                        .getTxnstatus());
        map.put("MESSAGE",
                moneyResponseObject.getServiceResponse().getCommand()
                        .getTxnmessage());
        map.put("userInfo",
                moneyResponseObject.getUserInfo());
        // Each top-level entry is removed after it is copied, which leaves the response's
        // top-level additionalParams empty.
        Iterator<Map.Entry<String, Object>> entries =
                moneyResponseObject.getAdditionalParams().entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Object> keyValues = entries.next();
            map.put(keyValues.getKey().toString(),
                    keyValues.getValue());
            entries.remove();
        }
        return map;
    }

    @Override
    public void checkForSessionInvalid(Object responseObj) throws
            ResponseExceptionHandler.ResponseError {
        MoneyResponseObject moneyResponseObject =
                (MoneyResponseObject) responseObj;
        // Either listed status ends the call with a ResponseError carrying status###message. A
        // null status makes equals throw a NullPointerException, which convert also turns into a
        // ResponseError.
        if (moneyResponseObject.getServiceResponse().getCommand().getTxnstatus
                ().equals("020100") ||
                moneyResponseObject.getServiceResponse().getCommand()
                        .getTxnstatus().equals("921")) {
            String errorMessage = formErrorMessage(responseObj);
            throw new ResponseExceptionHandler
                    .ResponseError(errorMessage, new Throwable());
        }
    }

    /**
     * Re-parses the raw JSON. With a non-empty status and message it returns status###message;
     * otherwise it returns the shared network error text. If the JSON cannot be parsed, a
     * ParseException is thrown in place of a message.
     */
    @Override
    public String logException(Exception e, String responseJson)
            throws NetworkExceptionHandler.ParseException {
        String errorMessage = "";
        try {
            MoneyResponseObject moneyResponseObject =
                    mapper.readValue(responseJson,
                            MoneyResponseObject.class);
            if (!TextUtils.isEmpty(moneyResponseObject.getServiceResponse()
                    .getCommand().getTxnstatus()) &&
                    !TextUtils.isEmpty(moneyResponseObject.getServiceResponse()
                            .getCommand().getTxnmessage())) {
                errorMessage = formErrorMessage(moneyResponseObject);
            } else {
                errorMessage = CoreSDK
                        .getInstance().getContext().getResources().getString(R.string.common_network_error_text);
            }
        } catch (IOException ex) {
            throw new NetworkExceptionHandler.ParseException(ex.getMessage(), ex);
        }
        return errorMessage;
    }

    @Override
    public String formErrorMessage(Object responseObj) {
        MoneyResponseObject moneyResponseObject =
                (MoneyResponseObject) responseObj;
        // Example: status "E1" and message "Failed" give "E1###Failed". A null status or message
        // makes this throw.
        return (moneyResponseObject.getServiceResponse().getCommand()
                .getTxnstatus()).concat("###")
                .concat(moneyResponseObject.getServiceResponse().getCommand()
                        .getTxnmessage());

    }

    final class APIResponseBodyConverter<T> implements Converter<ResponseBody,
            T> {
        private ObjectReader adapter;

        APIResponseBodyConverter(ObjectReader adapter) {
            this.adapter = adapter;
            // Stops failures on unknown JSON fields. The money envelope below is read with the
            // mapper itself, so it picks up this setting.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                    false);
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            String responseString = value.string();
            try {
                MoneyResponseObject moneyResponseObject =
                        mapper.readValue(responseString,
                                MoneyResponseObject.class);
                // Runs before flattening, so a session error skips getResponseMap and leaves the
                // response object unchanged.
                checkForSessionInvalid(moneyResponseObject);
                Map map = getResponseMap(moneyResponseObject);
                // Round-trips the map through org.json so the target type can be read from plain
                // JSON text.
                JSONObject jsonObject = new JSONObject(map);
                return adapter.readValue(jsonObject.toString());
            } catch (Exception e) {
                // The session ResponseError is caught here too and replaced. logException rebuilds
                // the same status###message from the raw body, and e is kept as the cause.
                throw new ResponseExceptionHandler
                        .ResponseError(logException(e, responseString), e);
            } finally {
                value.close();
            }
        }
    }

    final class JacksonRequestBodyConverter<T> implements Converter<T,
            RequestBody> {
        private final MediaType mediaType = MediaType.get("application/json; " +
                "charset=UTF-8");
        private final ObjectWriter adapter;

        JacksonRequestBodyConverter(ObjectWriter adapter) {
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Serializing the value and reading it back into its own class yields a separate copy.
            // The cast requires the value to be a MoneyRootRequest.
            String JSON = adapter.writeValueAsString(value);
            MoneyServiceRequest moneyServiceRequest = new MoneyServiceRequest();
            MoneyRootRequest moneyRootRequest =
                    (MoneyRootRequest) mapper.readValue(JSON.toString(),
                            value.getClass());
            moneyServiceRequest.setCommand(moneyRootRequest);
            MoneyRequestObject moneyRequestObject = new MoneyRequestObject();
            moneyRequestObject.setServiceRequest(moneyServiceRequest);
            // User info is fetched from PlatformDataManager on each call, so every request carries
            // the currently stored value.
            moneyRequestObject.setUserInfo(PlatformDataManager
                    .getMoneyUserInfo());
            byte[] bytes =
                    adapter.writeValueAsBytes(moneyRequestObject);
            // Validation runs on the copy after the bytes are written. If it throws, no
            // RequestBody is returned.
            Utility.raveValidator(moneyRootRequest);

            return RequestBody.create(mediaType, bytes);
        }
    }
}
