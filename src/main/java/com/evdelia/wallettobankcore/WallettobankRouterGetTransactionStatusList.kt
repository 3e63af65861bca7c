package com.evdelia.wallettobankcore

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

/**
 * One-argument function; the activity is ignored and the transfer screen always opens.
 */
private object WallettobankRouterGetTransactionStatusList : Lambda<Unit>(1),
    (FragmentActivity) -> Unit {
    override operator fun invoke(activity: FragmentActivity) {
        WallettobankRouter.openTransferScreen()
    }
}
