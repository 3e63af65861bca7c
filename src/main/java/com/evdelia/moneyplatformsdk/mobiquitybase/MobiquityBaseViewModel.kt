/*
 * Abstract view model exposing PublishSubjects that fragments observe. The error and
 * session-expiry subjects feed MobiquityBaseFragment's dialogs, while each validator both returns
 * its result and emits it on its own subject. Because PublishSubject delivers only to current
 * subscribers, anything emitted before a fragment subscribes is lost.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel

import io.reactivex.subjects.PublishSubject

import kotlin.text.Regex

/**
 * This is the extension of {@link BaseViewModel} and includes basic validations that are
 * shared by all the view models.
 */
 abstract class MobiquityBaseViewModel : BaseViewModel() {

    val showMobiquityError: PublishSubject<MobiquityBaseErrorModel> = PublishSubject.create()
    val mobilenumberValidationSubject: PublishSubject<Boolean> = PublishSubject.create()
    val mobiquityPinValidationSubject: PublishSubject<Boolean> = PublishSubject.create()
    val apiSuccessSubject: PublishSubject<Any> = PublishSubject.create()
    val apiFailurenSubject: PublishSubject<Any> = PublishSubject.create()
    val throwableSubject: PublishSubject<Throwable> = PublishSubject.create()
    val mobiquityShowSessionExpiredError: PublishSubject<MobiquityBaseErrorModel> = PublishSubject.create()

    open fun validateMobileNumber(mobileNumber: String): Boolean {
        // Valid only if the length equals CoreSDK's configured maximum exactly and the whole
        // string matches the configured regex; with a maximum of 10, a 9-digit number fails before
        // the regex is checked. Limits are read on every call.
        return if(mobileNumber.isEmpty() || CoreSDK.getInstance().getMobileNumberMaxLength() != mobileNumber.length || !Regex(
                            CoreSDK.getInstance().getMobileNumberRegEx()).matches(mobileNumber)){
            mobilenumberValidationSubject.onNext(false)
            false
        }else{
            mobilenumberValidationSubject.onNext(true)
            true
        }
    }

    open fun validatePin(pin:String):Boolean{
        // The length must equal the configured PIN length exactly; with a length of 4, "123" emits
        // false. The non-short-circuit or evaluates both sides.
        return if(pin.isEmpty() or (pin.length != CoreSDK.getInstance().getPinMaxLength())){
            mobiquityPinValidationSubject.onNext(false)
            false
        }else{
            mobiquityPinValidationSubject.onNext(true)
            true
        }
    }
}
