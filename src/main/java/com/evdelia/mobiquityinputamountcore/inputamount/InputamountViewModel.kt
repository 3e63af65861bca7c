package com.evdelia.mobiquityinputamountcore.inputamount

import com.evdelia.mobiquitygetfees.getfees.GetfeesModule
import com.evdelia.mobiquitygetfees.getfees.GetfeesViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * \file InputamountViewModel.kt
 *
 * \brief This class is the class to initialise the getfees view model.
 *
 */
open class InputamountViewModel : MobiquityBaseViewModel() {

    /**
     * Created once per InputamountViewModel, and every getter call returns this same instance.
     */
    private val getFeesViewModel: GetfeesViewModel = GetfeesModule.createGetfeesViewModel()

    fun getGetFeesViewModel(): GetfeesViewModel {
        return getFeesViewModel
    }
}
