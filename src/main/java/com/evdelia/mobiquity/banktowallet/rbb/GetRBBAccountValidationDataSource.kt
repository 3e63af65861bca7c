/*
 * Builds the parameter map for the RBB unlinked account check from the SDK's account id and name,
 * and passes it to the API client at the core base URL.
 */
package com.evdelia.mobiquity.banktowallet.rbb

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient
import com.evdelia.mobiquity.banktowallet.rbb.model.GetRBBAccountValidationResponse
import io.reactivex.Observable

class GetRBBAccountValidationDataSource(val getBankToWalletSDK: GetBankToWalletToBankSDK) {


    fun getRBBAccountValidationWtoB(): Observable<GetRBBAccountValidationResponse> {
        val getTokenParam = HashMap<String, String>()
        getTokenParam["serviceFlowId"] = "ACCVER"
        getTokenParam["serviceType"] = "RBB_UNLINKED"
        getTokenParam["TransactionId"] = "123456780"
        // These are read at call time, so the SDK must hold the account id and name before this
        // runs.
        getTokenParam["AccountNumber"] = getBankToWalletSDK.accountValidationAccountId
        getTokenParam["accountName"] = getBankToWalletSDK.accountValidationAccountName

        // Nothing subscribes here; the caller decides when the request runs and on which
        // scheduler.
        return GetBankToWalletApiClient.getApiClients(CoreSDK.getInstance().baseUrl, 2)!!.getRBBAccountValidation(getTokenParam)
    }
}
