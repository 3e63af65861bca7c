/*
 * Error message and code pair, both defaulting to empty strings.
 */
package com.evdelia.mobiquitycashout.cashout.model

data class AddbankErrorUiModel(
    var message: String = "",
    var code: String = ""
)
