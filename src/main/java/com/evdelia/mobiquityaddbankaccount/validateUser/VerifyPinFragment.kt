/*
 * Lets a user enter a one-time code to confirm a bank account being linked, submit it for
 * verification, and request a new code a limited number of times. setupUI styles the views and
 * wires the clicks, bindView subscribes to the loading, success, error and failure streams of the
 * verify and resend view models inside VerifyPinViewModel, and updateAttemptCount restarts the
 * countdown and lowers the remaining resend count. Request inputs come from shared state in
 * AddBankAccountRouter (the selected bank and the registration response). A successful
 * verification is written back to the router before the activity finishes with RESULT_OK. A
 * CountDownTimer keeps the resend text unclickable until it expires.
 */
package com.evdelia.mobiquityaddbankaccount.validateUser

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquity.registerverifyaccount.resendotp.model.GetResendOtpResponse
import com.evdelia.mobiquityaddbankaccount.AddBankAccountConstant
import com.evdelia.mobiquityaddbankaccount.AddBankAccountRouter
import com.evdelia.mobiquityaddbankaccount.R
import com.evdelia.mobiquityaddbankaccount.util.Utility
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat

/**
 * Implements VerifyPinFinishCallback through finishActivity, and gives the base fragment its
 * layout and view model.
 */
class VerifyPinFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), VerifyPinFinishCallback {

    /**
     * One countdown shared by setTimer, the verify success handler and onDestroyView; each cancel
     * is guarded by isInitialized because the timer is unset until setTimer first runs.
     */
    private lateinit var timer: CountDownTimer
    private var resendOtpResponse: GetResendOtpResponse? = null
    /**
     * Reassigned to a fresh dialog each time showErrorDialog runs.
     */
    private var dialog: MaterialDialog? = null
    private val verifyPinViewModel = VerifyPinViewModel()
    /**
     * Remaining resend count, starting at the configured maximum; updateAttemptCount lowers it by
     * one per call and never below zero, and because that method also runs once on start, the
     * first value shown is one less than the maximum.
     */
    private var attemptResendCount = AddBankAccountConstant.otpAttemptMaxCount


    /**
     * The base fragment gets the same VerifyPinViewModel instance that the click handlers fill in
     * and that bindView observes.
     */
    override fun getViewModel(): MobiquityBaseViewModel = verifyPinViewModel
    override fun getLayoutId(): Int {
        return R.layout.verify_pin_fragment
    }

    /**
     * Order matters: setupUI looks up views through requireView and starts a first countdown,
     * bindView then subscribes, and updateAttemptCount cancels that countdown, starts a fresh one
     * and takes the first attempt off the count.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
        updateAttemptCount()
    }

    /**
     * Receives the loading flags of both the verify and the resend requests, so either request
     * toggles the same loading indicator.
     */
    fun handleLoader(isShowLoader: Boolean) {
        if (isShowLoader) {
            showLoading()
        } else
            hideLoading()
    }

