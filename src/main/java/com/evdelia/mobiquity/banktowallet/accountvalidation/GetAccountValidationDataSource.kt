/*
 * Builds a validation request from the bank id, account id and account name held by the SDK
 * object, and returns the API client's response stream for it.
 */
package com.evdelia.mobiquity.banktowallet.accountvalidation

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.accountvalidation.model.GetAccountValidationRequest
import com.evdelia.mobiquity.banktowallet.accountvalidation.model.GetAccountValidationResponse
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient
import io.reactivex.Observable

class GetAccountValidationDataSource constructor(
    val getBankToWalletSDK: GetBankToWalletToBankSDK) {

    fun getAccountValidation(): Observable<GetAccountValidationResponse> {
        // The request is built when this method runs, so it holds the SDK values current then, not
        // values set later before subscription.
        val req = GetAccountValidationRequest(getBankToWalletSDK.accountValidationBankId,
            getBankToWalletSDK.accountValidationAccountId, getBankToWalletSDK.accountValidationAccountName)
        return with(GetBankToWalletApiClient) { getApiClients(CoreSDK.getInstance().baseUrl,5).getAccountValidation(req) }
    }

}
