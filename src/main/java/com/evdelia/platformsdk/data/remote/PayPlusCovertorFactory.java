/*
 * Turns PayPlus API calls into JSON request bodies and turns their JSON replies into the caller's
 * declared type. Retrofit asks the factory for a converter per call. The request converter
 * validates the value, then serialises it. The response converter parses the body as a
 * PayPlusRootResponse and rejects status 020100 or 921. It then merges the extra properties with
 * the status under responseCode and reads that map into the target type. Failures are turned into
 * "<status>###<message>" texts through the ResponseHandler methods, and all of this shares one
 * ObjectMapper.
 */
package com.evdelia.platformsdk.data.remote;

import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler;
import com.evdelia.platformsdk.data.remote.wrapperInterface.ResponseHandler;
import com.evdelia.platformsdk.model.payplus.PayPlusRootRequest;
import com.evdelia.platformsdk.model.payplus.PayPlusRootResponse;
import com.evdelia.platformsdk.util.CommonRequestInterceptorUtils;
import com.evdelia.platformsdk.util.Utility;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class PayPlusCovertorFactory extends Converter.Factory implements ResponseHandler {
    /**
     * Fallback text placed after the ### separator when a response has no responseMessage
     * property.
     */
    private String errorMsg = "Something went wrong, Please try again later.";

    private final ObjectMapper mapper;

    private PayPlusCovertorFactory(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    public static PayPlusCovertorFactory create(ObjectMapper mapper) {
        return new PayPlusCovertorFactory(mapper);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {

        // Each call gets its own converter, whose reader is built from the shared mapper for the
        // declared return type.
        return new PayPlusResponseBodyConverter<>(CommonRequestInterceptorUtils.getObjectReader(mapper, type));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        // Every parameter type gets the same JSON converter, built on the shared mapper's writer.
        return new PayplusRequestBodyConverter<>(mapper.writer());
    }

    @Override
    public Map<String, Object> getResponseMap(Object object) {
        // Callers must pass a PayPlusRootResponse; any other object fails the cast.
        final PayPlusRootResponse response = ((PayPlusRootResponse) object);
        Map<String, Object> additionalParamsReadResponse = response.getAdditionalProperties();
        // The status goes in under responseCode, next to the extra properties, so the target type
        // can read it from the JSON built in the response converter.
        additionalParamsReadResponse.put("responseCode", response.getStatus());
        return additionalParamsReadResponse;
    }

    @Override
    public void checkForSessionInvalid(Object object) throws ResponseExceptionHandler.ResponseError {
        final PayPlusRootResponse response = ((PayPlusRootResponse) object);
        // Status 020100 or 921 ends conversion, and the formatted "<status>###<message>" text
        // becomes the ResponseError message.
        if (response.getStatus().equals("020100") || response.getStatus().equals("921")) {
            String errorMsg = formErrorMessage(object);
            throw new ResponseExceptionHandler.ResponseError(errorMsg, new Throwable());
        }

    }

    @Override
    public String logException(Exception e, String er) throws NetworkExceptionHandler.ParseException {
        try {

            // The raw body is parsed again on its own, so a message can still be built after the
            // typed read failed; if this parse fails too, a ParseException is thrown instead.
            final PayPlusRootResponse response = mapper.readValue(er, PayPlusRootResponse.class);
            return formErrorMessage(response);
        } catch (IOException error) {

            throw new NetworkExceptionHandler.ParseException(error.getMessage(), error);
        }
    }

    // Builds "<status>###<message>"
    @Override
    public String formErrorMessage(Object object) {
        final PayPlusRootResponse response = ((PayPlusRootResponse) object);
        String message = errorMsg;
        // Example: status 921 with responseMessage "Declined" gives "921###Declined"; without that
        // key it gives "921###" followed by errorMsg.
        if (response.getAdditionalProperties().containsKey("responseMessage")) {
            message = (String) response.getAdditionalProperties().get("responseMessage");
        }
        return response.getStatus().concat("###").concat(message);
    }

    final class PayPlusResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final ObjectReader adapter;

        PayPlusResponseBodyConverter(ObjectReader adapter) {
            this.adapter = adapter;
            // Changes the shared mapper so that its readValue calls ignore JSON properties that
            // the model does not declare, instead of failing.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        }

        @Override
        public T convert(ResponseBody value)
                throws IOException {
            // The body is read into a string once because it is parsed more than once below.
            String err = value.string();
            try {
                final PayPlusRootResponse response = mapper.readValue(err, PayPlusRootResponse.class);
                checkForSessionInvalid(response);
                // Validation runs on the body read straight into the target type, before the
                // flattened map replaces it.
                Utility.raveValidator(adapter.readValue(err));
                // The returned object is built from the extra properties plus responseCode, not
                // from the raw body, so the target type's fields must match those keys.
                return adapter.readValue(new JSONObject(getResponseMap(response)).toString());
            } catch (IOException e) {
                // logException rebuilds the status and message from the raw text, so the caller
                // gets a readable error instead of the parser's message.
                throw new ResponseExceptionHandler.ResponseError(logException(e, err), e);
            } finally {
                // Closing in finally releases the body whether conversion returns or throws.
                value.close();
            }
        }

    }

    final class PayplusRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final MediaType mediaType = MediaType.get("application/json;charset=utf-8");
        private final ObjectWriter adapter;

        PayplusRequestBodyConverter(ObjectWriter adapter) {
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {

            String systemToken = adapter.writeValueAsString(value);

            // The value is sent through JSON into its own class so that validation gets a
            // PayPlusRootRequest; a value of any other class fails the cast before a body is
            // built.
            Utility.raveValidator((PayPlusRootRequest) mapper.readValue(systemToken.toString(), value.getClass()));
            byte[] bytes = adapter.writeValueAsBytes(value);
            return RequestBody.create(mediaType, bytes);
        }
    }
}
