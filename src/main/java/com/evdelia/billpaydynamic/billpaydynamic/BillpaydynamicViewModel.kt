/*
 * MobiquityBaseViewModel that holds the view model returned by BillpayModule.billpayViewModel(),
 * fetched once at construction.
 */
package com.evdelia.billpaydynamic.billpaydynamic

import com.evdelia.billpay.billpay.BillpayModule
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class BillpaydynamicViewModel : MobiquityBaseViewModel() {
  val billpayViewModel = BillpayModule.billpayViewModel()
}
