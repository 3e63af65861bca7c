/*
 * Builds the ATM cash-out and fee requests from values held in WithdrawCashRmaSDK and sends them
 * through WithdrawcashApiClient. Both calls share the receiver and sender builders, so they
 * identify the parties in the same way. Each method returns the client's Observable, and nothing
 * here subscribes to it.
 */
package com.evdelia.withdrawcashrmacore.cashoutatm

import com.evdelia.withdrawcashrmacore.WithdrawCashRmaSDK
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmFeesRequest
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmFeesResponse
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmReceiverModel
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmRequest
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmResponse
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmSenderModel
import com.evdelia.withdrawcashrmacore.data.WithdrawcashEndpointConstants
import com.evdelia.withdrawcashrmacore.data.remote.WithdrawcashApiClient
import io.reactivex.Observable

class CashoutatmDataSource(private val withdrawCashRmaSDK: WithdrawCashRmaSDK) {


    /**
     * The pin goes only into the sender's mpin. The amount is sent as the given text, with no
     * parsing or checks.
     */
    fun callCashoutAtmAPI(pin: String, amount: String
    ): Observable<CashoutatmResponse> {
        val request = CashoutatmRequest()
        request.bearerCode = withdrawCashRmaSDK.bearerCode
        request.transactionAmount = amount
        request.currency = withdrawCashRmaSDK.providerId
        request.initiator = withdrawCashRmaSDK.initiator
        request.language = withdrawCashRmaSDK.language
        request.receiverModel = getReceiverModel()
        request.senderModel = getSenderModel(pin)
        // Each entry of cashoutAgentrmaExtraParam is added to the request after the fixed fields,
        // and an empty map adds nothing.
        for ((key, value) in withdrawCashRmaSDK.cashoutAgentrmaExtraParam) {
            request.setAdditionalParams(key, value)
        }

        return WithdrawcashApiClient.getApiClient()
            .cashoutFromAtm(WithdrawcashEndpointConstants.CASHOUT_ATM_CONTEXT_PATH,request)
    }

    /**
     * Identifies the receiver by the configured atmCode, typed by idTypeReceiver, and uses the
     * same coutProductId as the sender.
     */
    fun getReceiverModel(): CashoutatmReceiverModel {
        return CashoutatmReceiverModel().apply {
            identificationNo = withdrawCashRmaSDK.withdrawerIdentification
            idType = withdrawCashRmaSDK.idTypeReceiver
            idValue = withdrawCashRmaSDK.atmCode
            productId = withdrawCashRmaSDK.coutProductId
        }
    }

    /**
     * Identifies the sender by the withdrawer's mobile number under the literal id type
     * "mobileNumber", and carries the given pin.
     */
    fun getSenderModel(pin: String): CashoutatmSenderModel {
        return CashoutatmSenderModel().apply {
            productId = withdrawCashRmaSDK.coutProductId
            idType = "mobileNumber"
            idValue = withdrawCashRmaSDK.withdrawerMobileNumber
            mpin = pin
        }
    }


    /**
     * Uses the same fields as the cash-out request, and adds requestedServiceCode and the
     * getFeesType service code. Its extra parameters come from cashoutAgentGetFeesExtraParam
     * instead of the cash-out map.
     */
    fun callGetFeesForCashoutAtm(amount: String): Observable<CashoutatmFeesResponse> {

        val getFeesRequest = CashoutatmFeesRequest().apply {
            requestedServiceCode = withdrawCashRmaSDK.requestedServiceCode
            serviceCode = withdrawCashRmaSDK.getFeesType
            receiverModel = getReceiverModel()
            senderModel = getSenderModel("")
            transactionAmount = amount
            bearerCode = withdrawCashRmaSDK.bearerCode
            currency = withdrawCashRmaSDK.providerId
            initiator = withdrawCashRmaSDK.initiator
            language = withdrawCashRmaSDK.language
            for (entry in withdrawCashRmaSDK.cashoutAgentGetFeesExtraParam.entries) {
                setAdditionalParams(entry.key, entry.value)
            }
        }

        return WithdrawcashApiClient.getApiClient()
            .getFeesForCashoutAtm(
                WithdrawcashEndpointConstants.CASHOUT_ATM_GETFEES_CONTEXT_PATH,getFeesRequest)
    }

}
