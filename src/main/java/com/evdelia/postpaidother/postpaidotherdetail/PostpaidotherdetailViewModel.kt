/*
 * Gives the detail fragment the BillpayViewModel from BillpayModule, whose fees response stream
 * the fragment watches.
 */
package com.evdelia.postpaidother.postpaidotherdetail

import com.evdelia.billpay.billpay.BillpayModule
import com.evdelia.billpay.billpay.BillpayViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class PostpaidotherdetailViewModel: MobiquityBaseViewModel() {
    val billpayViewModel: BillpayViewModel = BillpayModule.billpayViewModel()
}
