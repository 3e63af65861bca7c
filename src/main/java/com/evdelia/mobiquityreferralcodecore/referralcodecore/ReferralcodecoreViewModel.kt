/*
 * Wraps a referral view model from ReferralcodeModule so the fragment can return it as its
 * MobiquityBaseViewModel.
 */
package com.evdelia.mobiquityreferralcodecore.referralcodecore

import com.evdelia.mobiquityreferralcode.referralcode.ReferralcodeModule
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class ReferralcodecoreViewModel:MobiquityBaseViewModel() {
    val referralcodeViewModel = ReferralcodeModule.createReferralcodeViewModel()
}
