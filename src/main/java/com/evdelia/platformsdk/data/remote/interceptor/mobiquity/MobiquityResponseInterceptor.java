/*
 * Sends a request down the OkHttp chain given to setChain and turns the result into a response or
 * an exception. A successful response with a body is returned as is. A 401 closes the response,
 * asks TokenManagement for a new token with this object as listener, and waits until
 * onTokenSuccess or onTokenFailure changes the shared flags. It then replays the request with the
 * refreshed bearer and TOKEN headers. Other failures are mapped to platform exceptions from the
 * body text or the status range.
 */
package com.evdelia.platformsdk.data.remote.interceptor.mobiquity;

import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HttpResponseWrapper;
import com.evdelia.platformsdk.token.TokenListener;
import com.evdelia.platformsdk.token.TokenManagement;
import com.evdelia.platformsdk.util.Utility;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MobiquityResponseInterceptor implements HttpResponseWrapper, TokenListener {

  private String errorMsg = "Something went wrong, Please try again later.";
  private Interceptor.Chain chain;
  /**
   * Set to true by either token callback. It is volatile so the wait loop sees the callback's
   * write.
   */
  private volatile boolean refreshMobiquityTokenResponseReceived;
  private boolean refreshMobiquityToken = false;
  /**
   * Holds a token failure for the waiting request. It is written before the flags are reset, so it
   * is visible once the loop exits.
   */
  private IOException ioException;

  @Override
  public Response formHttpResponse(Request request) throws IOException {
    try {
      // setChain must be called first; with a null chain this call throws NullPointerException.
      Response response = chain.proceed(request);
      ResponseBody body = response.body();
      if (response.isSuccessful() && body != null) {
        return response;
      } else if (response.code() == 401) {
        // The refused answer is closed first: the chain sends no new request while one is open.
        response.close();
        return handleResponseWithSystemTokenRetry(chain, request);

      } else {
        handleErrorResponse(body, response);
      }
    } catch (IOException e) {
      // A ResponseError is rethrown as a new one with the same message. Other IOExceptions go to
      // Utility.catchException, and if that returns, this method returns null.
      if(e instanceof ResponseExceptionHandler.ResponseError){
        throw new ResponseExceptionHandler.ResponseError(e.getMessage(), new Throwable(e.getMessage()));
      } else {
        Utility.catchException(e);
      }
    }
    // Also reached when a failed non-401 response has no body, because handleErrorResponse then
    // throws nothing.
    return null;
  }

  public void setChain(Interceptor.Chain chain) {
    this.chain = chain;
  }

  /**
   * Handling of response in case of token expired.
   *
   * @param originalChain              : current chain
   * @param originalApplicationRequest : current request
   * @return : Response
   * @throws IOException : throws exception in case of failures
   */
  private Response handleResponseWithSystemTokenRetry(
      Interceptor.Chain originalChain,
      Request originalApplicationRequest)
      throws IOException {
    refreshMobiquityToken = true;
    refreshMobiquityTokenResponseReceived = false;
    ioException = null;
    // The loop ends when either callback runs, because both call resetMobiquityTokenFlags.
    TokenManagement.callForToken(this);
    while (refreshMobiquityToken && !refreshMobiquityTokenResponseReceived) {
      //stay in a loop till the above call is completed
    }

    // A failed refresh ends here with the stored exception instead of replaying the request.
    if (ioException != null) {
      throw ioException;
    }

    if (refreshMobiquityTokenResponseReceived) {
      Request.Builder builder = originalApplicationRequest.newBuilder();
      // The old TOKEN and Authorization values are removed first, so the replay carries one of
      // each from the refreshed user model. A null API token is sent as an empty TOKEN.
      builder.removeHeader("TOKEN");
      builder.removeHeader("Authorization");
      builder.addHeader("Authorization", PlatformDataManager.getUserDataModel().getBearer());
      if (PlatformDataManager.getUserDataModel().getAPIToken() == null) {
        builder.addHeader("TOKEN", "");
      } else {
        builder.addHeader("TOKEN", PlatformDataManager.getUserDataModel().getAPIToken());
      }
      RequestBody originalRequestBody = originalApplicationRequest.body();
      Request newRequest = null;

      // GET and DELETE are replayed without a body, while POST and PUT reuse the original body.
      // Any other method is replayed with its own method name and the original body.
      if (originalApplicationRequest.method().equalsIgnoreCase("get")) {
        newRequest = builder.get().build();
      } else if (originalApplicationRequest.method().equalsIgnoreCase("post")) {
        newRequest = builder.post(originalRequestBody).build();
      } else if (originalApplicationRequest.method().equalsIgnoreCase("put")) {
        newRequest = builder.put(originalRequestBody).build();
      } else if (originalApplicationRequest.method().equalsIgnoreCase("delete")) {
        newRequest = builder.delete().build();
      } else {
        newRequest = builder.method(originalApplicationRequest.method(), originalRequestBody).build();
      }

      // The replay goes through formHttpResponse again, so a second 401 starts another refresh.
      return formHttpResponse(newRequest);
    }
    // Reached only when the wait ends without the received flag set; the original request is sent
    // unchanged.
    return originalChain.proceed(originalApplicationRequest);
  }

  @Override
  public void onTokenSuccess() {
    resetMobiquityTokenFlags();
  }

  @Override
  public void onTokenFailure(Throwable t) {
    // A cause that is not an IOException is wrapped, so the waiting call can throw it as an
    // IOException.
    if (t instanceof IOException) {
      ioException = (IOException) t;
    } else {
      ioException = new IOException(t);
    }
    resetMobiquityTokenFlags();
    if (PlatformDataManager.getInstance().getRefreshToken() != null) {
      PlatformDataManager.getInstance().setRefreshToken(null);
    }
  }

  private void resetMobiquityTokenFlags() {
    refreshMobiquityTokenResponseReceived = true;
    refreshMobiquityToken = false;
  }

  /**
   * creates object mapper
   *
   * @return : ObjectMapper
   */
  private ObjectMapper getDeSerializationObjMapper() {
    // Makes nulls for primitive fields fail, and ignores JSON properties the target class lacks.
    ObjectMapper objectMapper = new ObjectMapper();
    objectMapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, true);
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    return objectMapper;
  }

  /**
   * Handling error if response is unsuccessful
   *
   * @param body     : response body
   * @param response : response
   * @throws IOException : exception
   */
  private void handleErrorResponse(ResponseBody body, Response response) throws IOException {
    // Response failed check for error.
    if (body != null) {
      // string() reads the whole body and closes it, so the body can be read only once.
      String bodyStr = body.string();
      Object error = Utility.checkForErrorAndThrowException(bodyStr);
      if (error != null) {
        throw new PlatformResponseExceptionHandler.ResponseError(error);
      }
      // When no error is parsed, the status picks the exception: 503 gives ServerError, 404 gives
      // InvalidRequest, and any other failing code, such as 302, gives ParseException.
      if (response.code() >= 500 && response.code() < 600) {
        throw new NetworkExceptionHandler.ServerError();
      } else if (response.code() >= 400 && response.code() < 500) {
        throw new NetworkExceptionHandler.InvalidRequest();
      } else {
        throw new NetworkExceptionHandler.ParseException();
      }
    }
  }

}
