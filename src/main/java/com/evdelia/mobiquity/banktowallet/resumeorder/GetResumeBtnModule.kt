/*
 * Wires a resume view model together with its data source and navigator, all sharing the one SDK
 * instance held in this object.
 */
package com.evdelia.mobiquity.banktowallet.resumeorder

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

object GetResumeBtnModule {

    // Must be assigned before createGetResumeViewModel is called.
    lateinit var getBankToWalletToBankSDK: GetBankToWalletToBankSDK

    fun createGetResumeViewModel(): GetResumeBtnViewModel {
        val dataSource = GetResumeBtnDataSource(getBankToWalletToBankSDK)
        val navigator = GetResumeBtnNavigator(getBankToWalletToBankSDK)
        return GetResumeBtnViewModel(getBankToWalletToBankSDK, dataSource, navigator)
    }

}
