/*
 * Builds the bank-list request, choosing between two endpoints for the same client call, whose
 * reply is parsed as GetBankDataResponse either way.
 */
package com.evdelia.mobiquity.banktowallet.npsbankList

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.bankList.model.GetBankDataResponse
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient
import io.reactivex.Observable

class GetNPSBnkListDataSource(val getBankToWalletSDK: GetBankToWalletToBankSDK) {

    /**
     * Returns the client's Observable with no scheduler applied here, so callers must choose the
     * threads.
     */
    fun getBnkList(staticBankListStatus: Boolean): Observable<GetBankDataResponse> {
        // The static bank list endpoint is used when requested, otherwise the NPS/NCHL list
        return GetBankToWalletApiClient.getApiClient().getNPSAndNCHLBankList(
            if (staticBankListStatus)
                GetBankToWalletEndpointConstants.STATICBANKLIST_SERVICE_ENDPOINT
            else
                GetBankToWalletEndpointConstants.NPSANDNCHLBANKLIST_SERVICE_ENDPOINT
        )
    }
}
