package com.evdelia.transactionconfirmationcore.transactionstatus

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * Status screen view model: the button clicks go to the navigator.
 */
open class TransactionstatusViewModel(private val navigator: TransactionstatusNavigator) : MobiquityBaseViewModel() {

    fun onPrimaryButtonClicked() {
        navigator.onPrimaryButtonClicked()
    }

    fun onSecondaryButtonClicked() {
        navigator.onSecondaryButtonClicked()
    }
}
