package com.evdelia.wallettobankcore.transfermoney

import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.wallettobankcore.WallettobankRouter

import io.reactivex.functions.Consumer

// On API error while fetching the transfer fee, the retry callback sets the fee dependency again
internal class FeeErrorConsumer(val fragment: TransfermoneyFragment): Consumer<Throwable> {

    override fun accept(response: Throwable) {
        // The retry lambda reads the amount, instrument ID and account number from the router when
        // it runs, so a retry uses their latest values.
        MobiquityUtils.handleError(response, fragment.transfermoneyViewModel, null, { WallettobankRouter.setGetFeeDependency(WallettobankRouter.amount, WallettobankRouter.instrumentId, WallettobankRouter.getFeesBankAccountNumber, "",fragment.transfermoneyViewModel.wallettobankViewModel) })
    }
}
