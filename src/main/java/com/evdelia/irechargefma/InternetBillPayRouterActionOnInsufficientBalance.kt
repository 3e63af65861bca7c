package com.evdelia.irechargefma

/** Action run on insufficient balance; it does nothing. */
internal object InternetBillPayRouterActionOnInsufficientBalance : () -> Unit {
    /**
     * Calling this has no effect, so insufficient balance leads to no further step from here.
     */
    override fun invoke() {
    }
}
