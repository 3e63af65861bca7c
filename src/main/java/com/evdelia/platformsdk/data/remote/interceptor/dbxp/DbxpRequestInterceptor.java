package com.evdelia.platformsdk.data.remote.interceptor.dbxp;

import com.evdelia.platformsdk.data.remote.interceptor.CommonHttpRequestForm;

/**
 * Dbxp client RequestInterceptor; forming the Http Request is inherited from CommonHttpRequestForm.
 */
public class DbxpRequestInterceptor extends CommonHttpRequestForm {
}
