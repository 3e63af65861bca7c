/*
 * Postpaid view model that builds a BillpayViewModel through BillpayModule once, at construction,
 * and exposes it read-only.
 */
package com.evdelia.postpaidother.postpaidother

import com.evdelia.billpay.billpay.BillpayModule
import com.evdelia.billpay.billpay.BillpayViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class PostpaidotherViewModel : MobiquityBaseViewModel() {

    /**
     * variable for viewmodel of billpay
     */
    val billpayViewModel: BillpayViewModel = BillpayModule.billpayViewModel()
}
