/*
 * Builds an account validation request from the values currently on the SDK and returns the API
 * client's Observable for it.
 */
package com.evdelia.mobiquity.banktowallet.nps.accountvalidation

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient
import com.evdelia.mobiquity.banktowallet.nps.accountvalidation.model.GetNPSAccountValidationRequest
import com.evdelia.mobiquity.banktowallet.nps.accountvalidation.model.GetNPSAccountValidationResponse
import io.reactivex.Observable

class GetNPSAccountValidationDataSource
constructor(val getBankToWalletSDK: GetBankToWalletToBankSDK) {

    fun getNPSAccountValidationWtoB(): Observable<GetNPSAccountValidationResponse> {
        // The SDK fields are read at call time, so they must be set before each call; "NPS",
        // "NPS_BANK" and the 2 below are passed as they stand.
        val getCountersRequest = GetNPSAccountValidationRequest(
            "NPS", "NPS_BANK", getBankToWalletSDK.accountValidationBankId,
            getBankToWalletSDK.accountValidationAccountId,getBankToWalletSDK.accountValidationAccountName, getBankToWalletSDK.npsBankAccessToken
        )
        // Nothing here subscribes; the caller picks the schedulers and starts the request.
        return GetBankToWalletApiClient.getApiClients(
            CoreSDK.getInstance()
            .baseUrl, 2
        ).getNPSAccountValidation(getCountersRequest)
    }

}
