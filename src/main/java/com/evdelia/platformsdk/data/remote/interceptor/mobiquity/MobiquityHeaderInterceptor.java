/*
 * Rebuilds each outgoing request with a new header set. Requests whose path has a "token" or
 * "login" segment get form-encoded credential headers. All other requests get JSON headers
 * carrying the user's API token or the base64 key, plus auth and language values from
 * PlatformDataManager. Both sets end with the shared common headers, and a signature checksum
 * header is added after the set is in place.
 */
package com.evdelia.platformsdk.data.remote.interceptor.mobiquity;

import android.text.TextUtils;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.data.remote.interceptor.InterceptorUtil;
import com.evdelia.platformsdk.data.remote.wrapperInterface.HeaderWrapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public class MobiquityHeaderInterceptor implements HeaderWrapper {

  @Override
  public Request createHeaders(Request originalApplicationRequest) {
    // headers(...) below replaces every header the caller set, so only the map entries and what is
    // added later survive.
    Request.Builder authenticationRequestForServer = originalApplicationRequest.newBuilder();

    // TOKEN HEADER
    if (originalApplicationRequest.url().pathSegments().contains("token")
        || originalApplicationRequest.url().pathSegments().contains("login")) {
      authenticationRequestForServer.headers(Headers.of(setHeadersForToken()));
    } else {
      authenticationRequestForServer.headers(Headers.of(getHeaders()));
    }

    // Called on the builder only after headers(...) has replaced the set, so whatever it adds is
    // kept.
    InterceptorUtil.addSignatureCheckSumHeader(authenticationRequestForServer,
        originalApplicationRequest);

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
    addCommonHeaders(defaultValues);
    return defaultValues;
  }

  public static Map<String, String> getHeaders() {
    Map<String, String> defaultValues = new HashMap<>();
    defaultValues.put("charset", "utf-8");
    defaultValues.put("Accept", "application/json");
    defaultValues.put("Content-Type", "application/json");

    // A null or empty API token falls back to the base64 key. With token "abc" the value is
    // "Bearer abc".
    if (!TextUtils.isEmpty(PlatformDataManager.getUserDataModel().getAPIToken())) {
      defaultValues.put("Authorization",
          "Bearer " + PlatformDataManager.getUserDataModel().getAPIToken());
    } else {
      defaultValues.put("Authorization", CoreSDK.getInstance().getBase64Key());
    }
    defaultValues.put("auth-type", PlatformDataManager.getInstance().getAuthTypeValue());
    defaultValues.put("auth-host", PlatformDataManager.getInstance().getAuthHostValue());
    defaultValues.put("auth-value", PlatformDataManager.getInstance().getAuthValue());
    defaultValues.put("language", PlatformDataManager.getUserDataModel().getLanguageId());

    addCommonHeaders(defaultValues);
    return defaultValues;
  }

  /**
   * The common entries are copied last, so a common header with the same key, such as Accept,
   * overrides the value set above. A null or empty map adds nothing.
   */
  private static void addCommonHeaders(Map<String, String> defaultValues) {
    if (PlatformDataManager.getCommonHeaders() != null
        && !PlatformDataManager.getCommonHeaders().isEmpty()) {
      defaultValues.putAll(PlatformDataManager.getCommonHeaders());
    }
  }

}
