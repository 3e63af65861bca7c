/*
 * Builds a jigsaw view model whose data source and navigator share one SDK;
 * getBankToWalletToBankSDK must be assigned before createGetCycberViewModel or it throws.
 */
package com.evdelia.mobiquity.banktowallet.jigsawBtw

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

object GetJigsawBtnModule {

    lateinit var getBankToWalletToBankSDK: GetBankToWalletToBankSDK

    fun createGetCycberViewModel(): GetJigsawBtnViewModel {
        val dataSource = GetJigsawBtnDataSource(getBankToWalletToBankSDK)
        val navigator = GetJigsawBtnNavigator(getBankToWalletToBankSDK)
        return GetJigsawBtnViewModel(getBankToWalletToBankSDK,dataSource, navigator)
    }
}
