/*
 * Gets access tokens asynchronously and stores them for later API calls. callForToken picks the
 * grant type. The wallet product with stored wallet user info sends a password-style request.
 * Otherwise a stored refresh token is used, and failing that client credentials. On success,
 * handleOnTokenResponse writes the bearer string, API token and refresh token into
 * PlatformDataManager, then notifies the optional refresh listener before the caller's listener. A
 * failed HTTP status is turned into an exception by handleErrorResponse and checkForTokenApiError,
 * and that exception is routed to the same onFailure path as network errors.
 */
package com.evdelia.platformsdk.token;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.platformsdk.R;
import com.evdelia.platformsdk.data.ErrorBody;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler;
import com.evdelia.platformsdk.model.ErrorBean;
import com.evdelia.platformsdk.token.model.TokenResponse;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Invocation;
import retrofit2.Response;

/**
 * TokenManagement which generate and refresh the token.
 */
public class TokenManagement {


    /**
     * Constructor.
     */
    private TokenManagement() {

    }

    /**
     * The exception type depends on the error body. If the body decodes into errorObj,
     * TokenResponseError is thrown. If decoding fails with a mapping error, the status code
     * decides: for example, 503 gives ServerError, 401 gives InvalidRequest, and any code outside
     * 400–599 gives ParseException. A null body string returns without throwing.
     */
    private static void handleErrorResponse(String errorBodyString, int code,
                                            Class<? extends ErrorBean> errorObj) throws
            IOException {
        if (errorBodyString != null) {

            // When errorObj is null, this returns the generic network error text rather than null,
            // so TokenResponseError is thrown carrying that string.
            Object object = checkForTokenApiError(errorBodyString, errorObj);
            if (object != null) {
                throw new PlatformResponseExceptionHandler.TokenResponseError(object);
            } else {
                if (code >= 500 && code < 600) {
                    throw new NetworkExceptionHandler.ServerError();
                } else if (code >= 400 && code < 500) {
                    throw new NetworkExceptionHandler.InvalidRequest();
                } else {
                    throw new NetworkExceptionHandler.ParseException();
                }
            }
        }
    }

    /**
     * Uses the refresh_token grant only when a non-empty refresh token is stored.
     * handleOnTokenResponse stores the refresh token from each successful response, so later calls
     * switch to this grant automatically.
     */
    private static Call<TokenResponse> callRefreshOrBasicToken() {
        Call<TokenResponse> tokenResponseCall;
        if (PlatformDataManager.getInstance().getRefreshToken() != null
                && !PlatformDataManager.getInstance().getRefreshToken().isEmpty()) {
            tokenResponseCall = TokenApiClient.getTokenService().getTokenWithRefreshToken(
                    TokenConstants.TOKEN_API, TokenConstants.REFRESH_TOKEN_PARAMETER,
                    PlatformDataManager.getInstance().getRefreshToken() );
        } else {
            tokenResponseCall = TokenApiClient.getTokenService().getToken(TokenConstants
                    .TOKEN_API, TokenConstants.ACCESS_TOKEN_PARAMETER);
        }
        return tokenResponseCall;
    }

