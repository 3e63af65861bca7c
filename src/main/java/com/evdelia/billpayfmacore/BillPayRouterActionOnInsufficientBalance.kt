/*
 * Callable with no arguments; calling it performs no action.
 */
package com.evdelia.billpayfmacore

internal class BillPayRouterActionOnInsufficientBalance : () -> Unit {
    override fun invoke() {
    }
}
