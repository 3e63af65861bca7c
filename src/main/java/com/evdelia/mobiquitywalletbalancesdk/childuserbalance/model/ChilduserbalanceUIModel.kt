package com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model

/**
 * Custom UI model built from the success response
 */
class ChilduserbalanceUIModel {
    /**
     * Defaults are empty, so an unfilled model reads as no balances.
     */
    var childUserBalanceDetails: List<ChilduserbalanceUIDetails> = ArrayList()
    var additionalParams: Map<String, Any> = HashMap()
}
