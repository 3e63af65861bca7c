/*
 * Checks first, middle and last names against regexes taken from
 * SelfregistrationRouter.selfregistrationDependency. Each result goes to its own PublishSubject,
 * as a localized error message or as an empty string for valid input. First and last names are
 * required and have their own empty-value error; the middle name may be left blank. Only observers
 * already subscribed receive a result.
 */
package com.evdelia.mobiquityselfregistrationcore.personaldetails

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.subjects.PublishSubject
import java.util.regex.Matcher
import java.util.regex.Pattern

class PersonaldetailsViewModel : MobiquityBaseViewModel() {
    val firstNameValidationSubject: PublishSubject<String> = PublishSubject.create()
    val lastNameValidationSubject: PublishSubject<String> = PublishSubject.create()
    val middleNameValidationSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Emptiness is checked before the regex, so "" gives the empty-field error rather than the
     * invalid one. A non-empty value must match firstNameRegex in full, because matches() is used.
     */
    fun validateFirstName(firstName: String) {

        if (firstName.isEmpty()) {
            firstNameValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.personaldetail_fisrtname_empty_error))
        } else {
            val pattern: Pattern =
                Pattern.compile(SelfregistrationRouter.selfregistrationDependency.firstNameRegex)
            val matcher: Matcher = pattern.matcher(firstName)
            if (!matcher.matches()) {
                firstNameValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.personaldetail_fisrtname_invalid_error))
            } else {
                firstNameValidationSubject.onNext("")
            }
        }
    }

    /**
     * Same order as validateFirstName: "" gets the empty-field message, and anything else must
     * fully match lastNameRegex.
     */
    fun validateLastName(lastName: String) {
        if (lastName.isEmpty()) {
            lastNameValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.personaldetail_lastname_empty_error))
        } else {
            val pattern: Pattern =
                Pattern.compile(SelfregistrationRouter.selfregistrationDependency.lastNameRegex)
            val matcher: Matcher = pattern.matcher(lastName)
            if (!matcher.matches()) {
                lastNameValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.personaldetail_lastname_invalid_error))
            } else {
                lastNameValidationSubject.onNext("")
            }
        }
    }

    /**
     * The argument is matched against lastNameRegex, so a middle name passes exactly when it would
     * pass as a last name. An empty value is accepted.
     */
    fun validateMiddleName(lastName: String) {
        if (lastName.isEmpty()) {
            validateMiddleOptional()
        } else {
            val pattern: Pattern =
                Pattern.compile(SelfregistrationRouter.selfregistrationDependency.lastNameRegex)
            val matcher: Matcher = pattern.matcher(lastName)
            if (!matcher.matches()) {
                middleNameValidationSubject.onNext(CoreSDK.getInstance().context.getString(R.string.personaldetail_middlename_invalid_error))
            } else {
                validateMiddleOptional()
            }
        }
    }

    /**
     * Emits "", which observers read as no error; it also clears an earlier middle-name error.
     */
    fun validateMiddleOptional() {
        middleNameValidationSubject.onNext("")
    }
}