    /**
     * Runs on start and after each successful resend; with a maximum of 3, start shows 2, the
     * first resend shows 1 and the second shows 0.
     */
    private fun updateAttemptCount() {
        setTimer()
        if (attemptResendCount > 0) {
            attemptResendCount--
        }
        // At zero the resend text gets a listener that does nothing, replacing the one from
        // setupResendAttempts, so later taps send no request even after the countdown makes the
        // text clickable again.
        if (attemptResendCount == 0) {
            requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setOnClickListener {

            }

        }
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_value).text = attemptResendCount.toString()
    }

    private fun bindView() {
        // Every subscription goes into the base fragment's compositeDisposable, and each handler
        // runs on the main thread because it touches views; the it!! means a null loading flag
        // throws.
        compositeDisposable.add(
                verifyPinViewModel.getVerifyAccountViewModel().getShowLoading()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { this.handleLoader(it!!) })

        compositeDisposable.add(
                verifyPinViewModel.getVerifyAccountViewModel().successDataResponse.subscribeOn(Schedulers.computation()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe {
                            // The response is stored in the router before the null check, so a
                            // null result also overwrites any earlier stored response.
                            AddBankAccountRouter.verifyOtpResponse = it
                            if (it != null)
                            {
                                // The countdown is stopped before finishing so no tick or finish
                                // callback runs against the closing screen.
                                timer.cancel()
                                activity?.setResult(Activity.RESULT_OK)
                                finishActivity()
                            }
                            else{
                                showErrorDialog("Verify Account API Failed")
                            }
                        })

        compositeDisposable.add(
                verifyPinViewModel.getVerifyAccountViewModel().errorDataResponse.subscribeOn(Schedulers.computation()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe {
                            // A null or empty server message falls back to a fixed text so the
                            // dialog never shows a blank message.
                            val errorMsg = if (TextUtils.isEmpty(it)) "Account verification failed" else it
                            showErrorDialog(errorMsg)
                        })

        // Failures delivered as throwables show a string resource instead of the exception text.
        compositeDisposable.add(
                verifyPinViewModel.getVerifyAccountViewModel().throwableResponse.subscribeOn(Schedulers.computation()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe { showErrorDialog(resources.getString(R.string.verifyotp_throwable_error_text)) })



        compositeDisposable.add(
                verifyPinViewModel.getResendOtpViewModel().getShowLoading()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { this.handleLoader(it!!) })

        // A successful resend restarts the countdown and uses up one attempt through
        // updateAttemptCount; resend errors and failures leave the count as it was.
        compositeDisposable.add(
                verifyPinViewModel.getResendOtpViewModel().successDataResponse.subscribeOn(Schedulers.computation()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe {
                            resendOtpResponse = it
                            updateAttemptCount()
                        })
        compositeDisposable.add(
                verifyPinViewModel.getResendOtpViewModel().errorDataResponse.subscribeOn(Schedulers.computation()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe {
                            val errorMsg = if (TextUtils.isEmpty(it)) "Failed to resend OTP" else it
                            showErrorDialog(errorMsg)

                        })
        compositeDisposable.add(
                verifyPinViewModel.getResendOtpViewModel().throwableResponse.subscribeOn(Schedulers.computation()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe { showErrorDialog(resources.getString(R.string.resendotp_throwable_error_text)) })


    }

    private fun showErrorDialog(errorMessage: String) {
        // Each call builds a new dialog with no-op button handlers, so pressing a button only
        // leaves the user on the code entry screen.
        dialog = MaterialDialog(object : AlertDialogListener {
            override fun onOkClick() {


            }

            override fun onCancelClick() {
            }
        })

        // The dialog is shown first and then filled in through its setters.
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setTitle(resources.getString(R.string.error_title))
        dialog!!.setMessage(errorMessage)
        dialog!!.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        dialog!!.setOkButtonText(resources.getString(R.string.ok))
        dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.paymerchant_dialog_reenter_background, false, 0))
        dialog!!.setTitleTextAlignment(AddBankAccountConstant.CENTER_GRAVITY)
        dialog!!.setMessageTextAlignment(AddBankAccountConstant.CENTER_GRAVITY)

    }

    /**
     * Only styles the subtitle label and the mobile number view; no phone number text is set here.
     */
    fun setupHeaderSubtitleLayout() {
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_subtitle_label).text = resources.getString(R.string.verifyotpfma_header)
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_subtitle_label).setTextSize(Utils.getDimensionSize(R.dimen.verifyotpfma_title_text).toFloat())
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_subtitle_label).setTextColor(resources.getColor(R.color.verifyotpfmacore_headersubtitle_color))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_subtitle_mobilenumber).setTextSize(Utils.getDimensionSize(R.dimen.verifyotpfma_subtitle_text).toFloat())
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_subtitle_mobilenumber).setTextColor(resources.getColor(R.color.otpfma_resend_text))

    }

    private fun setupButton() {

        // The button starts disabled; checkFieldsForEmptyValues enables it once the code reaches
        // full length.
        requireView().findViewById<RoundButton>(R.id.verifyotp_button).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.verifyotp_button).setupPrimaryButtonView()

        requireView().findViewById<RoundButton>(R.id.verifyotp_button).setOnClickListener {

            // The !! calls throw if no bank was selected earlier in the flow or if it lacks a
            // routing key or bank ID.
            verifyPinViewModel.SERVICE_TYPE = AddBankAccountRouter.selectedBank?.routingKey!!
            // ACCVER marks this as the verification request; the resend path sends RESENDOTP with
            // the same routing key, link and transaction fields.
            verifyPinViewModel.serviceFlowId = "ACCVER"
            // The code is read from the pin box at click time, and the button can only be clicked
            // once the code has otpLength characters.
            verifyPinViewModel.otpCode = requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).otpValue
            // linkId and transId are copied only when present; otherwise the view model keeps
            // whatever values it already held.
            if (AddBankAccountRouter.registerAccountResponse != null) {
                if (AddBankAccountRouter.registerAccountResponse!!.linkId != null) {
                    verifyPinViewModel.linkId = AddBankAccountRouter.registerAccountResponse?.linkId!!
                }
                if (AddBankAccountRouter.registerAccountResponse!!.transactionId != null) {
                    verifyPinViewModel.transId = AddBankAccountRouter.registerAccountResponse?.transactionId!!
                }
            }
            verifyPinViewModel.bankCode = AddBankAccountRouter.selectedBank?.bankID!!
            verifyPinViewModel.initVerification()
        }
        // Registered once during setup, not on each click.
        Utility.setErrorDialogListner()
    }

    private fun setupInputLayout() {
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).getOTPView().itemSpacing = Utils.getDimensionSize(R.dimen.verifypin_pin_space)
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).getOTPView().isClickable = true
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setOtpItemBackground(AddBankAccountConstant.getDrawable(R.drawable.verifyotp_inputbox_background, resources.getColor(R.color.verify_otp_background)))
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).getOTPView().typeface = FontCache.get(LocaleHelper.getMediumFont(), requireContext())
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).getOTPView().setTextSize(Utils.getDimensionSize(R.dimen.verifyotpfma_pin_text).toFloat())
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setOtpTextColor(resources.getColor(R.color.otpfma_input_text_color))
        // Numeric input, with the box count set to otpLength, limits entry to a code of digits of
        // the expected length.
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setOtpInputType(InputType.TYPE_CLASS_NUMBER)
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setOtpSize(AddBankAccountConstant.otpLength.toInt())
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setErrorTextColor(R.color.verify_otp_invalid_text)
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).setErrorTextAlignement(AddBankAccountConstant.CENTER_GRAVITY)
        // Every edit, including the clearing done in setResendClicked, re-runs the button check.
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).getOTPView().addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable) {
                        checkFieldsForEmptyValues()
                    }
                })
    }

    private fun checkFieldsForEmptyValues() {
        // With otpLength 6, five digits keep the button disabled and six enable it; deleting a
        // digit disables it again.
        if (requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).getOTPView().text!!.length < AddBankAccountConstant.otpLength.toInt())
            requireView().findViewById<RoundButton>(R.id.verifyotp_button).disableDefaultButtonWithAlpha()
        else
            requireView().findViewById<RoundButton>(R.id.verifyotp_button).enableDefaultButtonWithAlpha()
    }

    /**
     * Runs after setupResendAttempts in setupUI, so the resend label ends with the text set here
     * rather than the attempt text set there.
     */
    private fun setupResendText() {
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_value).text = attemptResendCount.toString()
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_value).setTextSize(Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat())
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_value).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).text = resources.getString(R.string.verifyotpfma_resend_text)
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_label).setTextSize(Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat())
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_label).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setTextSize(Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat())
    }

    /**
     * Clearing the code fires the text watcher, which disables the verify button until a new full
     * code is typed.
     */
    private fun setResendClicked() {
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_attempt_value).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).text = resources.getString(R.string.verifyotpfma_resend_text)
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        requireView().findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox).getOTPView().setText("")
    }

    /**
     * The count written to the resend text here shows only until the first countdown tick
     * overwrites it.
     */
    private fun setupResendAttempts() {
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).text = resources.getString(R.string.verifyotpfma_resendotp_attempt)
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).setTextSize(Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat())
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setTextSize(Utils.getDimensionSize(R.dimen.otpfma_resend_text).toFloat())
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setTextColor(resources.getColor(R.color.otpfma_resend_text))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).text = attemptResendCount.toString()

        // This listener stays in place until updateAttemptCount replaces it when the count reaches
        // zero.
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setOnClickListener {
            verifyPinViewModel.SERVICE_TYPE = AddBankAccountRouter.selectedBank?.routingKey!!
            verifyPinViewModel.serviceFlowId = "RESENDOTP"
            if (AddBankAccountRouter.registerAccountResponse != null) {
                if (AddBankAccountRouter.registerAccountResponse!!.linkId != null) {
                    verifyPinViewModel.linkId = AddBankAccountRouter.registerAccountResponse?.linkId!!
                }
                if (AddBankAccountRouter.registerAccountResponse!!.transactionId != null) {
                    verifyPinViewModel.transId = AddBankAccountRouter.registerAccountResponse?.transactionId!!
                }
            }
            // The request is sent before the screen is reset; the countdown restarts only when the
            // resend succeeds.
            verifyPinViewModel.initResendOtp()
            setResendClicked()
        }


    }

    private fun setTimer() {
        // Stop a countdown that is still running before a new one replaces it
        if (this::timer.isInitialized) {
            timer.cancel()
        }
        // Runs for otpTimer seconds and ticks once per second.
        timer = object : CountDownTimer(AddBankAccountConstant.otpTimer * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates: 119999 ms left gives 119 seconds, which is split
                // below into 1 minute and 59 seconds and shown as " 01:59"; under a minute, 45000
                // ms shows " 00:45".
                var seconds = millisUntilFinished / 1000
                var minutes = 0L
                if (seconds >= 60) {
                    minutes = seconds / 60
                    seconds = (seconds - (60 * minutes)).toInt().toLong()
                }
                val formatter = DecimalFormat("00") // this will insure the output is like "04:21"
                // View updates are skipped when the fragment has no activity, since requireView
                // throws when there is no view.
                if (activity != null) {
                    requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).text =
                            " " + formatter.format(minutes) + ":" + formatter.format(seconds)
                    // Clickable is turned off on each tick so the resend text cannot be tapped
                    // while the countdown runs.
                    requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setClickable(false)
                }
            }

            // On expiry the label and text switch to the resend prompt, and the text becomes
            // clickable in the theme's primary color.
            override fun onFinish() {
                if (activity != null) {
                    requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_label).text = resources.getString(R.string.verifyotpfma_resend_label)
                    requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).text = resources.getString(R.string.verifyotpfma_resend_text)
                    requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setClickable(true)
                    // The color string is read from ColorUtils when the countdown ends, and
                    // Color.parseColor throws on a string it cannot parse.
                    requireView().findViewById<TextViewTitleRegularNormal>(R.id.verifyotpfma_resend_text).setTextColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
                }
            }
        }.start()
    }

    /**
     * setTimer runs last, after all views are configured, because its ticks write into the resend
     * text.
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
     * Cancelling here stops ticks from reaching requireView after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (this::timer.isInitialized)
            timer.cancel()
    }

    /**
     * Called by the verify success handler after the result is set; it closes the whole host
     * activity, not just this fragment.
     */
    override fun finishActivity() {
        requireActivity().finish()
    }
}
