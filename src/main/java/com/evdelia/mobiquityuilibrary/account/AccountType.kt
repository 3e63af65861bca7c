/*
 * Chooses what fetchAccounts loads: bank accounts, wallets, or both, with banks first.
 */
package com.evdelia.mobiquityuilibrary.account

enum class AccountType {
    BANK,
    WALLET,
    ALL
}
