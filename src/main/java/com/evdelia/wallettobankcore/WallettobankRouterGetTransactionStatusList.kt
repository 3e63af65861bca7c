package com.evdelia.wallettobankcore

import androidx.fragment.app.FragmentActivity

/**
 * A function object that ignores the activity it receives and opens the transfer screen through
 * WallettobankRouter.
 */
private object WallettobankRouterGetTransactionStatusList : (FragmentActivity) -> Unit {
    override operator fun invoke(activity: FragmentActivity) {
        WallettobankRouter.openTransferScreen()
    }
}
