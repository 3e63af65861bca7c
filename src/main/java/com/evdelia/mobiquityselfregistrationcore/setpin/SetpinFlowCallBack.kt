/*
 * Single-method callback that receives a RegisterDataModel when registration succeeds.
 */
package com.evdelia.mobiquityselfregistrationcore.setpin

import com.evdelia.mobiquityselfregistrationcore.register.RegisterDataModel

interface SetpinFlowCallBack {
    fun onRegistrationSuccess(registerDataModel: RegisterDataModel)
}
