/*
 * Runs the screen in the forgot-PIN flow where the user enters the one-time code sent to their
 * mobile number and can ask for it to be resent. onActivityCreated builds the views, then bindView
 * subscribes to two sources: this fragment's own view model, which checks the entered code, and
 * the shared resend view model on ForgotpincoreRouter.otprmsdk. A correct code stores the service
 * request id on the router and opens the set-new-PIN screen, and failures show an error dialog. A
 * countdown timer blocks resending until it ends, and each resend outcome restarts the timer and
 * lowers the remaining-attempt counter shown on screen.
 */
package com.evdelia.forgotpincore.verificationotp

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.forgotpincore.ForgotpincoreConstant
import com.evdelia.forgotpincore.ForgotpincoreRouter
import com.evdelia.forgotpincore.R
import com.evdelia.forgotpincore.util.Utility
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.verify_pin_forgot_fragment.*
import java.text.DecimalFormat

class VerifyPinForgotFragment : MobiquityBaseFragment<MobiquityBaseViewModel>()  ,  VerifyPinForgotFinishCallback{

     /**
      * Created here rather than injected, and returned from getViewModel, so the base fragment and
      * bindView work with the same instance.
      */
     private val verifyPinViewModel: VerifyPinForgotViewModel =
         VerifyPinForgotViewModel()
    /**
     * Assigned only in setTimer, so isInitialized is checked before any cancel.
     */
    private lateinit var timer: CountDownTimer
    private var dialog: MaterialDialog? = null
    /**
     * Starts at the maximum and is lowered once on start and once per resend outcome, so it never
     * goes below zero.
     */
    private var attemptResendCount = ForgotpincoreConstant.otpAttemptMaxCount


    override fun getViewModel(): MobiquityBaseViewModel {
        return verifyPinViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.verify_pin_forgot_fragment
    }

    /**
     * setupUI must run before updateAttemptCount, because updateAttemptCount overwrites the
     * attempt label and replaces the timer that setupUI started.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        setVerifyMobileNumberToolbar()
        bindView()
        updateAttemptCount()
    }

    /**
     * The back arrow finishes the whole activity rather than popping this fragment. The drawable
     * is passed through getRTLDrawable for right-to-left layouts.
     */
    private fun setVerifyMobileNumberToolbar() {
        verifymobilenumberToolbar.setToobarColor(resources.getColor(R.color.white))
        verifymobilenumberToolbar.setToolbarIcon(Utils.getRTLDrawable(resources.getDrawable(R.drawable.forgotpin_toolbar_backarrow)))
        verifymobilenumberToolbar.getToolbarImageView().setOnClickListener { activity?.finish() }
    }

    /**
     * Bridges the resend view model's Boolean loading stream to the base fragment's loader.
     */
    fun handleLoader(value: Boolean) {
        if (value) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * Called once at startup and again after each resend success, failure or throwable. If the
     * maximum were 3, the screen would show 2 on opening, then 1 and 0 after two resends. At zero
     * the click listener is replaced by an empty one, so the timer's onFinish can still make the
     * text clickable without sending anything.
     */
    private fun updateAttemptCount() {
        // Restarts the countdown, so a new resend is blocked for the full timer each time.
        setTimer()
        if (attemptResendCount > 0) {
            attemptResendCount--
        }
        if (attemptResendCount == 0) {
            verifyotpfma_resend_text.setOnClickListener {
                // no attempts left: resend does nothing
            }
        }
        verifyotpfma_attempt_value.text = attemptResendCount.toString()
    }

    /** bind view. */
    @SuppressLint("CheckResult")
    private fun bindView() {

        // Every stream is observed on the main thread because each handler touches views or shows
        // dialogs. Subscriptions go into the base fragment's compositeDisposable.
        compositeDisposable.add(
            verifyPinViewModel.getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { value ->
                        if (value) {
                            showLoading()
                        } else {
                            hideLoading()
                        }
                    }
                )
        )

        // Result of the code check started by the verify button. The service request id is stored
        // on the router before the next screen is prepared and started.
        compositeDisposable.add(
            verifyPinViewModel.getOtpValidationViewModel().successConfirmPinResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    hideLoading()


                    ForgotpincoreRouter.serviceRequestId = it.serviceRequestId
                    ForgotpincoreRouter.setNewPinDependency()
                    ForgotpincoreRouter.startSetNewPinActivity()



                }
        )



