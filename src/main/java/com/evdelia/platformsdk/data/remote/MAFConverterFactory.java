/*
 * Retrofit converter factory for a wrapped JSON protocol. Each outgoing request is serialised and
 * re-read as a CommonRootRequest, placed as the command of a ServiceRequest inside a RequestObject
 * together with the stored UserInfo, and written. Incoming text is read as a ResponseObject and
 * checked for two session status strings. The command's extra properties, plus its status, message
 * and request id, are then flattened into a map and read as the target type. A one-shot isTokenApi
 * flag lets the next response be read directly, and failures become ResponseErrors.
 */
package com.evdelia.platformsdk.data.remote;

import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.wrapperInterface.ResponseHandler;
import com.evdelia.platformsdk.model.CommonRootRequest;
import com.evdelia.platformsdk.model.RequestObject;
import com.evdelia.platformsdk.model.ResponseObject;
import com.evdelia.platformsdk.model.ServiceRequest;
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

/**
 * Model For MAF Request and Response bodies
 * Converters.
 */

public final class MAFConverterFactory extends Converter.Factory implements ResponseHandler {

    private final ObjectMapper mapper;
    /**
     * All converters from this factory share this flag. The first response read while it is true
     * clears it, so later responses take the envelope path.
     */
    private boolean isTokenApi;

    /**
     * Create an instance using {@code mapper} for conversion.
     */
    private MAFConverterFactory(ObjectMapper mapper, boolean isTokenApi) {
        this.mapper = mapper;
        this.isTokenApi = isTokenApi;
    }

    /**
     * Uses a new ObjectMapper with default settings.
     */
    public static MAFConverterFactory create(boolean isTokenApi) {
        return create(new ObjectMapper(), isTokenApi);
    }

    /**
     * Create an instance using {@code mapper} for conversion.
     */
    public static MAFConverterFactory create(ObjectMapper mapper, boolean isTokenApi) {
        if (mapper == null) {
            throw new IllegalArgumentException("mapper == null");
        }
        return new MAFConverterFactory(mapper, isTokenApi);
    }

    /**
     * Same as create(mapper, false), so every response goes through the envelope path.
     */
    public static MAFConverterFactory create(ObjectMapper mapper) {
        if (mapper == null) {
            throw new IllegalArgumentException("mapper == null");
        }
        return new MAFConverterFactory(mapper, false);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        return new JacksonResponseBodyConverter<>(
                CommonRequestInterceptorUtils.getObjectReader(mapper, type));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The parent's result is ignored, and a JacksonRequestBodyConverter is returned for any
        // type.
        super.requestBodyConverter(type,parameterAnnotations,methodAnnotations,retrofit);
        ObjectWriter adapter = mapper.writer();

        return new JacksonRequestBodyConverter<>(adapter);
    }


    /**
     * Converter for response object
     *
     * @param <T>
     */
    final class JacksonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final ObjectReader adapter;

