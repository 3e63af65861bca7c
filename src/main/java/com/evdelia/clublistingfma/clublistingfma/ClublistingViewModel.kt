/*
 * Wraps the club listing module's view model inside the platform base view model, creating it when
 * constructed.
 */
package com.evdelia.clublistingfma.clublistingfma

import com.evdelia.clublisting.clublisting.ClublistingModule
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class ClublistingViewModel: MobiquityBaseViewModel() {

    private val billpayViewModel: com.evdelia.clublisting.clublisting.ClublistingViewModel = ClublistingModule.clublistViewModel()
}
