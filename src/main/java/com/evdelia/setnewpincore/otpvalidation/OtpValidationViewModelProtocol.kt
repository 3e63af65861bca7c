/*
 * Declares what the OTP validation view model exposes: one call that starts validation, and five
 * PublishSubjects carrying field validation text, success models, error-code models and raw
 * throwables.
 */
package com.evdelia.setnewpincore.otpvalidation

import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel
import io.reactivex.subjects.PublishSubject

interface OtpValidationViewModelProtocol {
    fun setOtpValidations(otp:String)
    val newPinValidationSubject:PublishSubject<String>
    val confirmPinValidationSubject:PublishSubject<String>
    val successConfirmPinResponse:PublishSubject<SecurityinitiateSuccessUiModel>
    val errorConfirmPinResponse:PublishSubject<SecurityinitiateErrorUiModel>
    val throwableConfirmPinResponse:PublishSubject<Throwable>
}
