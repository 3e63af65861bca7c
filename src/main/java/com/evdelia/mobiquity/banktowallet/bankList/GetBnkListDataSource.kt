package com.evdelia.mobiquity.banktowallet.bankList

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.bankList.model.GetBankDataResponse
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient

import io.reactivex.Observable

/**
 * @Class : GetBnkListDataSource
 *
 * Data source for Bank to Wallet Process
 *
 */
class GetBnkListDataSource (val getBankToWalletSDK: GetBankToWalletToBankSDK) {

    /*
 * @function : Api call
 *
 *
 * This fun calls the Api and return a Generic Type of <GetBankDataResponse>().
 *
 * */
    fun getBnkList(): Observable<GetBankDataResponse> {
        // Returns the endpoint call as an Observable; threading, loading state and result handling
        // are left to GetBnkListViewModel.
        return GetBankToWalletApiClient.getApiClient().getBankList(
                GetBankToWalletEndpointConstants.BANKLIST_SERVICE_ENDPOINT)
    }

}
