/*
 * Builds a promo-code check request from values held by the SDK and sends it to the promo-code
 * service.
 */
package com.evdelia.transactionconfirmationcore.promocode

import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.data.RechargeEndpointConstants
import com.evdelia.transactionconfirmationcore.data.remote.RechargeApiClient
import com.evdelia.transactionconfirmationcore.promocode.model.GetPromocodeRequest
import com.evdelia.transactionconfirmationcore.promocode.model.GetPromocodeResponse

import io.reactivex.Observable

class PromocodeDataSource constructor(val transactionconfirmationcoreSDK: TransactionconfirmationcoreSDK) {

    /**
     * Reads the URL through CoreSDK on each access.
     */
    private val promocodeEndpoints: String
        get() = RechargeEndpointConstants.COUPON_CODE_CONTEXT_PATH

    fun getPromocode(): Observable<GetPromocodeResponse> {
        // The code, user details, params and language are read from the SDK at call time, so later
        // changes to them are picked up.
        val request = GetPromocodeRequest(transactionconfirmationcoreSDK.getPromoCode(), transactionconfirmationcoreSDK.getPromoCodeUserDetails(),
            transactionconfirmationcoreSDK.getPromoCodeParams(), transactionconfirmationcoreSDK.promoCodeLang)
        // Builds a new Retrofit client for each call, passing status 1; the returned Observable
        // sends nothing until it is subscribed.
        return RechargeApiClient.getApiClients(RechargeEndpointConstants.COUPON_CODE_CONTEXT_PATH, 1).validatePromocode(request)
    }
}
