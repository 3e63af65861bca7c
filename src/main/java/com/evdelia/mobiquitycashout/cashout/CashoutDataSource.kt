/*
 * Builds a cashout request and sends it. cashIn creates a CashoutRequest from the SDK's type and
 * copies the CashoutSDK's fixed configuration into it. It takes the sender number from the
 * platform's stored user data and puts the entered number and amount in msisdn2 and amount. The
 * SDK's extra params are added last, and then the endpoint is called. The Observable is returned
 * without being subscribed here, so the caller chooses threads and subscribes.
 */
package com.evdelia.mobiquitycashout.cashout

import com.evdelia.coresdk.data.remote.model.UserDataModel
import com.evdelia.mobiquitycashout.CashoutSDK
import com.evdelia.mobiquitycashout.cashout.model.CashoutRequest
import com.evdelia.mobiquitycashout.cashout.model.CashoutResponse
import com.evdelia.mobiquitycashout.data.CashoutEndpointConstants
import com.evdelia.mobiquitycashout.data.remote.CashoutApiClient
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

class CashoutDataSource(val cashoutSDK: CashoutSDK) {

    fun cashIn(msisdn: String, amount: String): Observable<CashoutResponse> {
        val cashoutRequest = CashoutRequest(cashoutSDK.type)
        cashoutRequest.language1 = cashoutSDK.language1
        cashoutRequest.shulkaLanguage = cashoutSDK.shulkaLanguage
        val userDataModel: UserDataModel = PlatformDataManager.getUserDataModel()
        // The sender comes from PlatformDataManager's user data, not from the msisdn argument,
        // which fills msisdn2 below.
        cashoutRequest.msisdn= userDataModel.mobileNo
        cashoutRequest.bprovider = cashoutSDK.bprovider
        cashoutRequest.language2 = cashoutSDK.language2
        cashoutRequest.paymentInstrument = cashoutSDK.paymentInstrument
        cashoutRequest.payid2= cashoutSDK.payid2
        cashoutRequest.rcvinstrument = cashoutSDK.rcvinstrument
        cashoutRequest.paymentType = cashoutSDK.paymentType
        cashoutRequest.sndProvider = cashoutSDK.sndProvider
        cashoutRequest.provider2 = cashoutSDK.provider2
        cashoutRequest.sndinstrument = cashoutSDK.sndinstrument
        cashoutRequest.msisdn2 = msisdn
        cashoutRequest.amount = amount
        cashoutRequest.provider = cashoutSDK.provider
        cashoutRequest.rcvProvider = cashoutSDK.rcvProvider
        cashoutRequest.payid = cashoutSDK.payid
        // Each extra key and value from the SDK configuration goes through setAdditionalParams,
        // after all fixed fields are set.
        for ((key, value) in cashoutSDK.additionalParams) {
            cashoutRequest.setAdditionalParams(key, value)
        }
        // amount is sent as the typed string, such as "12.50", with no parsing in this method.
        return CashoutApiClient.apiClient.cashoutTransaction(CashoutEndpointConstants.SERVICE_ENDPOINT, cashoutRequest)
    }

}
