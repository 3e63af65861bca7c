/*
 * Holds the BillpayViewModel obtained from BillpayModule, whose fees-response stream the detail
 * fragment subscribes to.
 */
package com.evdelia.postpaidself.postpaidselfdetail

import com.evdelia.billpay.billpay.BillpayModule
import com.evdelia.billpay.billpay.BillpayViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class PostpaidselfdetailViewModel : MobiquityBaseViewModel() {
    val billpayViewModel: BillpayViewModel = BillpayModule.billpayViewModel()
}
