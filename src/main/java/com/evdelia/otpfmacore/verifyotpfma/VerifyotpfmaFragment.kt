/*
 * Runs an OTP entry screen: the user types a numeric code into a pin box, the verify button
 * submits it, and a resend link is gated by a countdown and a limited number of attempts.
 * onActivityCreated registers the fragment with OtpfmacoreRouter, builds every view in setupUI
 * (which ends by starting the countdown), then bindView subscribes to the verify and resend view
 * models. Their streams are observed on the main thread and clear the pin box, show error dialogs,
 * toggle the loader or consume a resend attempt. The shared state is the timer and
 * attemptResendCount; every resend outcome except showMobiquityError restarts the timer and lowers
 * the count.
 */
package com.evdelia.otpfmacore.verifyotpfma

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher

import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.otpfmacore.OtpfmacoreRouter
import com.evdelia.otpfmacore.OtpfmacoreUtils
import com.evdelia.otpfmacore.R
import com.evdelia.otpfmacore.Utility
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat

class VerifyotpfmaFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), VerifyotpfmaViewCallback {

    /**
     * Set for the first time by setTimer during setupUI and replaced on each resend outcome; the
     * isInitialized checks guard cancel() before that first assignment.
     */
    private lateinit var timer: CountDownTimer
    /**
     * Created once per fragment instance at construction; getViewModel returns it, the verify
     * button sends codes through it and showThrowableError passes it to the shared error handler.
     */
    private val verifyotpfmaViewModel = VerifyotpfmaModule.createVerifyOtpViewModel()
    /**
     * Remaining resend attempts, seeded from the router's maximum and lowered by
     * updateAttemptCount but never below zero; with a maximum of 3, three resend outcomes leave it
     * at 0 and disable resending.
     */
    private var attemptResendCount = OtpfmacoreRouter.otpAttemptMaxCount

