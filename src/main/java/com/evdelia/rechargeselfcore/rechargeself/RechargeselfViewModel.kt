/*
 * Wraps the recharge module's view model so the fragment can subscribe to its browse-plan subjects
 * and loader flag.
 */
package com.evdelia.rechargeselfcore.rechargeself

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.recharge.recharge.RechargeModule
import com.evdelia.recharge.recharge.RechargeViewModel

open class RechargeselfViewModel: MobiquityBaseViewModel() {
 val rechargeViewModel: RechargeViewModel = RechargeModule.rechargeViewModel()
}
