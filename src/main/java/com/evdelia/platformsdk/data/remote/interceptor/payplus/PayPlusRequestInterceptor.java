package com.evdelia.platformsdk.data.remote.interceptor.payplus;

import com.evdelia.platformsdk.data.remote.interceptor.CommonHttpRequestForm;

/**
 * This is PayPlus client RequestInterceptor; forming the Http Request is inherited from CommonHttpRequestForm
 */


public class PayPlusRequestInterceptor extends CommonHttpRequestForm {

}
