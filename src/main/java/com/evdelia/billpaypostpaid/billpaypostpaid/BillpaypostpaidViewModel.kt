/*
 * View model for the postpaid flow; it creates a BillpayViewModel through BillpayModule when
 * constructed and exposes it.
 */
package com.evdelia.billpaypostpaid.billpaypostpaid

import com.evdelia.billpay.billpay.BillpayModule
import com.evdelia.billpay.billpay.BillpayViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class BillpaypostpaidViewModel : MobiquityBaseViewModel() {
    val billpayViewModel: BillpayViewModel = BillpayModule.billpayViewModel()
}
