/*
 * Contract the host implements to hear that validation was started, succeeded or failed; the
 * failure response is nullable.
 */
package com.evdelia.mobiquity.banktowallet.accountvalidation

import com.evdelia.mobiquity.banktowallet.accountvalidation.model.GetAccountValidationResponse

interface GetAccountValidationFlowCallBack {
    fun onApiCalled();

    fun onApiSuccess(getCountersResponse: GetAccountValidationResponse);

    fun onApiFailed(getCountersResponse: GetAccountValidationResponse?);

}
