/*
 * Declares an empty view model for the request-money screen that adds nothing to
 * MobiquityBaseViewModel.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneycore

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class RequestmoneycoreViewModel : MobiquityBaseViewModel() {
}
