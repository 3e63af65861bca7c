package com.evdelia.mobiquityaddressdetailscore.addressdetails

import android.text.TextUtils
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityaddressdetailscore.AddressdetailsRouter
import com.evdelia.mobiquityaddressdetailscore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.subjects.PublishSubject
import java.util.regex.Pattern

/**
 * To do validation for address details
 */

class AddressdetailsViewModel : MobiquityBaseViewModel() {

    /**
     * Instance for event publisher , publishes event to AddressLineOne Field
     */
    val addressLineOneValidationSubject = PublishSubject.create<String>()

    /**
     * Instance for event publisher , publishes event to AddressLineTwo Field
     */
    val addressLineTwoValidationSubject = PublishSubject.create<String>()

    /**
     * Instance for event publisher , publishes event to PostalCode Field
     */
    val postalCodeValidationSubject = PublishSubject.create<String>()

    /**
     * To validate address line one field
     */
    fun validateAddressLineOne(addressLineOne: String) {
        // Empty input is checked before the regex, so blank input gets the empty error and not the
        // invalid one. An empty string is emitted on success so observers can clear the error.
        when {
            TextUtils.isEmpty(addressLineOne) -> addressLineOneValidationSubject.onNext(CoreSDK.getInstance().context
                    .getString(R.string.addressdetails_addresslineone_empty_error))
            // The pattern is compiled on each call from CoreSDK's current addressRegEx.
            !Pattern.compile(CoreSDK.getInstance().addressRegEx).matcher(addressLineOne).matches() ->
                addressLineOneValidationSubject.onNext(CoreSDK.getInstance().context
                        .getString(R.string.addressdetails_addresslineone_invalid_error))
            else -> addressLineOneValidationSubject.onNext("")
        }
    }

    /**
     * To validate address line two field
     */
    fun validateAddressLineTwo(addressLineTwo: String) {
        // Same order as line one: empty first, then regex, then an empty string for valid input.
        when {
            TextUtils.isEmpty(addressLineTwo) -> addressLineTwoValidationSubject.onNext(CoreSDK.getInstance().context
                    .getString(R.string.addressdetails_addresslinetwo_empty_error))
            !Pattern.compile(CoreSDK.getInstance().addressRegEx).matcher(addressLineTwo).matches() ->
                addressLineTwoValidationSubject.onNext(CoreSDK.getInstance().context
                        .getString(R.string
                                .addressdetails_addresslinetwo_invalid_error))
            else -> addressLineTwoValidationSubject.onNext("")
        }
    }

    /**
     * To validate postalcode
     */
    fun validatePostalCode(postalCode: String) {
        when {
            TextUtils.isEmpty(postalCode) -> postalCodeValidationSubject
                    .onNext(CoreSDK.getInstance().context.getString(R.string.addressdetails_postalcode_empty_error))
            // The length must equal postalCodeMaxLength exactly. With a value of 6, both "12345"
            // and "1234567" are rejected.
            postalCode.length != AddressdetailsRouter.addressdetailsDependency.postalCodeMaxLength -> postalCodeValidationSubject
                    .onNext(CoreSDK.getInstance().context.getString(R.string
                            .addressdetails_postalcode_invalid_error))
            else -> postalCodeValidationSubject.onNext("")
        }
    }

    /**
     * To check whether address field is valid
     * @param addressValue :Value of address
     */
    fun checkAddressFieldValidated(addressValue: String): Boolean {
        // Returns the result without emitting anything, so the UI error state is left unchanged.
        return Pattern.compile(CoreSDK.getInstance().addressRegEx).matcher(addressValue).matches()
    }
    /**
     * To check whether postal field is valid
     * @param postalValue :Value of postal code
     */
    fun checkPostalFieldValidated(postalValue: String): Boolean {
        return !TextUtils.isEmpty(postalValue) &&
                postalValue.length == AddressdetailsRouter.addressdetailsDependency.postalCodeMaxLength
    }
}
