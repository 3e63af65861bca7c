/*
 * Retrofit converter factory that writes request objects as JSON with Jackson and reads JSON
 * responses into the declared type. Requests go through Utility.raveValidator before being
 * written. Responses are read, Rave-validated, and then scanned for an error payload when
 * PlatformApiClient has an error type set; a found error is thrown as a ResponseError. A one-shot
 * isTokenApi flag makes the next response skip validation and scanning. Parse failures pass
 * through Utility.handleException and end as a ResponseError or a ParseException.
 */
package com.evdelia.platformsdk.data.remote;

import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.platformsdk.util.CommonRequestInterceptorUtils;
import com.evdelia.platformsdk.util.Utility;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.uber.rave.Rave;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory that uses Jackson Databind for Retrofit API requests and responses.
 */

public final class DbxpConverterFactory extends Converter.Factory {

    private static final String TAG = "DbxpConverterFactory";
    private final ObjectMapper mapper;
    /**
     * All converters from this factory share this flag. The first response converted while it is
     * true clears it, so only that one response gets the plain parse.
     */
    private boolean isTokenApi;

    /**
     * Create an instance using {@code mapper} for conversion.
     */
    private DbxpConverterFactory(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Create an instance using {@code mapper} for conversion.
     */
    private DbxpConverterFactory(ObjectMapper mapper, boolean isTokenApi) {
        this.mapper = mapper;
        this.isTokenApi = isTokenApi;
    }

    /**
     * Create an instance using {@code mapper} for conversion.
     */
    public static DbxpConverterFactory create(ObjectMapper mapper, boolean isTokeApi) {
        if (mapper == null) {
            throw new IllegalArgumentException("mapper == null");
        }
        return new DbxpConverterFactory(mapper, isTokeApi);
    }

    /**
     * Same as the two-argument form with isTokenApi false, so each response is validated and
     * scanned for errors.
     */
    public static DbxpConverterFactory create(ObjectMapper mapper) {
        if (mapper == null) {
            throw new IllegalArgumentException("mapper == null");
        }
        return new DbxpConverterFactory(mapper, false);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // A new converter is built on each call, using the reader that
        // CommonRequestInterceptorUtils derives from the mapper for the declared type.
        return new DbxpResponseBodyConverter<>(
                CommonRequestInterceptorUtils.getObjectReader(mapper, type));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The parent's result is discarded. This factory always returns its own converter, so it
        // handles every request body type Retrofit asks about.
        super.requestBodyConverter(type,parameterAnnotations,methodAnnotations,retrofit);

        return new DbxpRequestBodyConverter<>(mapper.writer());
    }


    /**
     * Converter for response object
     *
     * @param <T>
     */
    final class DbxpResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private final ObjectReader adapterDbxp;

        DbxpResponseBodyConverter(ObjectReader adapterDbxp) {
            this.adapterDbxp = adapterDbxp;
            // Changes the shared mapper, so readers taken from it afterwards ignore unknown JSON
            // properties.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // Reads the whole body into a string once, because both the parse and the catch block
            // need the text.
            String error = value.string();
            try {
                if(isTokenApi){
                    isTokenApi = false;
                    return adapterDbxp.readValue(error);
                }

                T object = adapterDbxp.readValue(error);
                // validateIgnoreUnsupported passes objects whose class has no registered Rave
                // validator instead of failing on them.
                Rave.getInstance().validateIgnoreUnsupported(object);
                return checkForErrorCode(object, error);
           } catch (Exception e) {
                try {
                    // The returned exception is thrown and caught at once. The inner catch passes
                    // a ResponseError through unchanged and wraps anything else in a
                    // ParseException with the same message.
                    throw Utility.handleException(e, error);
                } catch (Exception e1) {
                    if (e1 instanceof PlatformResponseExceptionHandler.ResponseError)
                        throw (PlatformResponseExceptionHandler.ResponseError) e1;
                    throw new NetworkExceptionHandler.ParseException(e1.getMessage(), e1);
                }
            } finally {
                // Closes the body on every path, whether the conversion succeeded or threw.
                value.close();
            }
        }

        /**
         * Returns the parsed object unless an error type is registered and Utility finds an error
         * in the raw text. The raw string, not the parsed object, is what gets inspected.
         */
        private T checkForErrorCode(T responseObject, String response) throws PlatformResponseExceptionHandler.ResponseError, NetworkExceptionHandler.ParseException {
            /**{@see ApiInterface} doestn't have @ErrorBody annotation attached at the method,
             * so it is assumed that no parsing mechanism is required.
             * */
            if (PlatformApiClient.getInstance().getErrorObj() == null) {
                return responseObject;
            }

            Object object = Utility.checkForErrorAndThrowException(response);
            if (object != null) {
                throw new PlatformResponseExceptionHandler.ResponseError(object);
            }
            return responseObject;
        }
    }

    /**
     * Converter for Request object
     *
     * @param <T>
     */
    final class DbxpRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final MediaType mediaType;
        private final ObjectWriter adapter;

        DbxpRequestBodyConverter(ObjectWriter adapter) {
            // Every request body gets this JSON media type with a UTF-8 charset.
            mediaType = MediaType.get("application/json;charset=utf-8");
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T object) throws IOException {
            // Validation runs before serialisation, so an exception from Utility.raveValidator
            // surfaces before any bytes are written.
            Utility.raveValidator(object);
            byte[] content = adapter.writeValueAsBytes(object);
            return RequestBody.create(mediaType, content);
        }
    }
}
