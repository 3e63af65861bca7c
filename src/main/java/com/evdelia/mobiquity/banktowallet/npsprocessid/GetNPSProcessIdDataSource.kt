/*
 * Builds the process-id request from values held on the shared SDK object and returns the API
 * client's Observable for it, leaving subscription to the caller.
 */
package com.evdelia.mobiquity.banktowallet.npsprocessid

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient
import com.evdelia.mobiquity.banktowallet.npsprocessid.model.GetNPSProcessIdRequest
import com.evdelia.mobiquity.banktowallet.npsprocessid.model.GetNPSProcessIdResponse
import io.reactivex.Observable

class GetNPSProcessIdDataSource (val getBankToWalletSDK: GetBankToWalletToBankSDK) {
    fun getNPSProcessId(
    ): Observable<GetNPSProcessIdResponse>{
        // The SDK fields are read when this method runs, so they must be set before the call, and
        // a later change does not alter a request already built.
        val getNPSProcessIdRequest = GetNPSProcessIdRequest (
            getBankToWalletSDK.npsProcessIdMerchantId ,
            getBankToWalletSDK.npsProcessIdMerchantName ,
            getBankToWalletSDK.npsAmount ,
            getBankToWalletSDK.npsProcessIdMerchantTxnId ,
            getBankToWalletSDK.npsProcessIdSignature
        )

        return GetBankToWalletApiClient.getApiClients(GetBankToWalletEndpointConstants.NPS_BANKLIST_PROSSESID_SERVICE_ENDPOINT , 3)
            .getNPSProcessId(
                getNPSProcessIdRequest
            )
    }
}
