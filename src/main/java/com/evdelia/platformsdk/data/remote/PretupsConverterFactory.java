/*
 * Converts Pretups calls, which send form-style text and receive either JSON or "key=value&..."
 * replies, to and from model types. The request converter records the request's jsonResponse flag
 * in a thread-local and removes that key. It then validates the request and sends the remaining
 * fields as an encoded form string. The response converter reads the flag to choose a parser and
 * builds a JSONObject. From that it parses a PretupsCommonRootResponse, validates the target type
 * and rejects status 2041006. It then reads the extra params, plus TXNSTATUS and MESSAGE, into the
 * declared type. The request step must run before the response step on the same thread.
 */
package com.evdelia.platformsdk.data.remote;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler;
import com.evdelia.platformsdk.R;
import com.evdelia.platformsdk.data.remote.wrapperInterface.ResponseHandler;
import com.evdelia.platformsdk.model.pretups.PretupsCommonRootRequest;
import com.evdelia.platformsdk.model.pretups.PretupsCommonRootResponse;
import com.evdelia.platformsdk.util.CommonRequestInterceptorUtils;
import com.evdelia.platformsdk.util.Utility;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class PretupsConverterFactory extends Converter.Factory implements ResponseHandler {
    private final ObjectMapper mapper;
    // Set by a call's request converter and read by its response converter, which run on the
    // same thread, so concurrent calls each keep their own format.
    private final ThreadLocal<Boolean> jsonResponse = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            // Without a preceding request on the thread, responses are parsed as JSON.
            return true;
        }
    };

    private PretupsConverterFactory(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    public static PretupsConverterFactory create(ObjectMapper mapper) {
        return new PretupsConverterFactory(mapper);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        return new StringResponseBodyConverter<>(CommonRequestInterceptorUtils.getObjectReader(mapper, type));
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Every parameter type is sent through the form-string converter, whatever its declared
        // type.
        return new ScalarRequestBodyConverter<>(mapper.writer());
    }

    // Joins the entries as "key=value&key=value", each value form-encoded as UTF-8
    private String getStringFromMap(Map<String, String> params) {
        // Example: {"A":"1 2","B":"x&y"} gives "A=1+2&B=x%26y". Keys are not encoded, and a null
        // value becomes the text "null".
        StringBuilder str = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            str.append(entry.getKey());
            str.append("=");
            str.append(encodeValue(String.valueOf(entry.getValue())));
            str.append("&");
        }
        // Drops the trailing "&". An empty map leaves nothing to delete, so deleteCharAt(-1)
        // throws.
        str.deleteCharAt(str.length() - 1);
        return str.toString();
    }

    private static String encodeValue(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the JVM, so this wrap only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    private static String decodeValue(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // Parses either a JSON body or a "key=value&..." body into a JSONObject
    private static JSONObject getJsonResponse(String item, boolean isJsonResponse) {
        if (!isJsonResponse) {
            Map<String, String> params = new HashMap<>();
            // Form branch: each "&" piece is split at its first "=" only, so "a=b=c" gives key a
            // and value "b=c". Pieces with no "=" are skipped, and for a repeated key the later
            // value wins. All values stay strings.
            String[] items = item.split("&");
            for (String s : items) {
                String[] strKeyVal = s.split("=", 2);
                if (strKeyVal.length > 1) {
                    params.put(decodeValue(strKeyVal[0]), decodeValue(strKeyVal[1]));
                }
            }

            return new JSONObject(params);
        } else {
            try {
                // The whole JSON text is URL-decoded before parsing, so a "+" or "%xx" sequence
                // inside a JSON value is changed too.
                return new JSONObject(decodeValue(item));

            } catch (JSONException e) {
                Log.e("EXCEPTION", e.getMessage(), e);
            }
        }

        // Reached only when JSON parsing failed, and the converter treats the null as an unparsed
        // body.
        return null;
    }

    @Override
    public Map<String, Object> getResponseMap(Object object) {
        final PretupsCommonRootResponse response = ((PretupsCommonRootResponse) object);
        Map<String, Object> additionalParamsReadResponse = response.getAdditionalParams();
        // Adds the status and message to the map from getAdditionalParams, and the response
        // converter reads that map into the target type.
        additionalParamsReadResponse.put("TXNSTATUS", response.getTxnStatus());
        additionalParamsReadResponse.put("MESSAGE", response.getTxnMessage());
        return additionalParamsReadResponse;
    }

    @Override
    public void checkForSessionInvalid(Object object) throws ResponseExceptionHandler.ResponseError {
        final PretupsCommonRootResponse response = ((PretupsCommonRootResponse) object);
        // A missing status is not treated as an error here.
        if (response.getTxnStatus() != null) {
            if (response.getTxnStatus().equals("2041006")) {
                String errorMsg = formErrorMessage(object);
                throw new ResponseExceptionHandler.ResponseError(errorMsg, new Throwable());
            }
        }
    }

    @Override
    public String logException(Exception e, String er) throws NetworkExceptionHandler.ParseException {
        try {

            final PretupsCommonRootResponse response = mapper.readValue(er, PretupsCommonRootResponse.class);
            // Both status and message must be non-empty to build "<status>###<message>"; otherwise
            // the localized common network error text is returned.
            if (!TextUtils.isEmpty(response.getTxnStatus()) && !TextUtils.isEmpty(response.getTxnMessage())) {
                return formErrorMessage(response);
            } else {
                return CoreSDK.getInstance().getContext().getResources().getString(R.string.common_network_error_text);
            }
        } catch (IOException error) {
            throw new NetworkExceptionHandler.ParseException(error.getMessage(), error);
        }
    }

    @Override
    public String formErrorMessage(Object object) {
        final PretupsCommonRootResponse response = ((PretupsCommonRootResponse) object);
        // Example: status 2041006 and message "Expired" give "2041006###Expired".
        return response.getTxnStatus().concat("###").concat(response.getTxnMessage());
    }

    final class StringResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private ObjectReader adapter;

        StringResponseBodyConverter(ObjectReader adapter) {
            this.adapter = adapter;
            // Changes the shared mapper so that its readValue calls ignore JSON properties the
            // model does not declare.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        }

        @Override
        public T convert(ResponseBody value)
                throws IOException {

            String err = value.string();

            Object logerr = null;
            try {
                JSONObject jsonObject = null;
                try {
                    // The flag comes from the request converter that ran earlier on this thread.
                    jsonObject = getJsonResponse(err, jsonResponse.get());

                    // logerr records whether parsing produced an object; the catch uses it to
                    // choose between the two exception types.
                    logerr = jsonObject;
                    final PretupsCommonRootResponse response = mapper.readValue(jsonObject != null ? jsonObject.toString() : null, PretupsCommonRootResponse.class);
                    // Here validation runs on the parsed body in the target type before the status
                    // check; the PayPlus converter checks the status first.
                    Utility.raveValidator(adapter.readValue(jsonObject != null ? jsonObject.toString() : null));
                    // A ResponseError thrown here is caught by the catch below and thrown again
                    // through logException. For a response with both status and message, the text
                    // is the same.
                    checkForSessionInvalid(response);
                    return adapter.readValue(new JSONObject(getResponseMap(response)).toString());
                } catch (Exception e) {
                    // A parsed body gives a ResponseError with the formatted status text. A null
                    // parse result makes the read above fail, and that ends here as a
                    // ParseException.
                    if (logerr != null) {

                        throw new ResponseExceptionHandler.ResponseError(logException(e, jsonObject.toString()), e);
                    } else {

                        throw new NetworkExceptionHandler.ParseException(e.getMessage(), e);
                    }
                }
            } finally {
                value.close();
            }
        }
    }

    final class ScalarRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");
        private final ObjectWriter adapter;

        private ScalarRequestBodyConverter(ObjectWriter adapter) {
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            String systemToken = adapter.writeValueAsString(value);
            // The value is sent through JSON twice: once into its own class, which must be a
            // PretupsCommonRootRequest for the cast, and once into a plain Map for the form
            // fields.
            PretupsCommonRootRequest request = (PretupsCommonRootRequest) mapper.readValue(systemToken.toString(), value.getClass());
            Map map = mapper.readValue(systemToken.toString(), Map.class);
            if (request.isJsonResponse()) {
                // Stores the format for the response converter, which runs later on the same
                // thread.
                jsonResponse.set(true);
            } else {
                jsonResponse.set(false);
            }
            // The flag only selects the reply format, so it is kept out of the form body.
            map.remove("jsonResponse");
            Utility.raveValidator(request);
            // Example: {"TYPE":"RC","jsonResponse":false} sends "TYPE=RC" as text/plain and sets
            // the thread flag to false.
            return RequestBody.create(MEDIA_TYPE, getStringFromMap(map));
        }
    }
}
