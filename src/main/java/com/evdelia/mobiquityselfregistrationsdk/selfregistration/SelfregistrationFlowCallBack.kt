/*
 * Declares three outcome callbacks for self-registration: success and failure each receive a UI
 * model, and other errors arrive as a Throwable.
 */
package com.evdelia.mobiquityselfregistrationsdk.selfregistration

import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfRegistrationErrorUiModel
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfRegistrationSuccessUiModel

interface SelfregistrationFlowCallBack {

    fun onSelfRegistrationSuccess(response: SelfRegistrationSuccessUiModel)

    fun onSelfRegistrationFailure(response: SelfRegistrationErrorUiModel)

    fun onSelfRegistrationThrowable(error: Throwable)
}
