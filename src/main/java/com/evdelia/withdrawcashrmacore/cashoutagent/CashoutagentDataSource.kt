/*
 * Builds the request bodies for the two agent cash-out calls and hands them to
 * WithdrawcashApiClient, using configuration read from the WithdrawCashRmaSDK given at
 * construction. The fees call and the cash-out call fill mostly the same fields. Each fills one
 * transactor model from the mobile number the user typed and one withdrawer model from SDK
 * settings. Each then copies its own extra-parameter map from the SDK onto the request. The
 * Observable returned by the client is passed back unchanged, and this class adds no threading or
 * error mapping.
 */
package com.evdelia.withdrawcashrmacore.cashoutagent

import com.evdelia.withdrawcashrmacore.WithdrawCashRmaSDK
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentFeesRequest
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentFeesResponse
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaRequest
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaResponse
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentTransactorModel
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentWithdrawerModel
import com.evdelia.withdrawcashrmacore.data.WithdrawcashEndpointConstants
import com.evdelia.withdrawcashrmacore.data.remote.WithdrawcashApiClient

import io.reactivex.Observable

class CashoutagentDataSource(withdrawCashRmaSDK: WithdrawCashRmaSDK) {
    private val cashoutAgentRmaSDK: WithdrawCashRmaSDK = withdrawCashRmaSDK
    /**
     * Fee quote request. It uses getFeesType as the service code, adds requestedServiceCode, and
     * builds the withdrawer without a PIN.
     */
    fun callGetFeesForCashoutAgent(mobilenumber: String, amount: String): Observable<CashoutAgentFeesResponse> {

        val cashoutAgentFeesRequest = CashoutAgentFeesRequest()
        cashoutAgentFeesRequest.requestedServiceCode = cashoutAgentRmaSDK.requestedServiceCode
        cashoutAgentFeesRequest.serviceCode = cashoutAgentRmaSDK.getFeesType
        cashoutAgentFeesRequest.transactorModel = getTransactorModel(mobilenumber)
        cashoutAgentFeesRequest.withdrawerModel = getWithdrawerModel()
        cashoutAgentFeesRequest.transactionAmount = amount
        cashoutAgentFeesRequest.bearerCode = cashoutAgentRmaSDK.bearerCode
        cashoutAgentFeesRequest.currency = cashoutAgentRmaSDK.providerId
        cashoutAgentFeesRequest.initiator = cashoutAgentRmaSDK.initiator
        cashoutAgentFeesRequest.language = cashoutAgentRmaSDK.language

        // Extra parameters are applied after the fixed fields, one setAdditionalParams call per
        // map entry. An empty map adds nothing.
        val map = cashoutAgentRmaSDK.cashoutAgentGetFeesExtraParam

        val set = map.entries
        val iterator = set.iterator()

        while (iterator.hasNext()) {

            val mapEntry = iterator.next()

            cashoutAgentFeesRequest.setAdditionalParams(mapEntry.key, mapEntry.value)

        }


        // Posts to the get-fees context path and returns the client's Observable as is.
        return WithdrawcashApiClient.getApiClient()
                .getFeesForCashoutAgent(WithdrawcashEndpointConstants.CASHOUT_AGENT_GETFEES_CONTEXT_PATH, cashoutAgentFeesRequest)

    }
    /**
     * Actual cash-out request. Unlike the fees call, it uses the SDK's serviceCode, passes the PIN
     * into the withdrawer model, sets remarks, omits requestedServiceCode and reads the
     * cashoutAgentrmaExtraParam map instead.
     */
    fun callCashoutAgentAPI(mobilenumber: String, pin: String, amount: String):Observable<CashoutAgentRmaResponse> {


        val cashoutAgentRmaRequest = CashoutAgentRmaRequest()
        cashoutAgentRmaRequest.bearerCode = cashoutAgentRmaSDK.bearerCode
        cashoutAgentRmaRequest.transactionAmount = amount
        cashoutAgentRmaRequest.currency = cashoutAgentRmaSDK.providerId
        cashoutAgentRmaRequest.serviceCode = cashoutAgentRmaSDK.serviceCode
        cashoutAgentRmaRequest.initiator = cashoutAgentRmaSDK.initiator
        cashoutAgentRmaRequest.language = cashoutAgentRmaSDK.language
        cashoutAgentRmaRequest.withdrawerModel = getWithdrawerModel(pin)
        cashoutAgentRmaRequest.transactorModel = getTransactorModel(mobilenumber)
        cashoutAgentRmaRequest.remarks = cashoutAgentRmaSDK.remarks

        val map = cashoutAgentRmaSDK.cashoutAgentrmaExtraParam

        val set = map.entries
        val iterator = set.iterator()

        while (iterator.hasNext()) {

            val mapEntry = iterator.next()

            cashoutAgentRmaRequest.setAdditionalParams(mapEntry.key, mapEntry.value)


        }
        // Posts to the cash-out context path. Success, failure or error handling is left to
        // whoever subscribes.
        return WithdrawcashApiClient.getApiClient()
                .cashoutFromAgent(WithdrawcashEndpointConstants.CASHOUT_AGENT_CONTEXT_PATH, cashoutAgentRmaRequest)


    }

    /**
     * The withdrawer is always identified by the SDK's withdrawerMobileNumber with id type
     * "mobileNumber". The PIN defaults to null, which is how the fees request goes out without
     * one.
     */
    fun getWithdrawerModel(pin: String? = null): CashoutAgentWithdrawerModel {

        val cashoutAgentWithdrawerModel = CashoutAgentWithdrawerModel()
        cashoutAgentWithdrawerModel.idType = "mobileNumber"
        cashoutAgentWithdrawerModel.idValue = cashoutAgentRmaSDK.withdrawerMobileNumber
        cashoutAgentWithdrawerModel.mpin = pin
        cashoutAgentWithdrawerModel.productId = cashoutAgentRmaSDK.coutProductId

        return cashoutAgentWithdrawerModel
    }

    /**
     * The transactor is the number entered on screen. Its id type comes from SDK configuration,
     * unlike the fixed id type of the withdrawer, and both models share coutProductId.
     */
    fun getTransactorModel(mobilenumber: String): CashoutAgentTransactorModel {

        val cashoutAgentTransactorModel = CashoutAgentTransactorModel()


        cashoutAgentTransactorModel.mpin = ""
        cashoutAgentTransactorModel.idValue = mobilenumber
        cashoutAgentTransactorModel.idType = cashoutAgentRmaSDK.idType
        cashoutAgentTransactorModel.productId = cashoutAgentRmaSDK.coutProductId

        return cashoutAgentTransactorModel

    }
}
