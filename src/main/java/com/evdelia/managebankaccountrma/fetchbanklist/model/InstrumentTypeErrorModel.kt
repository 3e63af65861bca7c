package com.evdelia.managebankaccountrma.fetchbanklist.model

/**
 * @description this is class used to hold error data.
 */
data class InstrumentTypeErrorModel (
    val code: String,
    val message: String
)
