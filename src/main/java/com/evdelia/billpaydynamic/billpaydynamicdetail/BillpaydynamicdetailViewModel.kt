/*
 * MobiquityBaseViewModel that holds one instance from BillpayModule.billpayViewModel(), created at
 * construction.
 */
package com.evdelia.billpaydynamic.billpaydynamicdetail

import com.evdelia.billpay.billpay.BillpayModule
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class BillpaydynamicdetailViewModel : MobiquityBaseViewModel() {
  val billpayViewModel = BillpayModule.billpayViewModel()
}
