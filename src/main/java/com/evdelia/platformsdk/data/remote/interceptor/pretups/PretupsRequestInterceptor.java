package com.evdelia.platformsdk.data.remote.interceptor.pretups;

import com.evdelia.platformsdk.data.remote.interceptor.CommonHttpRequestForm;

/**
 * Pretups client RequestInterceptor; forming the Http Request is inherited from CommonHttpRequestForm.
 */
public class PretupsRequestInterceptor extends CommonHttpRequestForm {
}