    /**
     * Method to generate a new token.
     *
     * @param tokenListener tokenListener.
     * @throws IOException IOException
     */
    public static void callForToken(final TokenListener tokenListener) throws IOException {
        final Call<TokenResponse> tokenResponseCall;
        Class errorObj = null;

        // The wallet branch applies only when the product is WALLET and wallet user info is
        // present. A wallet product without that info falls back to the refresh or
        // client-credentials request.
        if (CoreSDK.getInstance().getProductName().equals(CoreSDK.ProductName.WALLET)
                && PlatformDataManager.getWalletUserInfo() != null) {
            tokenResponseCall = TokenApiClient.getTokenService().getWalletBasedToken(
                    TokenConstants.TOKEN_API, PlatformDataManager.getWalletUserInfo()
                            .getTokenCredential(),
                    PlatformDataManager.getWalletUserInfo().getUserName(),
                    PlatformDataManager.getWalletUserInfo().getPassword());
        } else {
            tokenResponseCall = callRefreshOrBasicToken();
        }

        // Retrofit tags each request with the Invocation of the service method that built it.
        // Reading the ErrorBody annotation from that method tells the error handler which class to
        // decode failures into. getWalletBasedToken has no such annotation, so wallet failures
        // leave errorObj null.
        Invocation invocation = tokenResponseCall.request().tag(Invocation.class);
        ErrorBody errorAnnotation;
        if (invocation != null) {
            errorAnnotation = invocation.method().getAnnotation(ErrorBody.class);
            if (errorAnnotation != null) {
                errorObj = errorAnnotation.errorType();
            }
        }
        // The anonymous callback can only capture an effectively final variable, hence this copy.
        final Class finalErrorObj = errorObj;
        tokenResponseCall.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call,
                                   Response<TokenResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        handleOnTokenResponse(response, tokenListener);
                    } else {
                        // Every exception thrown by handleErrorResponse is an IOException, so the
                        // catch below sends it to onFailure. Callers therefore see HTTP errors and
                        // network errors through the same listener methods.
                        handleErrorResponse(response.errorBody().string(),
                                response.code(), finalErrorObj);
                    }
                } catch (IOException ioException) {
                    onFailure(call, ioException);
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                // The global refresh listener is optional and is told first. The per-call
                // tokenListener is always told.
                if (PlatformDataManager.getInstance().getOnTokenRefreshedListner() != null) {
                    PlatformDataManager.getInstance()
                            .getOnTokenRefreshedListner().onTokenRefreshFailed(t);
                }
                tokenListener.onTokenFailure(t);
            }
        });
    }

    /**
     * Both listeners are notified only when a body is present. A successful status with an empty
     * body is reported to tokenListener alone, as ServerError.
     */
    private static void handleOnTokenResponse(Response<TokenResponse> response,
                                              TokenListener tokenListener) {
        TokenResponse userTokenModel = response.body();

        if (null != userTokenModel) {
            // The bearer string is the token type and access token joined by one space. For
            // example, type "Bearer" and token "abc" give "Bearer abc". Request interceptors later
            // send this as the Authorization header.
            PlatformDataManager.getUserDataModel()
                    .setBearer(userTokenModel.getTokenType() + " " +
                            userTokenModel.getAccessToken());

            PlatformDataManager.getUserDataModel().setAPIToken(userTokenModel.getAccessToken());

            // The refresh token is overwritten even when the response omits it. A null here makes
            // the next call fall back to client credentials.
            PlatformDataManager.getInstance().setRefreshToken(
                    userTokenModel.getRefreshToken());
            if (PlatformDataManager.getInstance().getOnTokenRefreshedListner() != null) {
                PlatformDataManager.getInstance()
                        .getOnTokenRefreshedListner()
                        .onTokenRefreshed(userTokenModel.getAccessToken(),
                                userTokenModel.getRefreshToken());
            }
            tokenListener.onTokenSuccess();
        } else {
            tokenListener.onTokenFailure(new NetworkExceptionHandler.ServerError());
        }
    }


    /**
     * checkForTokenApiError
     *
     * @param errorBody errorBody.
     * @param errorObj  errorObj
     * @return return object
     * @throws NetworkExceptionHandler.ParseException ParseException
     */
    public static Object checkForTokenApiError(String errorBody, Class<?> errorObj)
            throws NetworkExceptionHandler.ParseException {
        ObjectMapper objMapper;
        try {
            // Unknown JSON fields are ignored, but a null for a primitive field fails. Such a body
            // then counts as a mapping error and yields null.
            if (errorObj != null) {
                objMapper = new ObjectMapper();
                objMapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, true);
                objMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                return objMapper.readValue(errorBody, errorObj);
            }
            return CoreSDK.getInstance()
                    .getContext()
                    .getResources()
                    .getString(R.string.common_network_error_text);
        } catch (Exception exception) {
            // Jackson mapping failures return null, leaving the caller to map by status code. Any
            // other failure, such as unparseable JSON, becomes ParseException.
            if (!(exception instanceof JsonMappingException)) {
                throw new NetworkExceptionHandler.ParseException(exception.getMessage(),
                        exception);
            }
        }
        return null;
    }
}
