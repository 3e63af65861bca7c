/*
 * Collects a mobile number or an email address and requests a new OTP through
 * GenerateotpnewViewModel. Once the activity exists, it sets up the input field according to the
 * SDK's email flag and wires the button to generateNewOTP. It then subscribes to the view model's
 * success, failure and throwable subjects. Each result reaches an open handler on the main thread,
 * so subclasses can change how outcomes are shown.
 */
package com.evdelia.otprmacore.generateotpnew

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.otprmacore.R
import com.evdelia.otprmacore.generateotpnew.model.GenerateotpnewResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class GenerateotpnewFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Taken from GenerateotpnewModule when the fragment is constructed, so it exists before
     * getViewModel or any lifecycle callback runs.
     */
    private var generateotpnewViewModel: GenerateotpnewViewModel = GenerateotpnewModule.generateotpNewViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return generateotpnewViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.generateotpnew_fragment
    }

    /**
     * Both steps need the host activity, because setupUI looks up views through it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    /**
     * Every subscription is kept in compositeDisposable. Emissions are observed on the main thread
     * because each handler touches views or shows a Toast.
     */
    private fun bindView() {
        compositeDisposable.add(generateotpnewViewModel.generateNewOTPSuccessSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> updateSuccessUI(response) })

        compositeDisposable.add(generateotpnewViewModel.generateNewOTPFailureSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> updateFailureUI(response) })

        compositeDisposable.add(generateotpnewViewModel.generateNewOTPThrowableSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { error -> throwableError(error) })
    }

    /**
     * Views are found by their string names through ActivityUtils. The field named for a mobile
     * number also takes an email address when the email flag is set.
     */
    private fun setupUI() {
        val mobileNumber =
            ActivityUtils.findMViewById("generateOtpNewMobilenumber", activity) as EditText
        val generateOtpButton =
            ActivityUtils.findMViewById("generateOtpNewButton", activity) as Button

        // For a mobile number the length cap comes from CoreSDK and input is limited to digits; an
        // email address takes email text with no cap. Either way with a Done action.
        if (GenerateotpnewModule.otprmacoreSDK.generateOtpThroughEmail) {
            mobileNumber.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else {
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CoreSDK.getInstance().mobileNumberMaxLength))
            mobileNumber.filters = filters
            mobileNumber.inputType = InputType.TYPE_CLASS_NUMBER
        }
        mobileNumber.imeOptions = EditorInfo.IME_ACTION_DONE
        // Stores the view's name string under the tag key R.id.generateOtpNewMobilenumber.
        mobileNumber.setTag(R.id.generateOtpNewMobilenumber, "generateOtpNewMobilenumber")


        generateOtpButton.setOnClickListener {
            // Sends the raw field text with no trimming or checks, so an empty field passes an
            // empty string.
            generateotpnewViewModel.generateNewOTP(mobileNumber.text.toString())
        }
    }

    /**
     * requireView throws if the fragment's view no longer exists when the emission arrives.
     */
    open fun updateSuccessUI(response: GenerateotpnewResponse) {
        val textView = requireView().findViewById<TextView>(R.id.generateOtpResponseTextView)
        textView.text = response.message
    }

    /**
     * Expects errorCodeDAOList to hold at least one entry.
     */
    open fun updateFailureUI(response: GenerateotpnewResponse) {
        val textView = requireView().findViewById<TextView>(R.id.generateOtpResponseTextView)
        // Shows the message of the first entry in the error list.
        textView.text = response.errorCodeDAOList[0].message
    }

    open fun throwableError(error: Throwable) {
        // The text is "Error" joined directly to the throwable's toString, with no space between
        // them.
        Toast.makeText(context, "Error$error", Toast.LENGTH_LONG).show()
    }
}
