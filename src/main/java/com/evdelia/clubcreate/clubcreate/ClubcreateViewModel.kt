/*
 * View model for club creation. It obtains one ClubactionViewModel from ClubactionModule at
 * construction and returns that same instance on every clubactionViewModel() call.
 */
package com.evdelia.clubcreate.clubcreate

import com.evdelia.clubaction.clubaction.ClubactionModule
import com.evdelia.clubaction.clubaction.ClubactionViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class ClubcreateViewModel : MobiquityBaseViewModel() {

    private val clubactionViewModel: ClubactionViewModel = ClubactionModule.clubactionViewModel()

    fun clubactionViewModel(): ClubactionViewModel {
        return clubactionViewModel
    }

}
