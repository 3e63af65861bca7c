package com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model

/**
 * Custom Error Model for POJO class
 *
 */
data class ChilduserbalanceErrorModel(
    var statusCode: String = "",
    var message: String = "",
    )
