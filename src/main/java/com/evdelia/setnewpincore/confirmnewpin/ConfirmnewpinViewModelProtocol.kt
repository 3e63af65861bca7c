/*
 * Declares what the confirm-new-PIN view model exposes to its screen: two subjects carrying field
 * validation text, three carrying the request's success, server error or throwable, and setNewPin
 * to start the flow.
 */
package com.evdelia.setnewpincore.confirmnewpin

import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinErrorUiModel
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinSuccessUiModel

import io.reactivex.subjects.PublishSubject

interface ConfirmnewpinViewModelProtocol {

    val newPinValidationSubject: PublishSubject<String>

    val confirmPinValidationSubject: PublishSubject<String>

    val errorConfirmPinResponse: PublishSubject<ConfirmpinErrorUiModel>

    val successConfirmPinResponse: PublishSubject<ConfirmpinSuccessUiModel>

    val throwableConfirmPinResponse: PublishSubject<Throwable>

    fun setNewPin(newAuthenticationValue: String, confirmedAuthenticationValue: String)

}
