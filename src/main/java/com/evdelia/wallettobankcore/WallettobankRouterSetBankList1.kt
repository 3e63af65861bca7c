package com.evdelia.wallettobankcore

import io.reactivex.functions.Action

/**
 * run does nothing, so completion of the stream has no effect.
 */
private object WallettobankRouterSetBankList1 : Action {
    override fun run() {}
}
