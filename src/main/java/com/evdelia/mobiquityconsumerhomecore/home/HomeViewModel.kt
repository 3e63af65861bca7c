/*
 * Home screen view model holding a WalletbalancermaViewModel and a CheckuserquestionsViewModel,
 * each taken from its module factory when this is constructed.
 */
package com.evdelia.mobiquityconsumerhomecore.home

import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.WalletbalancermaModule
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.WalletbalancermaViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.securityquestionconsumerrma.checkuserquestions.CheckuserquestionsModule
import com.evdelia.securityquestionconsumerrma.checkuserquestions.CheckuserquestionsViewModel

open class HomeViewModel : MobiquityBaseViewModel() {
    var walletbalanceViewModel: WalletbalancermaViewModel =
        WalletbalancermaModule.createWalletbalanceViewModel()
    val checkUserQuestionsViewModel: CheckuserquestionsViewModel =
        CheckuserquestionsModule.createCheckuserquestionsViewModel()

    /**
     * Returns the current walletbalanceViewModel, which a caller may have replaced since it is a
     * var.
     */
    fun getFetchBalanceViewModel(): WalletbalancermaViewModel {
        return walletbalanceViewModel
    }
}
