/*
 * Rebuilds each request with a new header set chosen by its path and product. For a request with a
 * "token" path segment, the MOBIQUITY product gets only the base64 key as Authorization. Other
 * products get the key plus form-encoded and JSON accept headers. All other requests get JSON
 * headers with the base64 key as a bearer value, fixed auth values and, when one is present, the
 * user's API token under "token".
 */
package com.evdelia.platformsdk.data.remote.interceptor.money;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HeaderWrapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public class MoneyHeaderInterceptor implements HeaderWrapper {

  @Override
  public Request createHeaders(Request originalApplicationRequest) {
    // headers(...) replaces all incoming headers. Unlike the Mobiquity variant, no common or
    // checksum headers are added.
    Request.Builder authenticationRequestForServer = originalApplicationRequest.newBuilder();

    // TOKEN HEADER
    if (originalApplicationRequest.url().pathSegments().contains("token")) {
      if (CoreSDK.getInstance().getProductName() == CoreSDK.ProductName.MOBIQUITY) {
        authenticationRequestForServer.headers(Headers.of(setHeadersForMobiquityToken()));
      } else {
        authenticationRequestForServer.headers(Headers.of(setHeadersForToken()));
      }
    } else {
      authenticationRequestForServer.headers(Headers.of(getCommonAuthenticationHeaders()));
    }

    return authenticationRequestForServer.build();
  }

  /**
   * Sets header value for token api.
   *
   * @return default map
   */
  private static Map<String, String> setHeadersForToken() {
    Map<String, String> defaultValues = new HashMap<>();
    defaultValues.put("Authorization", CoreSDK.getInstance().getBase64Key());
    defaultValues.put("Content-Type", "application/x-www-form-urlencoded");
    defaultValues.put("Accept", "application/json");
    return defaultValues;
  }

  /**
   * Sets header value for token api.
   *
   * @return default map
   */
  private static Map<String, String> setHeadersForMobiquityToken() {
    Map<String, String> defaultValues = new HashMap<>();
    defaultValues.put("Authorization", CoreSDK.getInstance().getBase64Key());
    return defaultValues;
  }

  public static Map<String, String> getCommonAuthenticationHeaders() {
    Map<String, String> defaultValues = new HashMap<>();
    defaultValues.put("charset", "utf-8");
    defaultValues.put("Accept", "text/html;charset=UTF-8,application/json");
    defaultValues.put("Content-Type", "application/json");
    String apiToken = PlatformDataManager.getUserDataModel().getAPIToken();
    // Only null is skipped; an empty token is still sent as an empty header value.
    if (apiToken != null) {
      defaultValues.put("token", apiToken);
    }
    // Authorization here always uses the base64 key, never the user's API token.
    defaultValues.put("Authorization", "Bearer " + CoreSDK.getInstance().getBase64Key());
    defaultValues.put("auth-type", "key");
    defaultValues.put("auth-host", "1");
    defaultValues.put("auth-value", "YOUR_AUTH_VALUE");
    return defaultValues;
  }
}