        // String concatenation turns a null statusMessage into the text "null" rather than
        // failing.
        compositeDisposable.add(
            verifyPinViewModel.getOtpValidationViewModel().errorConfirmPinResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    hideLoading()
                    Utility.showErrorDialog(requireContext(),""+it.statusMessage)

                }
        )


        compositeDisposable.add(
            verifyPinViewModel.getOtpValidationViewModel().throwableConfirmPinResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    hideLoading()
                    Utility.showErrorDialog(requireContext(),""+it.message)

                }
        )

        // The streams below come from the shared resend view model and report the outcome of
        // setResendClicked.
        compositeDisposable.add(
            ForgotpincoreRouter.otprmsdk.resendotprmaViewModel.getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleLoader(it) }
        )

        compositeDisposable.add(
            ForgotpincoreRouter.otprmsdk.resendotprmaViewModel.resendotpApiFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    updateAttemptCount()
                    // Shows the code of the first error entry in the response.
                    Utility.showErrorDialog(requireContext(), response.error[0].code)
                }
        )

        compositeDisposable.add(
            ForgotpincoreRouter.otprmsdk.resendotprmaViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { this.showMobiquityError(it) }
        )


        compositeDisposable.add(
            ForgotpincoreRouter.otprmsdk.resendotprmaViewModel.resendotpApiSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    updateAttemptCount()
                    onOtpResendSuccess()
                }
        )

        // A thrown error still uses up an attempt and restarts the timer, but no dialog is shown
        // here.
        compositeDisposable.add(
            ForgotpincoreRouter.otprmsdk.resendotprmaViewModel.throwableSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateAttemptCount()
                }
        )
    }

    private fun onOtpResendSuccess() {
        Toast.makeText(context, R.string.resent_otp_successfully, Toast.LENGTH_LONG).show()
    }

    /**
     * fun: to setup header text
     */
    fun setupHeaderSubtitleLayout() {
        verifyotpfma_subtitle_label.setText(this.resources.getString(R.string.verifyotpfma_title_text))
        verifyotpfma_subtitle_label.setTextSize(Utils.getDimensionSize(R.dimen.verifyotpfma_title_text).toFloat())
        verifyotpfma_subtitle_label.setTextColor(resources.getColor(R.color.verifyotpfmacore_headersubtitle_color))
        verifyotpfma_subtitle_mobilenumber.setTextSize(Utils.getDimensionSize(R.dimen.verifyotpfma_subtitle_text).toFloat())
        verifyotpfma_subtitle_mobilenumber.setTextColor(resources.getColor(R.color.otpfma_resend_text))

        // Uses the message passed in the fragment arguments if there is one, otherwise a default
        // string. The mobile number is appended after a space.
        val message = arguments?.getString("OTP_MESSAGE_KEY")?:resources.getString(R.string.setnewpin_header_subtext)
        val msg_phNumber = message + " " + if (ForgotpincoreRouter.mobileNumber.isNotEmpty()) ForgotpincoreRouter.mobileNumber else ""

        val mobileNumber = SpannableString(msg_phNumber)
        val colorCode = Color.parseColor(ColorUtils.getColorDataModel().primaryColor)
        // The coloured range starts at the space and covers the number. For example, message "Sent
        // to" (7 chars) and number "12345" give "Sent to 12345" with the span from 7 to 13, the
        // exact text length. With an empty number the span covers only the trailing space.
        mobileNumber.setSpan(
            ForegroundColorSpan(colorCode),
            message.length,
            message.length + ForgotpincoreRouter.mobileNumber.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        verifyotpfma_subtitle_mobilenumber.setText(mobileNumber)
    }

    /**
     * fun: to setup verify button
     */
    private fun setupButton() {
        // The button starts disabled. checkFieldsForEmptyValues enables it once enough digits are
        // typed.
        verifyotp_button.disableDefaultButtonWithAlpha()
        verifyotp_button.setupPrimaryButtonView()
        verifyotp_button.setOnClickListener {
            // The loader is hidden again by the success, error or throwable handlers in bindView.
            showLoading()
            verifyPinViewModel.callInitiatedApi(ForgotpincoreRouter.mobileNumber, verifyotpfma_pin_inputbox.otpView.text.toString())
        }
        Utility.setErrorDialogListner()
    }


    /**
     * fun: OTP Textbox default setup
     */
    private fun setupInputLayout() {
        verifyotpfma_pin_inputbox.otpView.requestFocus()
        verifyotpfma_pin_inputbox.otpView.isFocusableInTouchMode = true
        verifyotpfma_pin_inputbox.otpView.isFocusable = true
        verifyotpfma_pin_inputbox.otpView.setItemSpacing(Utils.getDimensionSize(R.dimen.verifypin_pin_space))
        verifyotpfma_pin_inputbox.otpView.isClickable = true
        verifyotpfma_pin_inputbox.setOtpItemBackground(ForgotpincoreConstant.getDrawable(R.drawable.verifyotp_inputbox_background,resources.getColor(R.color.verify_otp_background)))
        verifyotpfma_pin_inputbox.otpView.typeface = FontCache.get(LocaleHelper.getMediumFont(), requireContext())
        verifyotpfma_pin_inputbox.otpView.textSize = Utils.getDimensionSize(R.dimen.verifyotpfma_pin_text).toFloat()
        verifyotpfma_pin_inputbox.setOtpTextColor(resources.getColor(R.color.otpfma_input_text_color))
        verifyotpfma_pin_inputbox.setOtpInputType(InputType.TYPE_CLASS_NUMBER)
        // The number of input boxes and the length needed to enable the button both come from
        // otpLength.
        verifyotpfma_pin_inputbox.setOtpSize(ForgotpincoreConstant.otpLength.toInt())
        verifyotpfma_pin_inputbox.setErrorTextColor(R.color.verify_otp_invalid_text)
        verifyotpfma_pin_inputbox.setErrorTextAlignement(ForgotpincoreConstant.CENTER_GRAVITY)
        verifyotpfma_pin_inputbox.otpView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                checkFieldsForEmptyValues()
            }
        })
    }

    /**
     * fun: check editext field is empty
     */
    private fun checkFieldsForEmptyValues() {
        // The button stays disabled below otpLength digits and is enabled at or above it. With a
        // length of 6, five digits keep it disabled and six enable it.
        val enteredLength = verifyotpfma_pin_inputbox.otpView.text!!.length
        if (enteredLength < ForgotpincoreConstant.otpLength.toInt()) {
            verifyotp_button.disableDefaultButtonWithAlpha()
        } else
            verifyotp_button.enableDefaultButtonWithAlpha()
    }

    /**
     * fun: setup resend text
     */
    private fun setupResendText() {
        // Runs after setupResendAttempts in setupUI, so the resend label text set here replaces
        // the attempt label set there.
        verifyotpfma_attempt_value.text = attemptResendCount.toString()
        verifyotpfma_attempt_value.setTextSize(Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat())
        verifyotpfma_attempt_value.setTextColor(resources.getColor(R.color.otpfma_resend_text))
        verifyotpfma_resend_label.setText(resources.getString(R.string.verifyotpfma_resend_text))

        verifyotpfma_attempt_label.setTextSize(Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat())
        verifyotpfma_attempt_label.setTextColor(resources.getColor(R.color.otpfma_resend_text))
        verifyotpfma_resend_label.setTextColor(resources.getColor(R.color.otpfma_resend_text))
        verifyotpfma_resend_text.setTextSize(Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat())
    }




    /**
     * Clears the typed code so the new code starts from an empty input. Channel users also get the
     * current service request id and an extra parameter map on the resend SDK before the request
     * is made.
     */
    private fun setResendClicked() {
        verifyotpfma_attempt_value.setTextColor(resources.getColor(R.color.otpfma_resend_text))
        verifyotpfma_resend_label.setText(resources.getString(R.string.verifyotpfma_resend_text))
        verifyotpfma_resend_text.setTextColor(resources.getColor(R.color.otpfma_resend_text))
        verifyotpfma_pin_inputbox.otpView.setText("")
        verifyotpfma_attempt_value.setTextColor(resources.getColor(R.color.otpfma_resend_text))
        verifyotpfma_resend_text.setTextColor(resources.getColor(R.color.otpfma_resend_text))
        verifyotpfma_pin_inputbox.otpView.setText("")
        if (ForgotpincoreRouter.isChannelUser) {
            ForgotpincoreRouter.otprmsdk.resumeServiceRequestId =
                ForgotpincoreRouter.serviceRequestId

            val map: HashMap<String, Any> = HashMap()
            map["TYPE_MAF"] = "REGENERATELOGINOTPJIGSAW_LOGIN"
            ForgotpincoreRouter.otprmsdk.resendotprmacoreExtraParam = map
        }



        // The result arrives through the resend subjects subscribed in bindView, which each call
        // updateAttemptCount.
        ForgotpincoreRouter.otprmsdk.resendotprmaViewModel.onResendotprmaClicked()
    }

    /** Setup resend attempts. */
    private fun setupResendAttempts() {
        // The count written into the resend text here is shown only until the timer's first tick
        // replaces it with the countdown.
        verifyotpfma_resend_label.setText(resources.getString(R.string.verifyotpfma_resendotp_attempt))
        verifyotpfma_resend_label.setTextSize(Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat())
        verifyotpfma_resend_label.setTextColor(resources.getColor(R.color.otpfma_resend_text))

        verifyotpfma_resend_text.setTextSize(Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat())
        verifyotpfma_resend_text.setTextColor(resources.getColor(R.color.otpfma_resend_text))
        verifyotpfma_resend_text.text = attemptResendCount.toString()
        // Stays attached until updateAttemptCount swaps it for an empty listener at zero attempts.
        verifyotpfma_resend_text.setOnClickListener {
            setResendClicked()
        }
    }

    /**
     * fun: set timer for resend otp layout
     */
    private fun setTimer() {
        // Cancelling first keeps only one timer writing to the views when setTimer is called again
        // from updateAttemptCount.
        if (this::timer.isInitialized) {
            timer.cancel()
        }
        // Runs for otpTimer seconds and ticks once per second.
        timer = object : CountDownTimer(ForgotpincoreConstant.otpTimer * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                var minutes: Long = 0
                var seconds: Int
                // Converts the remaining milliseconds to seconds, then splits them into minutes
                // and seconds. If SECONDS were 60, 95 seconds left gives minutes 1 and seconds 35,
                // shown as " 01:35".
                var secondsLeft = millisUntilFinished / ForgotpincoreConstant.MILLISECONDS

                if (secondsLeft >= ForgotpincoreConstant.SECONDS) {
                    minutes = secondsLeft / ForgotpincoreConstant.SECONDS
                    secondsLeft -= ForgotpincoreConstant.SECONDS * minutes
                }
                seconds = secondsLeft.toInt()
                val formatter = DecimalFormat("00")
                // Ticks can arrive after the fragment is detached. The activity check stops view
                // access then.
                if (activity != null) {
                    verifyotpfma_resend_text.setText(
                        " " + formatter.format(minutes) +
                                ":" + formatter.format(
                            seconds
                        )
                    )
                    // Keeps resend disabled while the countdown runs. onFinish makes it clickable
                    // again.
                    verifyotpfma_resend_text.setClickable(false)
                }
            }

            override fun onFinish() {
                if (activity != null) {
                    // When the countdown ends, the resend label and text are restored and the text
                    // takes the primary colour so it looks tappable.
                    verifyotpfma_resend_label.setText(resources.getString(R.string.verifyotpfma_resend_label))
                    verifyotpfma_resend_text.text = resources.getString(R.string.verifyotpfma_resend_text)
                    verifyotpfma_resend_text.setClickable(true)
                    verifyotpfma_resend_text.setTextColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
                }
            }
        }
        timer.start()
    }

    /**
     * fun: Setup UI
     */
    private fun setupUI() {
        setupHeaderSubtitleLayout()
        setupButton()
        setupInputLayout()
        setupResendAttempts()
        setupResendText()
        setTimer()
    }

    /**
     * Cancels the countdown so it does not keep updating views after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (this::timer.isInitialized) {
            timer.cancel()
        }
    }

    /**
     * Implements VerifyPinForgotFinishCallback by closing the host activity.
     */
    override fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * Builds a dialog with a title, icon and centred OK button. Both listener callbacks do
     * nothing, and the instance is kept in the dialog field.
     */
    private fun showErrorDialog(error:String) {
        dialog = MaterialDialog(object : AlertDialogListener {
            override fun onOkClick() {
                //nothing to do
            }
            override fun onCancelClick() {
                //nothing to do
            }
        })
        // The dialog is shown first and then configured through the same instance.
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setTitle(resources.getString(R.string.errorDialog_title_text))
        dialog!!.setMessage(error)
        dialog!!.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        dialog!!.setOkButtonText(resources.getString(R.string.errorDialog_button_text))
        dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.paymerchant_dialog_reenter_background, false, 0))
        dialog!!.setTitleTextAlignment(ForgotpincoreConstant.CENTER_GRAVITY)
        dialog!!.setMessageTextAlignment(ForgotpincoreConstant.CENTER_GRAVITY)
    }



}
