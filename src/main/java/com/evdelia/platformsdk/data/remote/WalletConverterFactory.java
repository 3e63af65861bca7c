/*
 * Converts wallet calls to and from JSON. The request converter wraps the caller's
 * WalletRootRequest in a service request that carries device details and user info from
 * PlatformDataManager, serialises it, then validates it. The response converter parses a
 * WalletResponseObject and rejects txnstatus 020100 or 921. It then reads the command's extra
 * params, with TXNSTATUS, TXNMESSAGE and any TOKEN, into the declared type. Every failure becomes
 * a ResponseError whose message is "<status>###<message>" built from the raw body, or a
 * ParseException when that body cannot be parsed.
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
import com.evdelia.platformsdk.model.wallet.WalletRequestObject;
import com.evdelia.platformsdk.model.wallet.WalletResponseObject;
import com.evdelia.platformsdk.model.wallet.WalletRootRequest;
import com.evdelia.platformsdk.model.wallet.WalletServiceRequest;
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

public class WalletConverterFactory extends Converter.Factory implements ResponseHandler {
    private final ObjectMapper mapper;

    private WalletConverterFactory(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    public static WalletConverterFactory create(ObjectMapper mapper) {
        return new WalletConverterFactory(mapper);
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        // Every parameter type gets the same wrapping converter, built on the shared mapper's
        // writer.
        return new WalletRequestBodyConverter<>(mapper.writer());
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        return new WalletResponseBodyConverter<>(CommonRequestInterceptorUtils.getObjectReader(mapper, type));
    }

    @Override
    public Map<String, Object> getResponseMap(Object object) {
        final WalletResponseObject walletResponseObject = ((WalletResponseObject) object);
        // The values all come from the nested command, so the response must have a service
        // response and a command, or this fails with a NullPointerException.
        Map<String, Object> additionalParamsReadResponse = walletResponseObject.getServiceResponse().getCommand().getAdditionalParams();
        additionalParamsReadResponse.put("TXNSTATUS", walletResponseObject.getServiceResponse().getCommand().getTxnstatus());
        additionalParamsReadResponse.put("TXNMESSAGE", walletResponseObject.getServiceResponse().getCommand().getTxnmessage());
        // TOKEN is added only when user info and its token are both present, so the target type
        // may find it absent.
        if ((walletResponseObject.getUserInfo() != null) && (walletResponseObject.getUserInfo().getToken() != null))
            additionalParamsReadResponse.put("TOKEN", walletResponseObject.getUserInfo().getToken());
        return additionalParamsReadResponse;
    }

    @Override
    public void checkForSessionInvalid(Object object) throws ResponseExceptionHandler.ResponseError {
        final WalletResponseObject walletResponseObject = ((WalletResponseObject) object);
        // Status 020100 or 921 ends conversion with the formatted status text.
        if (walletResponseObject.getServiceResponse().getCommand().getTxnstatus().equals("020100") || walletResponseObject.getServiceResponse().getCommand().getTxnstatus().equals("921")) {
            String errorMsg = formErrorMessage(object);
            throw new ResponseExceptionHandler.ResponseError(errorMsg, new Throwable());
        }

    }

    @Override
    public String logException(Exception e, String er) throws NetworkExceptionHandler.ParseException {
        try {

            final WalletResponseObject walletResponseObject = mapper.readValue(er, WalletResponseObject.class);
            // Both status and message must be non-empty to build "<status>###<message>"; otherwise
            // the localized common network error text is returned.
            if (!TextUtils.isEmpty(walletResponseObject.getServiceResponse().getCommand().getTxnstatus()) && !TextUtils.isEmpty(walletResponseObject.getServiceResponse().getCommand().getTxnmessage()))
                return formErrorMessage(walletResponseObject);
            else
                return CoreSDK.getInstance().getContext().getResources().getString(R.string.common_network_error_text);

        } catch (IOException error) {

            throw new NetworkExceptionHandler.ParseException(error.getMessage(), error);
        }
    }

    @Override
    public String formErrorMessage(Object object) {
        final WalletResponseObject walletResponseObject = ((WalletResponseObject) object);

        String txnstatus = walletResponseObject.getServiceResponse().getCommand().getTxnstatus();
        String txnmessasge = walletResponseObject.getServiceResponse().getCommand().getTxnmessage();
        // An empty or null message is replaced by the localized network error text, so an empty
        // message still yields "<status>###<text>".
        if (TextUtils.isEmpty(txnmessasge)) {
            txnmessasge = CoreSDK.getInstance().getContext().getResources().getString(R.string.common_network_error_text);
        }

        return txnstatus.concat("###").concat(txnmessasge);
    }


    final class WalletResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private ObjectReader adapter;

        WalletResponseBodyConverter(ObjectReader adapter) {
            this.adapter = adapter;
            // Changes the shared mapper so that its readValue calls ignore JSON properties the
            // model does not declare.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        }

        @Override
        public T convert(ResponseBody value)
                throws IOException {
            // The body is read into a string once so that logException can parse it again after a
            // failure.
            String err = value.string();
            try {
                final WalletResponseObject walletResponseObject = mapper.readValue(err, WalletResponseObject.class);

                checkForSessionInvalid(walletResponseObject);
                // No validation runs on the response here, unlike the PayPlus and Pretups
                // converters.
                return adapter.readValue(new JSONObject(getResponseMap(walletResponseObject)).toString());
            } catch (Exception error) {
                // Every exception, including the ResponseError from the status check, is rebuilt
                // from the raw body through logException. If the body is not valid JSON,
                // logException throws a ParseException instead.
                throw new ResponseExceptionHandler.ResponseError(logException(error, err), error);
            } finally {
                value.close();
            }
        }

    }

    final class WalletRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");
        private final ObjectWriter adapter;

        WalletRequestBodyConverter(ObjectWriter adapter) {
            this.adapter = adapter;
        }

        // Wraps the command in a service request together with device details and user info
        @Override
        public RequestBody convert(T value) throws IOException {
            String systemToken = adapter.writeValueAsString(value);
            WalletServiceRequest serviceRequest = new WalletServiceRequest();
            String deviceDetails = PlatformDataManager.getWalletDeviceDetails();
            // The caller's value is sent through JSON into its own class, which must be a
            // WalletRootRequest, so the device details can be attached before it is wrapped.
            WalletRootRequest walletRequestRoot = (WalletRootRequest) mapper.readValue(systemToken.toString(), value.getClass());
            walletRequestRoot.setWalletDeviceDetails(deviceDetails);
            serviceRequest.setCommand(walletRequestRoot);
            WalletRequestObject requestObject = new WalletRequestObject();
            requestObject.setServiceRequest(serviceRequest);
            // User info sits beside the service request at the top level, not inside the command.
            requestObject.setUserInfo(PlatformDataManager.getWalletUserInfo());

            // The bytes are serialised first. A validation failure on the next line still stops
            // the call before a body is returned.
            byte[] bytes = adapter.writeValueAsBytes(requestObject);
            Utility.raveValidator(walletRequestRoot);
            return RequestBody.create(mediaType, bytes);

        }
    }
}
