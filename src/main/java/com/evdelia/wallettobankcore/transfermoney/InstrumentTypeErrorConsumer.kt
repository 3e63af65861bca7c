/*
 * Rx consumer for an instrument type error model that ignores the model, even null, and always
 * calls WallettobankRouter.showBankListEmpty.
 */
package com.evdelia.wallettobankcore.transfermoney

import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeErrorModel
import com.evdelia.wallettobankcore.WallettobankRouter

import io.reactivex.functions.Consumer

internal object InstrumentTypeErrorConsumer : Consumer<InstrumentTypeErrorModel> {
    override fun accept(response: InstrumentTypeErrorModel?) {
        WallettobankRouter.showBankListEmpty()
    }
}