    override fun getViewModel(): MobiquityBaseViewModel =
            verifyotpfmaViewModel
    override fun getLayoutId(): Int = R.layout.verifyotpfma_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stores this fragment in the router as its VerifyotpfmaViewCallback, so the overrides at
        // the end of the class can be reached from outside the fragment.
        OtpfmacoreRouter.verifyOtpViewCallBack = this
        // setupUI runs before bindView, so every view is configured and the countdown is running
        // before any stream event changes them.
        setupUI()
        bindView()

    }

    /**
     * Shared by the resend and verify loading streams, so whichever stream emits last decides
     * whether the loader is visible.
     */
    fun handleLoader(isShowLoader: Boolean) {
        if (isShowLoader)
            showLoading()
        else
            hideLoading()
    }

    /**
     * The resend view model is reached through the router's otprmsdk rather than this fragment's
     * own view model. Each stream is subscribed on the computation scheduler but observed on the
     * main thread, because the handlers touch views, and each subscription is added to
     * compositeDisposable for disposal with the fragment.
     */
    fun bindviewResendOtp() {
        compositeDisposable.add(OtpfmacoreRouter.otprmsdk.resendotprmaViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isShowLoader ->
                    handleLoader(isShowLoader)
                })

        compositeDisposable.add(OtpfmacoreRouter.otprmsdk.resendotprmaViewModel.resendotpApiFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resendotpResponse ->
                    updateAttemptCount()
                    // Only the first error's message is shown; the list is indexed without a size
                    // check, so it must hold at least one entry.
                    Utility.showErrorDialog(requireContext(), resendotpResponse.error[0].message)
                })

        compositeDisposable.add(OtpfmacoreRouter.otprmsdk.resendotprmaViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { mobiquityBaseErrorModel ->
                    showMobiquityError(mobiquityBaseErrorModel)
                })

        // A successful resend also counts as a used attempt and restarts the countdown.
        compositeDisposable.add(OtpfmacoreRouter.otprmsdk.resendotprmaViewModel.resendotpApiSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resendotpResponse ->
                    updateAttemptCount()
                })

        // A thrown error consumes an attempt and restarts the countdown, but no message is shown
        // here.
        compositeDisposable.add(OtpfmacoreRouter.otprmsdk.resendotprmaViewModel.throwableSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { throwable ->
                    updateAttemptCount()

                })
    }

    /**
     * Restarts the countdown first, then lowers the count; trace with 1 attempt left: the count
     * becomes 0, the resend link gets an empty listener and the label reads "0". Further calls
     * keep it at 0 and restart the timer.
     */
    private fun updateAttemptCount() {
        setTimer()
        if (attemptResendCount > 0) {
            attemptResendCount--
        }
        // The empty listener replaces the one from setupResendText; the timer's onFinish still
        // makes the link clickable, but a tap then does nothing.
        if (attemptResendCount == 0) {
            // No attempts left: resend does nothing
            requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setOnClickListener {
            }
        }
        // Refreshes the visible count after every outcome, including when it was already 0.
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_value).text = attemptResendCount.toString()
    }

    /**
     * Resend streams are bound first, then the streams of the verify view model.
     */
    private fun bindView() {

        bindviewResendOtp()


        compositeDisposable.add(verifyotpfmaViewModel.verifyotprmaViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isShowLoader ->
                    handleLoader(isShowLoader)

                })

        // Clearing the pin box triggers the TextWatcher from setupInputLayout, which disables the
        // verify button again.
        compositeDisposable.add(verifyotpfmaViewModel.verifyotprmaViewModel.verifyotpApiSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { verifyotpMaResponse ->
                    requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).otpView.setText("")
                })

        // A failed verification clears the entered code before showing the first error message;
        // the error list must not be empty.
        compositeDisposable.add(verifyotpfmaViewModel.verifyotprmaViewModel.verifyotpApiFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { verifyotpMaResponse ->
                    requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).otpView.setText("")
                    Utility.showErrorDialog(requireContext(), verifyotpMaResponse.error[0].message)
                })

        // Clears the pin box before handing the error model to the base fragment's
        // showMobiquityError.
        compositeDisposable.add(verifyotpfmaViewModel.verifyotprmaViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { mobiquityBaseErrorModel ->
                    requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).otpView.setText("")
                    showMobiquityError(mobiquityBaseErrorModel)
                })


        // Each emitted string drives the inline error state: non-empty shows it under the pin box,
        // empty clears it.
        compositeDisposable.add(verifyotpfmaViewModel.verifyotprmaViewModel.otpValidationSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { otpError ->
                    updateOtpViewError(otpError)
                })
    }

    /**
     * Heading and identifier text are set only when the router values are non-empty, leaving the
     * layout's own text otherwise; size and colour of the number label are applied in both cases.
     */
    fun setupHeaderSubtitleLayout() {

        // The trailing space keeps the subtitle apart from the number label beside it.
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_subtitle_label).text = resources.getString(R.string.verifyotpfma_header_subtext) + " "
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_subtitle_label).textSize = Utils.getDimensionSize(R.dimen.verifyotpfma_subtitle_text).toFloat()
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_subtitle_label).setTextColor(resources.getColor(R.color.verifyotpfmacore_headersubtitle_color))

        if (OtpfmacoreRouter.headingString.isNotEmpty()) {
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.verifyotpfma_username_tv).text = OtpfmacoreRouter.headingString
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.verifyotpfma_username_tv).setTextColor(resources.getColor(R.color.verifyotpfmacore_headertitle_color))
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.verifyotpfma_username_tv).textSize = Utils.getDimensionSize(R.dimen.verifyotpfma_title_text).toFloat()
        }
        if (OtpfmacoreRouter.userIdentifier.isNotEmpty()) {
            // The identifier is padded with a space on each side.
            requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_subtitle_mobilenumber).text = " " + OtpfmacoreRouter.userIdentifier + " "
        }
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_subtitle_mobilenumber).textSize = Utils.getDimensionSize(R.dimen.verifyotpfma_subtitle_text).toFloat()
        // primaryColor must be a string Color.parseColor accepts, such as "#RRGGBB", or parseColor
        // throws IllegalArgumentException.
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_subtitle_mobilenumber).setTextColor(android.graphics.Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
    }

    private fun setupButton() {

        // The button starts disabled; checkFieldsForEmptyValues switches it as the pin box text
        // changes.
        requireView().findViewById<RoundButton>(R.id.verifyotp_button).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.verifyotp_button).setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.verifyotp_button).setOnClickListener {
            // The code is read from the pin box at click time and handed to the view model.
            verifyotpfmaViewModel.callOtpApi(requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).otpValue)
        }
        Utility.setErrorDialogListner()
    }

    /**
     * Applies spacing, background, font, colours, numeric input and the router's otpLength as the
     * box count, then adds a watcher that re-checks the button after every edit.
     */
    private fun setupInputLayout() {
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).otpView.setItemSpacing(Utils.getDimensionSize(R.dimen.verify_otp_space))
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).otpView.isClickable = true
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setOtpItemBackground(OtpfmacoreUtils.getDrawable(R.drawable.verifyotp_inputbox_background, resources.getColor(R.color.verify_otp_background)))
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).otpView.typeface = FontCache.get(LocaleHelper.getMediumFont(), requireContext())
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).otpView.textSize = Utils.getDimensionSize(R.dimen.verifyotpfma_pin_text).toFloat()
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setOtpTextColor(resources.getColor(R.color.otpfma_input_text_color))
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setOtpInputType(InputType.TYPE_CLASS_NUMBER)
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setOtpSize(OtpfmacoreRouter.otpLength)
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setErrorTextColor(R.color.verify_otp_invalid_text)
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setErrorTextAlignement(OtpfmacoreUtils.CENTER_GRAVITY)
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).otpView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                checkFieldsForEmptyValues()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Enables the button as soon as any character is present, not only when every box is filled;
     * with otpLength 6, one digit enables it.
     */
    private fun checkFieldsForEmptyValues() {
        if (TextUtils.isEmpty(requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).otpView.text.toString())) {
            requireView().findViewById<RoundButton>(R.id.verifyotp_button).disableDefaultButtonWithAlpha()
        } else {
            requireView().findViewById<RoundButton>(R.id.verifyotp_button).enableDefaultButtonWithAlpha()
        }
    }

    /**
     * Switches the pin box between error and normal styling based on whether the message is empty.
     */
    private fun updateOtpViewError(message: String) {
        if ((message).isNotEmpty()) {
            requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setOtpItemBackground(resources.getDrawable(R.drawable.verifyotp_inputbox_error_background))
            requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setErrorText(message)
            requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).showErrorText()
        } else {
            requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setOtpItemBackground(resources.getDrawable(R.drawable.verifyotp_inputbox_background))
            requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setErrorText("")
            requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).hideErrorText()
        }
    }

    /**
     * Shows the initial attempt count and attaches the resend action, which stays in place until
     * updateAttemptCount replaces it at zero attempts.
     */
    private fun setupResendText() {

        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_value).text = attemptResendCount.toString()
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_value).textSize = Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat()
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_value).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        // This text overwrites the one setupResendAttemts, which runs just before in setupUI, gave
        // the same label.
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).text = resources.getString(R.string.verifyotpfma_resend_otp_text)
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_label).textSize = Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat()
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_label).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).textSize = Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat()

        // While the countdown ticks, onTick sets the link non-clickable, so taps are ignored until
        // onFinish re-enables it.
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setOnClickListener {

            setResendClicked()
        }

    }

    /**
     * Resets the label colours and text, clears the pin box, then asks the resend view model to
     * send a new code; the attempt count changes only when the outcome arrives in
     * bindviewResendOtp.
     */
    private fun setResendClicked() {
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_value).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).text = resources.getString(R.string.verifyotpfma_resend_otp_text)
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).otpView.setText("")
        // Only for channel users, the resend SDK gets the router's service request id and a new
        // map with a fixed TYPE_MAF value; for other users these properties are left as they are.
        if (OtpfmacoreRouter.isChannelUser) {
            OtpfmacoreRouter.otprmsdk.resumeServiceRequestId = OtpfmacoreRouter.serviceRequestId
            val interMap = HashMap<String, Any>()
            interMap["TYPE_MAF"] = "REGENERATELOGINOTPJIGSAW_LOGIN"
            OtpfmacoreRouter.otprmsdk.resendotprmacoreExtraParam = interMap
        }
        OtpfmacoreRouter.otprmsdk.resendotprmaViewModel.onResendotprmaClicked()
    }

    /**
     * The count written into the resend link here is replaced by countdown text once the timer
     * started at the end of setupUI ticks.
     */
    private fun setupResendAttemts() {

        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).text = resources.getString(R.string.verifyotpfma_resendotp_attempt)
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).textSize = Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat()
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).textSize = Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat()
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).text = attemptResendCount.toString()
    }

    /**
     * Cancelling the previous timer first keeps a single countdown running; the new one lasts
     * otpTimer seconds and ticks once per second.
     */
    private fun setTimer() {
        if (this::timer.isInitialized) {
            timer.cancel()
        }
        val millisPerSecond: Long = 1000
        timer = object : CountDownTimer(OtpfmacoreRouter.otpTimer * millisPerSecond, millisPerSecond) {
            override fun onTick(millisUntilFinished: Long) {
                var minutes: Long = 0
                val seconds: Int
                // secondsLeft is split into whole multiples of OtpfmacoreUtils.SECONDS and a
                // remainder; because the test is strict, a value exactly equal to SECONDS takes
                // the else branch with minutes 0.
                val secondsLeft = millisUntilFinished / OtpfmacoreUtils.MILLISECONDS
                if (secondsLeft > OtpfmacoreUtils.SECONDS) {
                    minutes = secondsLeft / OtpfmacoreUtils.SECONDS
                    seconds = (secondsLeft - (OtpfmacoreUtils.SECONDS * minutes)).toInt()
                } else {
                    seconds = secondsLeft.toInt()
                }
                // "00" pads each part to two digits, so minutes 1 and seconds 5 display as "
                // 01:05".
                val formatter = DecimalFormat("00")
                requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).text = " " + formatter.format(minutes) + ":" + formatter.format(seconds)
                // Set on every tick, so the link cannot be tapped until the countdown finishes.
                requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).isClickable = false
            }

            // Restores the resend prompt, makes the link clickable again and colours it with the
            // primary colour.
            override fun onFinish() {

                requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).text = resources.getString(R.string.verifyotpfma_resend_que_text)
                requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).text = resources.getString(R.string.verifyotpfma_resend_text)
                requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).isClickable = true
                requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setTextColor(android.graphics.Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
            }
        }
        timer.start()

    }

    /**
     * Order matters: setupResendText overrides the label text set by setupResendAttemts, and
     * setTimer runs last, so resending is blocked from the moment the screen opens.
     */
    private fun setupUI() {
        setupHeaderSubtitleLayout()
        setupButton()
        setupInputLayout()
        setupResendAttemts()
        setupResendText()
        setTimer()
    }

    /**
     * Router-facing loader hooks that delegate to the base fragment.
     */
    override fun showLoader() {
        super.showLoading()
    }

    override fun hideLoader() {
        super.hideLoading()
    }

    /**
     * Shows the given message in the same error dialog used for API failures.
     */
    override fun showResponseError(errorMessage: String) {
        Utility.showErrorDialog(requireContext(), errorMessage)
    }

    override fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * Delegates to MobiquityUtils.handleError with this fragment's view model, null as its third
     * argument and the caller's action.
     */
    override fun showThrowableError(throwable: Throwable, action: () -> Unit) {
        MobiquityUtils.handleError(throwable,
                verifyotpfmaViewModel, null, action)
    }

    /**
     * onTick and onFinish call requireView, which throws IllegalStateException once the view is
     * gone, so the countdown must stop here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (this::timer.isInitialized) {
            timer.cancel()
        }
    }
}
