package com.evdelia.wallettobankcore.transfermoney

import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListResponse
import com.evdelia.wallettobankcore.WallettobankRouter

import io.reactivex.functions.Consumer

// Replaces the cached bank list with the banks from the response
internal object BankListLoadedConsumer : Consumer<GetBankListResponse> {


    override fun accept(response: GetBankListResponse) {

        // Clearing first means a repeated load does not duplicate banks. An empty response leaves
        // the list empty.
        WallettobankRouter.wallettobankDependency.listOfBanks.clear()
        (WallettobankRouter.wallettobankDependency.listOfBanks).addAll(response.bankList)
    }
}
