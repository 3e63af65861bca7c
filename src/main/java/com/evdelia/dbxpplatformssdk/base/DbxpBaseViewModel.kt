package com.evdelia.dbxpplatformssdk.base

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.dbxpplatformssdk.model.DbxpBaseErrorModel
import io.reactivex.subjects.PublishSubject

/**
 * Base view model for all sdk related view models.
 **/
abstract class DbxpBaseViewModel : BaseViewModel() {

    /**
     * PublishSubject keeps no history, so subscribers get only the events emitted after they
     * subscribe.
     */
    val showMobiquityError: PublishSubject<DbxpBaseErrorModel> = PublishSubject.create()
    val mobilenumberValidationSubject = PublishSubject.create<Boolean>()
    val mobiquityPinValidationSubject = PublishSubject.create<Boolean>()
    val apiSuccessSubject = PublishSubject.create<Any>()
    private val apiFailureSubject = PublishSubject.create<Any>()
    private val apiThrowableSubject = PublishSubject.create<Throwable>()
    private val mobiquitySessionExpiredError: PublishSubject<DbxpBaseErrorModel> = PublishSubject.create()

    /**
     * The failure, throwable and session-expired subjects are private and exposed only through
     * these getters.
     */
    fun getApiFailurenSubject(): PublishSubject<Any> = apiFailureSubject

    fun getThrowableSubject(): PublishSubject<Throwable> = apiThrowableSubject

    fun getMobiquityShowSessionExpiredError(): PublishSubject<DbxpBaseErrorModel> = mobiquitySessionExpiredError

    /**
     * Checks the mobile number against the length and pattern configured in CoreSDK
     * and publishes the result.
     */
    open fun validateMobileNumber(mobileNumber: String): Boolean {
        // All three checks must pass. The length must equal mobileNumberMaxLength exactly, so with
        // a maximum of 10 a 9-digit number fails. The regex must match the whole string.
        if (mobileNumber.isNotEmpty()
            && CoreSDK.getInstance().mobileNumberMaxLength == mobileNumber.length
            && Regex(CoreSDK.getInstance().mobileNumberRegEx).matches(mobileNumber)
        ) {
            mobilenumberValidationSubject.onNext(true)
            return true
        }
        mobilenumberValidationSubject.onNext(false)
        return false
    }

    /**
     * Checks the pin against the length configured in CoreSDK and publishes the result.
     */
    open fun validatePin(pin: String): Boolean {
        // Only the length is checked, not the characters; an empty pin always fails.
        if (pin.isEmpty() || pin.length != CoreSDK.getInstance().pinMaxLength) {
            mobiquityPinValidationSubject.onNext(false)
            return false
        }
        mobiquityPinValidationSubject.onNext(true)
        return true
    }

    /**
     * Function to logout for channel
     *
     */
    open fun callLogoutForChannel() {

    }
}
