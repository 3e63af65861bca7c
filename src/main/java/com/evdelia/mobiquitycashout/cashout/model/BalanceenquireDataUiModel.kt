/*
 * Mutable balance result with currency code, balance, status and extra parameters, empty by
 * default.
 */
package com.evdelia.mobiquitycashout.cashout.model

import java.util.HashMap

class BalanceenquireDataUiModel() {

    var currencycode: String = ""

    var balance: String = ""

    var status: String = ""

    var additionalParams: Map<String, Any> = HashMap()

}
