/*
 * A no-argument action whose invocation does nothing.
 */
package com.evdelia.tvrechargefma

object InsufficientBalanceAction: () -> Unit {
    override fun invoke() {}
}
