package com.evdelia.mobiquityselfregistrationcore.logindetails

import android.text.Editable
import android.text.TextWatcher

import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.mobiquityselfregistrationcore.util.Utility

import io.reactivex.functions.Consumer

/**
 * Validates the mobile number as it is typed, so that editing a verified number takes its tick
 * away and typing it back restores the tick (see LogindetailsFragment.reVerifyMobileNumber).
 */
class MobilenoTextWatcher(private val fragment: LogindetailsFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.logindetailsViewModel.mobileNumberVerifyViewModel.validateMobileNumber(s.toString())
    }
}

/**
 * A failed request of the login-details screen that brought no server error: the loader goes and
 * the error dialog tells whether the network or the server failed.
 */
open class LogindetailsThrowableConsumer(private val fragment: LogindetailsFragment) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        fragment.hideLoading()
        val message = if (error is NetworkExceptionHandler.NoInternet) R.string.common_internet_error_title
        else R.string.common_server_error_title
        Utility.showDialog(fragment.requireActivity(), false, fragment.getString(message))
    }
}

/** A failed OTP generation for the mobile number or e-mail. */
class GenerateOtpThrowableConsumer(fragment: LogindetailsFragment) : LogindetailsThrowableConsumer(fragment)

/** A failed fetch of the registration data (countries, profiles). */
class RegistrationDataThrowableConsumer(fragment: LogindetailsFragment) : LogindetailsThrowableConsumer(fragment)

/** A failed check that the mobile number or e-mail is not yet registered. */
class UniqueinfoThrowableConsumer(fragment: LogindetailsFragment) : LogindetailsThrowableConsumer(fragment)

/** A failed referral code validation. */
class ReferralThrowableConsumer(fragment: LogindetailsFragment) : LogindetailsThrowableConsumer(fragment)
