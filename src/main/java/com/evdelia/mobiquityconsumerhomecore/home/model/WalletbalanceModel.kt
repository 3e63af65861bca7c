/*
 * Every field is a non-null mutable String, balances and frozen or opening amounts included, so
 * numeric values are held as text here.
 */
package com.evdelia.mobiquityconsumerhomecore.home.model

/**
 *Class for handling wallet balance detail response
 */
class WalletbalanceModel {
    var walletCurrencyName = ""
    var walletCurrencyShortName = ""
    var walletCurrencySymbol = ""
    var walletBalance = ""
    var walletName = ""
    var walletCurrencyCode = ""
    var walletTypeId = ""
    var walletOpeningBalance = ""
    var walletFicAmount = ""
    var walletFrozenAmount = ""

}
