/*
 * Callable with no arguments whose invoke body does nothing when run.
 */
package com.evdelia.paymerchantfmacore

object PaymerchantRouterActionOnInsufficientBalance : () -> Unit {
    override fun invoke() {
    }
}
