package com.evdelia.wallettobankcore

import io.reactivex.functions.Action

/**
 * An RxJava Action whose run does nothing when it is invoked.
 */
private object WallettobankRouterSetBankList : Action {
    override fun run() {}
}
