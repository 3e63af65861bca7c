/*
 * A function object that takes no arguments and does nothing when invoked.
 */
package com.evdelia.cashoutagentcore

internal object ActionOnInsufficientBalance : () -> Unit {
    override fun invoke() {
    }
}
