/*
 * Holds the validation checks for the internet bill input screen and reports results through
 * PublishSubjects. An empty string means valid, and any other string is the message to show. The
 * username and customer-ID checks both publish to userNameValidationSubject and differ only in
 * message; mobile-number checks publish to mobileValidationSubject. A PublishSubject does not
 * replay, so results emitted before a subscriber attaches are lost. validateAmount instead returns
 * its answer directly.
 */
package com.evdelia.irechargefma.internetBillPayInput

import com.evdelia.coresdk.CoreSDK
import com.evdelia.irechargefma.InternetBillPayRouter
import com.evdelia.irechargefma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.subjects.PublishSubject

import kotlin.text.Regex

class InternetBillPayInputViewModel : MobiquityBaseViewModel() {

    val userNameValidationSubject = PublishSubject.create<String>()
    val mobileValidationSubject = PublishSubject.create<String>()

    /**
     * Checks only for emptiness, as validateCustomerID does, so "  " counts as valid.
     */
    fun validateUsername(userName: String) {

        if (userName.isEmpty()) {
            userNameValidationSubject.onNext(CoreSDK.getInstance().getContext().getString(R.string.input_username))
        } else {
            userNameValidationSubject.onNext("")
        }
    }

    fun validateCustomerID(customerID: String) {

        if (customerID.isEmpty()) {
            userNameValidationSubject.onNext(CoreSDK.getInstance().getContext().getString(R.string.addressdetails_addresslinetwo_billpay_empty_error))
        } else {
            userNameValidationSubject.onNext("")
        }
    }

    fun validateMobileNo(mobileNumber: String) {
        // matches needs the whole string to fit one of the router's two patterns. A number with
        // any extra character fails both and emits the error message.
        if (mobileNumber.matches(Regex(InternetBillPayRouter.regexForNcellOperator)) || mobileNumber.matches(
                Regex(InternetBillPayRouter.regexForNTOperator)
            )
        ) {
            mobileValidationSubject.onNext("")
        } else {
            mobileValidationSubject.onNext(CoreSDK.getInstance().getContext().getString(R.string.billpay_mobilenumber_empty_error))
        }
    }

    fun validateAmount(amount: String): Boolean {
        // Accepts 400 to 30000 inclusive: "400" and "30000" pass, while "399.5" and "30000.5"
        // fail. The isEmpty test short-circuits before parsing, and non-numeric text such as "abc"
        // fails the toFloatOrNull test before toFloat is reached.
        if (amount.isEmpty() || amount.toFloatOrNull() == null || amount.toFloat() < 400 || amount.toFloat() > 30000) {
            return false
        } else {
            return true
        }
    }
}
