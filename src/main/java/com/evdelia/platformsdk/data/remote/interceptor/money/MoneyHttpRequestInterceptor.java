/*
 * Adds nothing to CommonHttpRequestForm; its request handling is inherited unchanged.
 */
package com.evdelia.platformsdk.data.remote.interceptor.money;

import com.evdelia.platformsdk.data.remote.interceptor.CommonHttpRequestForm;

public class MoneyHttpRequestInterceptor extends CommonHttpRequestForm {
}
