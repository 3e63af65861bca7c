/*
 * Validates user input and reports the result as messages on PublishSubjects: an error text from
 * the CoreSDK context when the value is empty, otherwise an empty string. Username and customer-ID
 * checks share userNameValidationSubject and differ only in message. A PublishSubject sends each
 * value only to observers subscribed at that moment.
 */
package com.evdelia.tvrechargefma.tvBillPayInput

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.tvrechargefma.R

import io.reactivex.subjects.PublishSubject

class TVBillPayInputViewModel : MobiquityBaseViewModel() {
    val userNameValidationSubject: PublishSubject<String> = PublishSubject.create()
    val mobileValidationSubject: PublishSubject<String> = PublishSubject.create()

    fun validateUsername(userName: String) {
        if (userName.isEmpty()) {
            userNameValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.input_username))
        } else {
            userNameValidationSubject.onNext("")
        }
    }
    /**
     * This uses the same subject as validateUsername, so the fragment needs only one subscription
     * for either kind of input.
     */
    fun validateCustomerID(customerID: String) {
        if (customerID.isEmpty()) {
            userNameValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.addressdetails_addresslinetwo_billpay_empty_error))
        } else {
            userNameValidationSubject.onNext("")
        }
    }



    fun validateMobileNo(mobileNumber:String) {
        if (mobileNumber.isEmpty()) {
            mobileValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.billpay_mobilenumber_empty_error))
        } else {
            mobileValidationSubject.onNext("")
        }

    }

    /**
     * Kotlin's matches needs the whole string to fit CoreSDK's amountRegex. An empty amount
     * returns false without touching the regex.
     */
    fun validateAmount(amount: String): Boolean {
        if (amount.isNotEmpty()) {
            val amountRegxValue: String = CoreSDK.getInstance().amountRegex
            return amount.matches(amountRegxValue.toRegex())
        }
        return false
    }



}
