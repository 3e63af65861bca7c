package com.evdelia.rechargeother

/**
 * Passed where a no-argument function is expected; invoking it changes nothing.
 */
internal object RechargeotherRouterActionOnInsufficientBalance : () -> Unit {
    override fun invoke() {
        // Nothing to do when the balance is insufficient.
    }

}
