package com.evdelia.platformsdk.data.remote.interceptor.money;

import com.evdelia.coresdk.data.remote.model.EncryptedData;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.interceptor.Parser;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HttpResponseWrapper;
import com.evdelia.platformsdk.token.TokenListener;
import com.evdelia.platformsdk.token.TokenManagement;
import com.evdelia.platformsdk.util.CommonResponseInterceptorUtils;
import com.evdelia.platformsdk.util.Utility;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Response interceptor takes care of error and token.
 */
public class MoneyResponseInterceptor implements HttpResponseWrapper, TokenListener {
	/**
	 * Both flags are written by the token callbacks. They are volatile so the wait loop sees the
	 * change; a failure clears only refreshToken.
	 */
	private volatile boolean refreshTokenResponseReceived;
	private volatile boolean refreshToken = false;

	/**
	 * When set, a token retry rebuilds the body from the encrypted request bytes instead of
	 * reusing the original body.
	 */
	private EncryptedData encryptedResponse;
	private Interceptor.Chain responseChain;

	/**
	 * Handling the response to change the network response into required format.
	 *
	 * @param request : request
	 * @return : Response
	 * @throws IOException : throws exception in case of failure
	 */
	@Override
	public Response formHttpResponse(Request request) throws IOException {

		return handleResponse(request);
	}

	/**
	 * This is a handling of response to take care of decryption, token expiry and error.
	 *
	 * @param request : request for network call
	 * @return : Response
	 * @throws IOException : throws exception in case of failure
	 */
	private Response handleResponse(Request request) throws IOException {
		Response response = null;
		try {
			// setResponseChain must be called before any request is handled.
			response = responseChain.proceed(request);
			if (response.code() == 401) {
				// The retry starts from responseChain.request(), the request the chain received,
				// not from the request argument.
				response.close();
				response = handleResponseWithTokenRetry(responseChain,
						responseChain.request(),
						encryptedResponse);
			} else {
				// Every non-401 response, successful or not, goes through handleCommonResponse
				// with the encrypted data.
				response = CommonResponseInterceptorUtils.handleCommonResponse(response, encryptedResponse);
			}
		} catch (IOException e) {
			// catchException always rethrows, mapping the IOException to the platform's network
			// exception types.
			Utility.catchException(e);
		}
		return response;
	}

	public void setEncryptedResponse(EncryptedData encrypted) {
		this.encryptedResponse = encrypted;
	}

	public void setResponseChain(Interceptor.Chain responseChain) {
		this.responseChain = responseChain;
	}

	/**
	 * Handling of response in case of token expired.
	 *
	 * @param originalChain              : current chain
	 * @param originalApplicationRequest : current request
	 * @return : Response
	 * @throws IOException : throws exception in case of failures
	 */
	private Response handleResponseWithTokenRetry(
			Interceptor.Chain originalChain,
			Request originalApplicationRequest,
			EncryptedData encryptedData)
			throws IOException {
		refreshToken = true;
		refreshTokenResponseReceived = false;
		TokenManagement.callForToken(this);
		// Spins until onTokenSuccess or onTokenFailure resets the flags.
		while (refreshToken && !refreshTokenResponseReceived) {
			//stay in a loop till the above call is completed
		}

		if (refreshTokenResponseReceived) {
			Request.Builder builder = originalApplicationRequest.newBuilder();
			// Removing first means addHeader leaves a single value per name.
			builder.removeHeader("TOKEN");
			builder.removeHeader("Authorization");

			builder.addHeader("Authorization", PlatformDataManager.getUserDataModel().getBearer());

			if (PlatformDataManager.getUserDataModel().getAPIToken() == null) {
				builder.addHeader("TOKEN", "");
			} else {
				builder.addHeader("TOKEN", PlatformDataManager.getUserDataModel().getAPIToken());
			}
			RequestBody originalRequestBody;
			// The encrypted request bytes are decoded as UTF-8 and reparsed into a fresh body.
			if (encryptedData != null) {
				String encryptedRequest = new String(encryptedData.getEncryptedRequest(),
						Charset.forName("utf-8"));
				originalRequestBody = Parser.processJsonRequest(encryptedRequest);
			} else {
				originalRequestBody = originalApplicationRequest.body();
			}
			Request newRequest = null;

			// GET and DELETE are replayed without a body. Any other method apart from POST and PUT
			// is replayed with its own method name and the original body.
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

			// Replayed through handleResponse, so a second 401 enters the retry again.
			return handleResponse(newRequest);
		}
		return originalChain.proceed(originalApplicationRequest);
	}

	@Override
	public void onTokenSuccess() {
		resetTokenFlags();
	}

	@Override
	public void onTokenFailure(Throwable t) {
		// Failure only ends the wait, so the original request is sent again without a replay.
		refreshToken = false;
	}

	private void resetTokenFlags() {
		refreshTokenResponseReceived = true;
		refreshToken = false;
	}


}
