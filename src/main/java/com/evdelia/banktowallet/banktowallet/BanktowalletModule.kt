/*
 * Builds the bank-to-wallet view model, passing the shared banktowalletSDK to its data source,
 * navigator and itself; assign the SDK before calling.
 */
package com.evdelia.banktowallet.banktowallet

import com.evdelia.banktowallet.BanktowalletSDK

object BanktowalletModule {

    lateinit var banktowalletSDK: BanktowalletSDK

    fun createBanktowalletViewModel(): BanktowalletViewModel {
        val dataSource = BanktowalletDataSource(banktowalletSDK)
        val navigator = BanktowalletNavigator(banktowalletSDK)
        return BanktowalletViewModel(dataSource, navigator, banktowalletSDK)
    }
}