        JacksonResponseBodyConverter(ObjectReader adapter) {
            this.adapter = adapter;
            // Changes the shared mapper, which is also used for the ResponseObject reads and the
            // request re-reads.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            String rawObject = value.string();
            try {
                if(isTokenApi){
                    isTokenApi = false;
                    // Token responses are not wrapped, so they are read straight into T with no
                    // session check or flattening.
                    return adapter.readValue(rawObject);
                }

                // The shared mapper reads the envelope first. Only the flattened command map is
                // later read as T through the type-specific reader.
                ResponseObject responseObject = mapper.readValue(rawObject, ResponseObject.class);
                checkForSessionInvalid(responseObject);
                // Example: a command with extra property balance=10, status S1, message OK and
                // request id R1 becomes the map {balance:10, TXNSTATUS:S1, TXNMESSAGE:OK,
                // SERVICEREQUESTID:R1}, which T then binds.
                Map<String, Object> map = getResponseMap(responseObject);
                JSONObject jsonObject = new JSONObject(map);
                return adapter.readValue(jsonObject.toString());
            } catch (Exception e) {
                // Session errors and parse errors both end up here. logException re-parses the raw
                // text to build the message, and throws a ParseException instead if that parse
                // fails.
                throw new ResponseExceptionHandler.ResponseError(logException(e, rawObject), e);
            } finally {
                value.close();
            }
        }
    }

    /**
     * Converter for Request object
     *
     * @param <T>
     */
    final class JacksonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final MediaType mediaType;
        private final ObjectWriter adapter;

        JacksonRequestBodyConverter(ObjectWriter adapter) {
            mediaType = MediaType.get("application/json; charset=UTF-8");
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // The value is serialised and read back as its own runtime class, then cast to
            // CommonRootRequest. A value of any other class fails the cast here.
            String stringValue = adapter.writeValueAsString(value);
            RequestObject requestObject = new RequestObject();
            ServiceRequest serviceRequest = new ServiceRequest();
            CommonRootRequest commonRootRequest = (CommonRootRequest) mapper.readValue(stringValue.toString(), value.getClass());
            serviceRequest.setCommand(commonRootRequest);
            requestObject.setServiceRequest(serviceRequest);
            // Attaches the static UserInfo from PlatformDataManager as it stands when the
            // conversion runs.
            requestObject.setUserInfo(PlatformDataManager.getUserInfo());
            byte[] content = adapter.writeValueAsBytes(requestObject);
            // Validation runs after the envelope bytes are produced and before the body is built,
            // so an exception from it still stops the request.
            Utility.raveValidator(commonRootRequest);
            return RequestBody.create(mediaType, content);
        }
    }


    /**
     * Adds TXNSTATUS, TXNMESSAGE and SERVICEREQUESTID to the map from getAdditionalProperties,
     * overwriting any property already stored under those keys.
     */
    @Override
    public Map<String, Object> getResponseMap(Object responseObj) {
        ResponseObject responseObject = (ResponseObject) responseObj;
        Map<String, Object> responseMap = responseObject.getServiceResponse().getCommand().getAdditionalProperties();
        responseMap.put("TXNSTATUS", responseObject.getServiceResponse().getCommand().getTxnStatus());
        responseMap.put("TXNMESSAGE", responseObject.getServiceResponse().getCommand().getMsg());
        responseMap.put("SERVICEREQUESTID", responseObject.getServiceResponse().getCommand().getServiceRequestId());
        return responseMap;
    }

    @Override
    public void checkForSessionInvalid(Object responseObj) throws ResponseExceptionHandler.ResponseError {
        ResponseObject responseObject = (ResponseObject) responseObj;
        // Only these two exact status strings throw, and the error carries the message built by
        // formErrorMessage.
        if (responseObject.getServiceResponse().getCommand().getTxnStatus().equals("020100") || responseObject.getServiceResponse().getCommand().getTxnStatus().equals("921")) {
            String message = formErrorMessage(responseObj);
            throw new ResponseExceptionHandler.ResponseError(message, new Throwable());
        }
    }

    @Override
    public String logException(Exception e, String response) throws NetworkExceptionHandler.ParseException {
        try {
            ResponseObject respObject = mapper.readValue(response, ResponseObject.class);
            // The message comes from the raw response parsed as a ResponseObject. An IOException
            // from that parse becomes a ParseException.
            return formErrorMessage(respObject);
        } catch (IOException e1) {
            throw new NetworkExceptionHandler.ParseException(e1.getMessage(), e1);
        }
    }

    @Override
    public String formErrorMessage(Object responseObj) {
        ResponseObject responseObject = (ResponseObject) responseObj;
        // Example: status S1, message Failed and request id R1 give S1###Failed###R1. concat needs
        // each of the three parts to be non-null.
        String message = responseObject.getServiceResponse().getCommand().getTxnStatus().concat("###");
        message = message.concat(responseObject.getServiceResponse().getCommand().getMsg()).concat("###");
        message = message.concat(responseObject.getServiceResponse().getCommand().getServiceRequestId());
        return message;
    }
}
