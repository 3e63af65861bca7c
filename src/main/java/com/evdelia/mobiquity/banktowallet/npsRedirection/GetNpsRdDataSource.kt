/*
 * Builds the NPS redirection request from the endpoint constant and the SDK's merchant and gateway
 * transaction IDs.
 */
package com.evdelia.mobiquity.banktowallet.npsRedirection

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient
import io.reactivex.Observable

class GetNpsRdDataSource(val getBankToWalletSDK: GetBankToWalletToBankSDK) {
    /**
     * The IDs are read from the SDK at call time, so they must be set before this runs. The
     * response comes back as a plain String.
     */
    fun getNpsRd(): Observable<String> {
        return GetBankToWalletApiClient.getApiClient().getNpsReDirection(
            GetBankToWalletEndpointConstants.NPS_REDIRECTION_SERVICE_ENDPOINT,
            getBankToWalletSDK.npsMerchantTxnId,
            getBankToWalletSDK.npsGatewayTxnId
        )
    }
}
