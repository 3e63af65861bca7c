/*
 * View model for the club-join screen that creates one ClubactionViewModel from ClubactionModule
 * at construction and returns that same instance from clubactionViewModel.
 */
package com.evdelia.clubjoin.clubjoin

import com.evdelia.clubaction.clubaction.ClubactionModule
import com.evdelia.clubaction.clubaction.ClubactionViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class ClubjoinViewModel : MobiquityBaseViewModel() {
    private var billpayViewModel: ClubactionViewModel =  ClubactionModule.clubactionViewModel()
    fun clubactionViewModel()= billpayViewModel

}
