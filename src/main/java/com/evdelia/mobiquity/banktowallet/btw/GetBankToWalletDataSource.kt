/*
 * Builds a bank-to-wallet request from the values currently held by the SDK object, adds any extra
 * parameters, and sends it to the service endpoint through the API client. The response comes back
 * as an Observable. The request is built anew on every call, so changes to the SDK fields apply to
 * the next call.
 */
package com.evdelia.mobiquity.banktowallet.btw

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.btw.model.GetBankToWalletRequest
import com.evdelia.mobiquity.banktowallet.btw.model.GetBankToWalletResponse
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient

import io.reactivex.Observable

class GetBankToWalletDataSource(
    val getBankToWalletSDK: GetBankToWalletToBankSDK
) {

    fun getRegister(): Observable<GetBankToWalletResponse> {
        // Arguments are positional, so their order must match the request constructor's parameter
        // order.
        val request = GetBankToWalletRequest(
            getBankToWalletSDK.bankToWalletBearerCode,
            getBankToWalletSDK.bankToWalletCurrency,
            getBankToWalletSDK.bankToWalletExternalReferenceId,
            getBankToWalletSDK.bankToWalletInitiator,
            getBankToWalletSDK.bankToWalletLanguage,
            getBankToWalletSDK.bankToWalletReceiver,
            getBankToWalletSDK.bankToWalletRemarks,
            getBankToWalletSDK.bankToWalletPartnerData,
            getBankToWalletSDK.bankToWalletSender
        )

        // Extra parameters are sent as additional request properties
        getBankToWalletSDK.getBtwExtraParam.forEach {
            request.setAdditionalProperty(it.key, it.value)
        }

        // The endpoint path is passed with each call rather than fixed in the client.
        return GetBankToWalletApiClient.getApiClient()
            .getBankToWallet(
                GetBankToWalletEndpointConstants.BANK_TO_WALLET_SERVICE_ENDPOINT,
                request
            )
    }
}
