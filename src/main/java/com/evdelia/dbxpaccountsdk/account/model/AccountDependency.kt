package com.evdelia.dbxpaccountsdk.account.model

/**
 * @property walletType The wallet type
 * @property currencyId The currency ID
 * @property instrumentId The instrument ID
 * @property futureDatesDisabled Flag to disable future date selections
 */
data class AccountDependency(
    var walletType: String = "",
    var currencyId: String = "",
    var instrumentId: String = "",
    var futureDatesDisabled: Boolean = false
)
