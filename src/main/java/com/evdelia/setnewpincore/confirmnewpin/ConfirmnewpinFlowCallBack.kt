/*
 * Declares the three outcomes of the confirm-PIN call that the host supplies through the SDK.
 * ConfirmnewpinNavigator forwards each result to one of them.
 */
package com.evdelia.setnewpincore.confirmnewpin

import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinErrorUiModel
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinSuccessUiModel

interface ConfirmnewpinFlowCallBack {

    fun onConfirmPinApiSuccess(confirmpinSuccessUiModel: ConfirmpinSuccessUiModel)

    fun onConfirmPinApiFailed(confirmpinErrorUiModel: ConfirmpinErrorUiModel)

    fun onConfirmPinThrowable(error: Throwable)
}
