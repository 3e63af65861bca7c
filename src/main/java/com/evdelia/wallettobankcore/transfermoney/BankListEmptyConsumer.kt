/*
 * Rx consumer that ignores its Boolean value, even null, and always calls
 * WallettobankRouter.showBankListEmpty.
 */
package com.evdelia.wallettobankcore.transfermoney

import com.evdelia.wallettobankcore.WallettobankRouter

import io.reactivex.functions.Consumer

internal object BankListEmptyConsumer : Consumer<Boolean> {
    override fun accept(value: Boolean?) {
        WallettobankRouter.showBankListEmpty()
    }
}
