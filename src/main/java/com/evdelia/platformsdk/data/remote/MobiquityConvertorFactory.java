/*
 * Supplies Retrofit with Jackson-based converters. Outgoing bodies are validated and written as
 * UTF-8 JSON. Incoming bodies are read into the requested type, validated with Rave and checked
 * for a platform error payload. Both converters are inner classes that share the factory's mapper,
 * and the response converter also reads and clears the factory's token flag, so one factory
 * instance carries state across calls. Response failures go through Utility.handleException: a
 * PlatformResponseExceptionHandler.ResponseError passes on unchanged, and anything else becomes a
 * ParseException.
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

public final class MobiquityConvertorFactory extends Converter.Factory {
    private static final String
            TAG =
            "MobiquityConvertorFac";
    private final ObjectMapper mapper;
    /**
     * When true, the next response converted by this factory skips validation and error checks.
     * convert then clears the flag, so only one response per factory is affected.
     */
    private boolean isMobiquityTokenApi;

    private MobiquityConvertorFactory(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    private MobiquityConvertorFactory(ObjectMapper mapper,
                                      boolean isMobiquityTokenApi) {
        this.mapper = mapper;
        this.isMobiquityTokenApi = isMobiquityTokenApi;
    }

    /**
     * Create an instance using {@code mapper} for conversion.
     */
    public static MobiquityConvertorFactory create(
            ObjectMapper mapper,
            boolean isMobiquityTokenApi) {
        if (mapper == null) {
            throw new IllegalArgumentException("mapper == null");
        }
        return new MobiquityConvertorFactory(mapper, isMobiquityTokenApi);
    }

    /**
     * Create an instance using {@code mapper} for conversion.
     */
    public static MobiquityConvertorFactory create(ObjectMapper mapper) {
        // Same null check as the two-argument form, and the token flag always starts off.
        if (mapper == null) {
            throw new IllegalArgumentException("mapper == null");
        }
        return new MobiquityConvertorFactory(mapper, false);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // The reader is bound to the Retrofit method's declared return type, so readValue yields
        // that type.
        ObjectReader adapter = CommonRequestInterceptorUtils.getObjectReader(
                mapper,
                type);
        return new MobiquityResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        super.requestBodyConverter(type,
                parameterAnnotations,
                methodAnnotations,
                retrofit);
        // The writer is untyped, so each value is written according to its runtime class.
        ObjectWriter adapter = mapper.writer();
        return new MobiquityRequestBodyConverter<>(adapter);
    }

    final class MobiquityResponseBodyConverter<T>
            implements Converter<ResponseBody, T> {
        private final ObjectReader adapterMobiquity;

        MobiquityResponseBodyConverter(ObjectReader adapter) {
            this.adapterMobiquity = adapter;
            // Turns off unknown-property failures on the shared mapper. Readers take a config
            // snapshot when they are created, so only readers made after this point see the
            // change.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                    false);
        }

        @SuppressWarnings("unchecked")
        @Override
        public T convert(ResponseBody value) throws IOException {
            // The body is read fully into a string once, so the same text can be parsed and also
            // handed to the error helpers.
            String responseString = value.string();
            try {
                // A token response is read once without validation or error-code checks
                if (isMobiquityTokenApi) {
                    // The flag is cleared before reading, so even if this parse throws, the next
                    // response takes the normal validated path.
                    isMobiquityTokenApi = false;
                    return adapterMobiquity.readValue(responseString);
                }

                T object = adapterMobiquity.readValue(responseString);
                Rave.getInstance().validateIgnoreUnsupported(object);
                return checkForErrorCode(object,
                        responseString);
            } catch (Exception e) {
                // The exception returned by handleException is thrown and caught again at once so
                // its runtime type can be tested. Platform response errors keep their type, and
                // everything else is wrapped as a ParseException carrying its message.
                try {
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
                    }

                    throw new NetworkExceptionHandler
                            .ParseException(exp.getMessage(), exp);
                }
            } finally {
                // Runs on success and on every failure path, releasing the response body.
                value.close();
            }
        }

        /**
         * Checks the raw body for an error payload only when PlatformApiClient holds an error
         * object; with none set, the parsed object is returned untouched. A non-null message from
         * the check is thrown as a ResponseError.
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

    final class MobiquityRequestBodyConverter<T>
            implements Converter<T, RequestBody> {
        private final MediaType mediaType = MediaType.get(
                "application/json;charset=utf-8");
        private final ObjectWriter adapter;

        MobiquityRequestBodyConverter(ObjectWriter adapter) {
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Validation runs before serialization, so an invalid value fails before any body is
            // built.
            Utility.raveValidator(value);
            byte[] bytes = adapter.writeValueAsBytes(value);
            return RequestBody.create(mediaType, bytes);
        }
    }
}
