/*
 * Assembles the view model graph; getBankListSDK must be assigned before the first call or the
 * lateinit read throws. Each call builds a new data source, navigator and view model that share
 * that SDK.
 */
package com.evdelia.mobiquity.getbanklistsdk.getbanklist

import com.evdelia.mobiquity.getbanklistsdk.GetBankListSDK

object GetBankListModule {
    lateinit var getBankListSDK: GetBankListSDK

    fun createGetPendingElectricityBillsViewModel(): GetBankListViewModel {
        val dataSource = GetBankListDataSource(getBankListSDK)
        val navigator = GetBankListNavigator(getBankListSDK)
        return GetBankListViewModel(getBankListSDK, dataSource, navigator)
    }
}
