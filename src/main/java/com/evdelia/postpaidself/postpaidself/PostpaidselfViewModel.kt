/*
 * View model for the postpaid self screen; when constructed, it also takes a BillpayViewModel from
 * BillpayModule and exposes it.
 */
package com.evdelia.postpaidself.postpaidself

import com.evdelia.billpay.billpay.BillpayModule
import com.evdelia.billpay.billpay.BillpayViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class PostpaidselfViewModel : MobiquityBaseViewModel() {
    val billpayViewModel: BillpayViewModel = BillpayModule.billpayViewModel()

}
