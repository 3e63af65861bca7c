/*
 * Error message and code, both empty unless set.
 */
package com.evdelia.mobiquitycashout.cashout.model

data class BalanceenquireErrorUiModel(
    var message: String = "",
    var code: String = ""
)
