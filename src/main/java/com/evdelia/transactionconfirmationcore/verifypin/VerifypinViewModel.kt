/*
 * Checks the entered PIN and reports the result as one string per check on a PublishSubject. An
 * empty string means valid; any other value is a localised error. Only a valid PIN reaches the
 * navigator, which forwards it to onPinCompleted.
 */
package com.evdelia.transactionconfirmationcore.verifypin

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import io.reactivex.subjects.PublishSubject

open class VerifypinViewModel(private val transactionconfirmationcoreSDK : TransactionconfirmationcoreSDK, private val navigator: VerifypinNavigator) : MobiquityBaseViewModel() {

    fun getPinValidationSubject(): PublishSubject<String> {
        return pinValidationSubject
    }

    /**
     * Emits only to current subscribers and keeps no history.
     */
    private val pinValidationSubject = PublishSubject.create<String>()


    fun onVerifypinClicked(pin: String) {
        if (validatePin(pin)) {
            navigator.onVerifyPinClicked(pin)
        }
    }

    /**
     * With verifyPinLength 4: "" gives the empty-PIN message and false, "123" gives the length
     * message and false, and "1234" gives "" and true.
     */
    override fun validatePin(pin: String): Boolean {
        var isValidate = false
        if (pin.isEmpty()) {
            pinValidationSubject.onNext(CoreSDK.getInstance().getContext().getString(R.string.verifypin_pinempty_text))
        } else if (pin.length != transactionconfirmationcoreSDK.confirmationcoreDependency.verifyPinLength)  {
            pinValidationSubject.onNext(CoreSDK.getInstance().getContext().getString(R.string.verifypin_pinlength_text))
        } else {
            isValidate = true
            pinValidationSubject.onNext("")
        }
        return isValidate
    }
   }
