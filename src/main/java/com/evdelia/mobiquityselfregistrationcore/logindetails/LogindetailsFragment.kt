/*
 * Runs the login-details step of self-registration, where the user enters a mobile number and an
 * email and, for some registration types, a referral code. Tapping a verify label sends a
 * uniqueness check through the view model; an available contact triggers OTP generation, and the
 * router then opens the OTP screen. A router stream, isMobileNumberVerify, later turns the
 * matching label into a tick. onActivityCreated sets up the views first and then subscribes to the
 * view-model streams, each observed on the main thread and held in compositeDisposable. The last
 * verified values are kept in fields, so editing a field clears its tick and typing the same text
 * back restores it; Next stays disabled until the number is verified, the checkbox is ticked and
 * the email check passes.
 */
package com.evdelia.mobiquityselfregistrationcore.logindetails

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatCheckBox

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityreferralcode.data.model.ReferralcodeErrorUiModel
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationConstant
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationRouter
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationType
import com.evdelia.mobiquityselfregistrationcore.personaldetails.PersonaldetailsFragment
import com.evdelia.mobiquityselfregistrationcore.register.RegisterActivity
import com.evdelia.mobiquityselfregistrationcore.util.Utility
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabelsWithPrefix
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularNormal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class LogindetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Created with the fragment and handed to the base class through getViewModel. Its
     * sub-view-models (mobileNumberVerifyViewModel, generateOtp, registrationDataViewModel,
     * verifyReferralViewModel) supply every stream that bindView subscribes to, so replacing this
     * instance after bindView would leave those subscriptions on the old one.
     */
    var logindetailsViewModel = LogindetailsViewModel()
    /**
     * Set to true only in setVerifyIcon and back to false only in reVerifyMobileNumber. It is the
     * only verification flag that checkFieldsForEmptyValues reads, so it alone decides the mobile
     * part of the Next-button gate.
     */
    private var isNumberVerified: Boolean = false
    private var isEmailVerified: Boolean = false
    private var isReferralCodeVerified: Boolean = false
    /**
     * Holds the last mobile number that received a tick, and stays empty until one does.
     * reVerifyMobileNumber compares the field text against it: verify "712345678", edit it to
     * "712345679" and the tick is cleared, then edit it back to "712345678" and the tick returns
     * without another OTP round.
     */
    private var mobileNumber: String = ""
    /**
     * Holds the last email that received a tick, and stays empty until one does. reVerifyEmail
     * compares the email field with it exactly, so any change of case or whitespace counts as a
     * different address and resets the label to its verify state.
     */
    private var emailId: String = ""
    /**
     * Holds the last referral code the server accepted; handleSuccessReferral also copies it to
     * SelfregistrationRouter.refferalCode. reVerifyReferral restores the tick only while the
     * referral field still equals this value.
     */
    var referral = ""
    /**
     * Selects the contact channel for the shared handlers of the uniqueness result, the OTP result
     * and isMobileNumberVerify. The mobile verify click sets it to false and the email verify
     * click sets it to true, so every one of those handlers follows whichever label was tapped
     * last.
     */
    var isGenerateOtpEmail: Boolean = false
    override fun getViewModel(): MobiquityBaseViewModel {
        return logindetailsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.logindetails_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupUI runs before bindView so that every view, listener and input filter is in place
        // before a stream emission touches them. Both calls use requireView, which is valid here
        // because the fragment's view already exists by the time onActivityCreated runs.
        setupUI()
        bindView()
    }

    /**This method will handle all subscription for this class
     */
    private fun bindView() {
        // Each bind method below subscribes on the computation scheduler and observes on the
        // Android main thread, so the handlers may touch views directly. Every subscription is
        // added to compositeDisposable, which the base fragment owns.
        bindUserInfoAPI()
        bindRegistrationDataAPI()
        binviewGenerateOtp()
        bindVerifyMobileNumber()
        bindVerifyReferralCode()
    }

    /**This method will verify whether referral code is valid or not
     */
    private fun bindVerifyReferralCode() {
        // The stream emits a Boolean from local validation of the referral text. On true the
        // verify label is shown and reVerifyReferral chooses between the tick and the verify
        // prompt. On false the label is hidden and the Next gate is re-evaluated.
        compositeDisposable.add(logindetailsViewModel.referralCodeValidationSubject.subscribeOn(
                Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        reVerifyReferral()
                        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyReferral).visibility =
                                VISIBLE
                    } else {
                        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyReferral).visibility =
                                GONE
                        checkFieldsForEmptyValues()
                    }
                })
        // Mirrors the referral request's loading state onto the base fragment's loader. Three
        // other request families in this class use the same show/hide pattern, and they all drive
        // the same single loader.
        compositeDisposable.add(
                logindetailsViewModel.verifyReferralViewModel.showLoading.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (it) {
                        showLoading()
                    } else
                        hideLoading()
                })
        // Failures at the transport level (thrown errors) go to ReferralThrowableConsumer, which
        // receives this fragment. Server-side rejections come through
        // errorValidatereferralcodeResponse instead.
        compositeDisposable.add(
                logindetailsViewModel.verifyReferralViewModel.throwableValidatereferralcodeResponse.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ReferralThrowableConsumer(this))
        )
        // The emitted value is ignored. The code that gets stored is the referral field's text at
        // the moment the success is handled, read through requireView.
        compositeDisposable.add(
                logindetailsViewModel.verifyReferralViewModel.successValidatereferralcodeResponse.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            handleSuccessReferral(
                                    requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).inputBox.text.toString()
                            )
                        }
        )
        // A rejected code only shows its statusMessage in a dialog. The label, the referral field
        // and the verification flags stay as they were, so the user can edit the code and tap
        // verify again.
        compositeDisposable.add(
                logindetailsViewModel.verifyReferralViewModel.errorValidatereferralcodeResponse.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            handleErrorReferral(it)
                        }
        )
    }

    /**This method will handle error for referral code
     */
    private fun handleErrorReferral(errorResponse: ReferralcodeErrorUiModel) {
        Utility.showDialog(
                requireActivity(),
                false,
                errorResponse.statusMessage
        )
    }
    /**This method will handle success for referral code
     */
    private fun handleSuccessReferral(referralCode: String) {
        // Stores the accepted code on the shared router so later registration steps can read it.
        // This method is also called from reVerifyReferral to restore the tick when the same code
        // is typed back.
        SelfregistrationRouter.refferalCode = referralCode
        // Clears the label text and shows the tick drawable. Making the label unclickable stops
        // the same code being sent twice; reVerifyReferral makes it clickable again once the text
        // differs.
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyReferral).text =
                ""
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyReferral).background =
                resources.getDrawable(R.drawable.logindetail_tick_icon)
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyReferral).isClickable =
                false
        this.referral = referralCode
        isReferralCodeVerified = true
        // Re-evaluates Next after the state change. This flag does not take part in that gate, so
        // a referral code is never required to continue.
        checkFieldsForEmptyValues()
    }

    /**This method will verify mobile number
     */
    private fun bindVerifyMobileNumber() {
        // Any emission counts as a successful verification, and the emitted value is not read.
        // isGenerateOtpEmail picks which field's current text is marked as verified, so the result
        // applies to the contact whose verify label was tapped last.
        compositeDisposable.add(
                SelfregistrationRouter.isMobileNumberVerify().subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (isGenerateOtpEmail)
                                setEmailVerifyIcon(
                                        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext).inputBox.text.toString()
                                )
                            else
                                setVerifyIcon(
                                        requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.text.toString()
                                )
                        })
    }

    /**This method will set on success email id verfication
     */
    private fun setEmailVerifyIcon(email: String) {
        // Records the email as verified and swaps the verify label for the tick drawable. Clicking
        // is turned off until reVerifyEmail sees a different address and resets the label.
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyEmail).text =
                ""
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyEmail).background =
                resources.getDrawable(R.drawable.logindetail_tick_icon)
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyEmail).isClickable =
                false
        this.emailId = email
        isEmailVerified = true
        checkFieldsForEmptyValues()
    }
    /**This method will handle generate otp responses
     */
    private fun binviewGenerateOtp() {
        // Loading state for OTP generation drives the same shared loader as the other requests in
        // this class.
        compositeDisposable.add(
                logindetailsViewModel.generateOtp.showLoading.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (it) {
                                showLoading()
                            } else
                                hideLoading()
                        })
        // After an OTP is generated, the router opens the OTP screen with the contact text and the
        // response's serviceRequestId. The contact is read again from the field chosen by
        // isGenerateOtpEmail, so it is the current text and not necessarily the value that was
        // sent.
        compositeDisposable.add(
                logindetailsViewModel.generateOtp.generateNewOTPSuccessSubject.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (isGenerateOtpEmail)
                                SelfregistrationRouter.startOtpFMA(
                                        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext).inputBox.text.toString(),
                                        it.serviceRequestId
                                )
                            else
                                SelfregistrationRouter.startOtpFMA(
                                        requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.text.toString(),
                                        it.serviceRequestId
                                )
                        })
        // Only the message of the first entry in errorCodeDAOList is shown, so every failure
        // response is expected to carry at least one entry.
        compositeDisposable.add(
                logindetailsViewModel.generateOtp.generateNewOTPFailureSubject.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            Utility.showDialog(
                                    requireActivity(),
                                    false,
                                    it.errorCodeDAOList[0].message
                            )
                        })
        // Exceptions thrown during OTP generation go to GenerateOtpThrowableConsumer with this
        // fragment, and are kept apart from server-reported failures.
        compositeDisposable.add(
                logindetailsViewModel.generateOtp.generateNewOTPThrowableSubject.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(GenerateOtpThrowableConsumer(this))
        )
    }

    /**This method will fetch registration data api
     */
    private fun bindRegistrationDataAPI() {
        // The registration-data request has loading, thrown-error and error-response handlers
        // here, but no success handler in this class.
        compositeDisposable.add(
                logindetailsViewModel.registrationDataViewModel.showLoading.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (it) {
                                showLoading()
                            } else
                                hideLoading()
                        })
        compositeDisposable.add(
                logindetailsViewModel.registrationDataViewModel.throwableRegistrationData.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RegistrationDataThrowableConsumer(this))
        )
        // As with the OTP failure handler, only the first entry in errorCodeDAOList is shown in
        // the dialog.
        compositeDisposable.add(
                logindetailsViewModel.registrationDataViewModel.errorRegistrationDataResponse.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            Utility.showDialog(
                                    requireActivity(),
                                    false,
                                    it.errorCodeDAOList[0].message
                            )
                        })
        // The request is started only after its three subscriptions are in place, so the loader
        // and error handlers are already attached when it reports back.
        logindetailsViewModel.registrationDataViewModel.getRegistrationData()
    }

    /**This method will handle unique info validation for mobile number and email address
     */
    private fun bindUserInfoAPI() {
        // Subscribes to the uniqueness request's loader and to email validation before the
        // uniqueness result streams below.
        showLoaderUserInfo()
        // The mobile validation result, the field, the verify label and the Next button go to
        // Utility.handleMobileNumberValidation. reVerifyMobileNumber then runs, so its label text,
        // background and clickability are applied after whatever the utility set.
        compositeDisposable.add(
                logindetailsViewModel.mobileNumberVerifyViewModel.mobilenumberValidationSubject.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            Utility.handleMobileNumberValidation(
                                    it,
                                    requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext),
                                    requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerify),
                                    requireView().findViewById<RoundButton>(R.id.loginDetailNextButton)
                            )
                            reVerifyMobileNumber()
                        })
        // An error response from the uniqueness check shows its message in a dialog and leaves all
        // verification state as it was.
        compositeDisposable.add(
                logindetailsViewModel.mobileNumberVerifyViewModel.errorUniqueinfoResponse.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            Utility.showDialog(
                                    requireActivity(),
                                    false,
                                    it.message
                            )
                        })
        compositeDisposable.add(
                logindetailsViewModel.mobileNumberVerifyViewModel.throwableUniqueinfoResponse.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UniqueinfoThrowableConsumer(this))
        )
        // When isAvailable is false the contact is already registered: a dialog says so and no OTP
        // is requested. When it is true, generateOtpThroughEmail on the OTP SDK object is set to
        // match the channel before generateNewOTP runs. The contact is read again from the field
        // chosen by isGenerateOtpEmail.
        compositeDisposable.add(
                logindetailsViewModel.mobileNumberVerifyViewModel.successUniqueinfoResponse.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (it.isAvailable) {
                                if (isGenerateOtpEmail) {
                                    SelfregistrationRouter.otprmacoreSDK.generateOtpThroughEmail = true
                                    logindetailsViewModel.generateOtp.generateNewOTP(
                                            requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext).inputBox.text.toString()
                                    )
                                } else {
                                    SelfregistrationRouter.otprmacoreSDK.generateOtpThroughEmail = false
                                    logindetailsViewModel.generateOtp.generateNewOTP(
                                            requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.text.toString()
                                    )
                                }
                            } else {
                                Utility.showDialog(
                                        requireActivity(),
                                        false,
                                        resources.getString(R.string.selfregistration_user_already_registered_message)
                                )
                            }

                        })

    }

    /**This method will show loader for user info api
     */
    private fun showLoaderUserInfo() {
        compositeDisposable.add(
                logindetailsViewModel.mobileNumberVerifyViewModel.showLoading.subscribeOn(
                        Schedulers.computation()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (it) {
                                showLoading()
                            } else {
                                hideLoading()
                            }
                        })
        // An emission that is not empty passes true as the first argument to
        // Utility.handleInputValidation, and an empty string passes false. Both cases give the
        // same email field and verify label, and then reVerifyEmail decides between the tick and
        // the verify prompt.
        compositeDisposable.add(logindetailsViewModel.emailValidationSubject.subscribeOn(
                Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.isNotEmpty())
                        Utility.handleInputValidation(
                                true,
                                requireView().findViewById(R.id.loginDetailEmailidEdittext),
                                it,
                                requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyEmail)
                        )
                    else
                        Utility.handleInputValidation(
                                false,
                                requireView().findViewById(R.id.loginDetailEmailidEdittext),
                                it,
                                requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyEmail)
                        )
                    reVerifyEmail()
                })
    }

    /**This method will setup UI
     */
    private fun setupUI() {
        // The mobile field and the Next button are configured first. Next starts disabled here,
        // and the verify, link and checkbox listeners that follow can later enable it.
        setupMobilenoUIEdittext()
        setupNextButtonUI()
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerify)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Clearing the flag before the request makes the later uniqueness success,
                        // OTP success and verification handlers use the mobile field.
                        isGenerateOtpEmail = false
                        logindetailsViewModel.mobileNumberVerifyViewModel.onFetchUniqueInfoMobileNumber(
                                requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.text.toString()
                        )
                    }
                })
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyEmail)
                .setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View?) {
                        // Setting the flag before the request sends the later handlers to the
                        // email branch. This includes OTP generation through email and the email
                        // tick.
                        isGenerateOtpEmail = true
                        logindetailsViewModel.mobileNumberVerifyViewModel.onFetchUniqueInfoEmailid(
                                requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext).inputBox.text.toString()
                        )
                    }
                })
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyReferral)
                .setOnClickListener(object :
                        View.OnClickListener {

                    override fun onClick(view: View?) {
                        // Sends the current referral text to the server check. The result arrives
                        // on the verifyReferralViewModel streams that bindVerifyReferralCode
                        // subscribed to.
                        logindetailsViewModel.verifyReferralViewModel.validateReferralCode(
                                requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).inputBox.text.toString()
                        )
                    }
                })
        val spannable = SpannableString(
                resources.getString(R.string.logindetails_read_accept_label) + " " + resources.getString(
                        R.string.logindetails_termcondition_label
                ) + " " + resources.getString(R.string.logindetails_and_label) + " " + resources.getString(
                        R.string.logindetails_privacypolicy_label
                )
        )
        // The terms link opens the router's terms screen on tap. updateDrawState paints it in the
        // primary colour without an underline so it reads as an inline link.
        val termCondtion: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                SelfregistrationRouter.openTermCondtions(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.colorPrimary)
                ds.isUnderlineText = false
            }

        }
        // The privacy link works the same way as the terms link but opens the router's privacy
        // screen. It uses the same colour and has no underline.
        val privacyPolicy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                SelfregistrationRouter.openPrivacy(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = resources.getColor(R.color.colorPrimary)
            }
        }
        spannable.setSpan(
                termCondtion,
                Utility.getSubstringIndex(
                        resources.getString(R.string.logindetails_termcondition_label),
                        spannable
                ), Utility.getSubstringIndex(
                resources.getString(R.string.logindetails_termcondition_label),
                spannable
        ) + resources.getString(R.string.logindetails_termcondition_label).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
                privacyPolicy,
                Utility.getSubstringIndex(
                        resources.getString(R.string.logindetails_privacypolicy_label),
                        spannable
                ), Utility.getSubstringIndex(
                resources.getString(R.string.logindetails_privacypolicy_label),
                spannable
        ) + resources.getString(R.string.logindetails_privacypolicy_label).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextViewHeadingTitleRegularNormal>(R.id.loginDetailTextView)
                .setText(
                        spannable
                )
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans, so
        // neither link would respond.
        requireView().findViewById<TextViewHeadingTitleRegularNormal>(R.id.loginDetailTextView).movementMethod =
                LinkMovementMethod.getInstance()
        // The checkbox state is part of the Next gate, so every click re-runs
        // checkFieldsForEmptyValues. Ticking the box enables Next only if the number is already
        // verified and the email check passes.
        requireView().findViewById<AppCompatCheckBox>(R.id.loginDetailCheckbox)
                .setOnClickListener(object :
                        View.OnClickListener {


                    override fun onClick(view: View?) {
                        checkFieldsForEmptyValues()
                    }
                })
        // The helper receives the email verify label, the email field and the view model. Email
        // input can therefore start validation, whose result reaches emailValidationSubject.
        Utility.setupEmailIdUIEdittext(
                requireView().findViewById(R.id.loginDetailVerifyEmail),
                requireView().findViewById(R.id.loginDetailEmailidEdittext),
                logindetailsViewModel
        )
        validationUIEmailAddress()
        setupReferralUIEdittext()
        // The referral icon opens the router's referral web view. It is independent of the
        // referral field and its verification state.
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailReferrlIcon)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        SelfregistrationRouter.openReferralWebView(requireActivity())
                    }
                })
        setUpLoginTextView()
    }

    /**This method will setup referral code
     */
    private fun setupReferralUIEdittext() {
        // The referral field is set up entirely in code: hint, colours, text input, size,
        // background, length limit, tag and IME action.
        Utility.verifyReferralUI(requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyReferral))
        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext)
                .setHint(
                        resources.getString(R.string.logindetails_referral_hint)
                )
        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext)
                .setHintColor(
                        R.color.logidetail_mobilenumber_hint_color,
                        R.color.logidetail_mobilenumber_hint_color
                )
        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext)
                .setErrorTextColor(
                        R.color.logidetail_error_text_color
                )
        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).inputBox.inputType =
                InputType.TYPE_CLASS_TEXT
        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).inputBox.textSize =
                Utils.getDimensionSize(R.dimen.logindetails_hint_size).toFloat()
        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext)
                .setEditTextBackground(
                        resources.getDrawable(
                                R.drawable.logindetail_edittext_background
                        )
                )
        // Assigning filters replaces any filters already on the input box. Input is capped at
        // referralCodeMaxLength from the registration dependency, and longer pasted text is
        // truncated.
        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).inputBox.filters =
                arrayOf(InputFilter.LengthFilter(SelfregistrationRouter.selfregistrationDependency.referralCodeMaxLength))
        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext)
                .setEditTextDrawableSemiBold()
        // The keyed setTag uses R.id.loginDetailReferralEdittext as its key, which fits Android's
        // rule that tag keys be resource ids. The value is
        // SelfregistrationConstant.referralCodeTag.
        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).inputBox.setTag(
                R.id.loginDetailReferralEdittext,
                SelfregistrationConstant.referralCodeTag
        )
        // The Done action runs local referral validation, whose result comes back on
        // referralCodeValidationSubject. Returning false lets the keyboard's default Done handling
        // still run.
        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).inputBox.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                logindetailsViewModel.validateReferral(
                        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).inputBox.text.toString()
                )
            }
            false
        }
        verifyUIReferralIcon()
        validationUIReferralNumber()
        // The keyboard listener is also registered from setupMobilenoUIEdittext. In both places
        // its callback only validates the focused field.
        checkErrorOnKeyBoardDown()
        // For BySelf, the "already have an account" text is shown and the referral layout follows
        // referralCodeVisible. For ByChannelForCustomer, both are hidden and the email field gets
        // the Done action because it is then the last input. Any other type keeps the layout
        // defaults.
        val registrationType =
                SelfregistrationRouter.selfregistrationDependency.registrationType
        when (registrationType) {
            SelfregistrationType.BySelf -> {
                requireView().findViewById<TextViewHeadingTitleRegularNormal>(R.id.loginDetailAlreadyAccountText).visibility =
                        VISIBLE

                referralView(
                        SelfregistrationRouter.selfregistrationDependency.referralCodeVisible
                )
            }
            SelfregistrationType.ByChannelForCustomer -> {
                requireView().findViewById<RelativeLayout>(R.id.loginDetailsReferralLayout).visibility =
                        GONE
                requireView().findViewById<TextViewHeadingTitleRegularNormal>(R.id.loginDetailAlreadyAccountText).visibility =
                        GONE
                requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext).inputBox.imeOptions =
                        EditorInfo.IME_ACTION_DONE
            }
            else -> {

            }
        }
    }

    /**This method will decide to show or hide referral code option
     */
    private fun referralView(referralView: Boolean) {
        if (referralView) {
            requireView().findViewById<RelativeLayout>(R.id.loginDetailsReferralLayout).visibility =
                    VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.loginDetailsReferralLayout).visibility =
                    GONE
        }
    }

    /**This method will setup referral icon layout
     */
    private fun verifyUIReferralIcon() {
        // The icon is a square whose side is logindetails_verify_iconsize, aligned to the parent's
        // end. setMargins takes left, top, right and bottom, in that order.
        val params = RelativeLayout.LayoutParams(
                Utils.getDimensionSize(R.dimen.logindetails_verify_iconsize),
                Utils.getDimensionSize(R.dimen.logindetails_verify_iconsize)
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.setMargins(
                Utils.getDimensionSize(R.dimen.logindetails_verify_topmargin),
                Utils.getDimensionSize(R.dimen.logindetails_verifyreferral_topmargin),
                Utils.getDimensionSize(R.dimen.logindetails_verify_rightmargin),
                Utils.getDimensionSize(R.dimen.logindetails_verify_rightmargin)
        )
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailReferrlIcon).layoutParams =
                params
    }

    /**This method will setupt next button ui
     */
    private fun setupNextButtonUI() {
        // Next starts disabled, and only checkFieldsForEmptyValues enables it again.
        requireView().findViewById<RoundButton>(R.id.loginDetailNextButton).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.loginDetailNextButton).text =
                resources.getString(R.string.logindetails_next_text)
        requireView().findViewById<RoundButton>(R.id.loginDetailNextButton)
                .setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.loginDetailNextButton)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // On Next, the current mobile and email texts are copied to the router for
                        // later steps. Both the step-tracker calls and addFragment cast the host
                        // to RegisterActivity, so this fragment must run inside that activity.
                        SelfregistrationRouter.registrationMobileNumber = (
                                requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.text.toString()
                        )
                        SelfregistrationRouter.emailid = (
                                requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext).inputBox.text.toString()
                        )
                        (activity as RegisterActivity).registerTrackTwoActiveUI()
                        (activity as RegisterActivity).registerTrackOneDoneUI()
                        (activity as RegisterActivity).addFragment(PersonaldetailsFragment())
                    }
                })
    }

    /**This method will setup mobile number ui
     */
    private fun setupMobilenoUIEdittext() {
        // setEditTextUi receives the router's country prefix, the hint, numeric input, the Next
        // IME action, the maximum length from CoreSDK, the field id and the mobile tag in one
        // call.
        requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).showUiOnNonFocus()
        requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).setEditTextUi(
                SelfregistrationRouter.countryCodePrefix, resources.getString(R.string.logindetails_mobilenumber_hint),
                InputType.TYPE_CLASS_NUMBER, EditorInfo.IME_ACTION_NEXT, CoreSDK.getInstance().mobileNumberMaxLength,
                R.id.loginDetailMobilenoEdittext, SelfregistrationConstant.mobileNumberTag
        )
        requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.textSize =
                Utils.getDimensionSize(R.dimen.logindetails_hint_size).toFloat()

        requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).setEditTextDrawableSemiBold()
        Utility.verifyUI(requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerify))
        // The Next IME action runs local mobile validation, whose result comes back on
        // mobilenumberValidationSubject. Returning false lets focus move to the next field as
        // normal.
        requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                logindetailsViewModel.mobileNumberVerifyViewModel.validateMobileNumber(
                        requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.text.toString()
                )
            }
            false
        }
        // Every edit of the number goes through MobilenoTextWatcher, which receives this fragment.
        requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.addTextChangedListener(
                MobilenoTextWatcher(this)
        )
        validationUIMobileNumber()
        checkErrorOnKeyBoardDown()
    }

    /**This method will manage validation
     */
    private fun validationUIMobileNumber() {
        // On focus, the hint turns the primary colour. On focus loss, the field goes back to its
        // unfocused style and the number is validated; that result flows through
        // mobilenumberValidationSubject into reVerifyMobileNumber.
        requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.onFocusChangeListener =
                object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (hasFocus) {
                            requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).showUiOnFocus()
                            requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext)
                                    .setHintColor(
                                            R.color.colorPrimary,
                                            R.color.colorPrimary
                                    )
                        } else {
                            requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).showUiOnNonFocus()
                            requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext)
                                    .setHintColor(
                                            R.color.logidetail_mobilenumber_hint_color,
                                            R.color.logidetail_mobilenumber_hint_color
                                    )
                            logindetailsViewModel.mobileNumberVerifyViewModel.validateMobileNumber(
                                    requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.text.toString()
                            )
                        }
                    }
                }
    }

    /**This method will check whether mobile number is changed or not
     */
    private fun reVerifyMobileNumber() {
        // The tick is restored only if a number was verified earlier and the field equals it
        // exactly. In any other case, including the first entry when mobileNumber is still empty,
        // the label shows the verify prompt again and becomes clickable. isNumberVerified is also
        // cleared, so Next is disabled.
        if (mobileNumber.isNotEmpty() && mobileNumber == requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.text.toString()) {
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerify).visibility =
                    VISIBLE
            setVerifyIcon(mobileNumber)
        } else {
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerify).text =
                    CoreSDK.getInstance().context.getText(R.string.logindetails_verify_user)
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerify).background =
                    null
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerify).isClickable =
                    true
            isNumberVerified = false
            checkFieldsForEmptyValues()
        }
    }

    /**This method will check whether email address is changed or not
     */
    private fun reVerifyEmail() {
        // Follows the same rule as the mobile check, using emailId and the email field. A reset
        // label becomes clickable, so the user must verify the new address again.
        if (emailId.isNotEmpty() && emailId == requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext).inputBox.text.toString()) {
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyEmail).visibility =
                    VISIBLE
            setEmailVerifyIcon(emailId)
        } else {
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyEmail).text =
                    CoreSDK.getInstance().context.getText(R.string.logindetails_verify_user)
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyEmail).background =
                    null
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyEmail).isClickable =
                    true
            isEmailVerified = false
            checkFieldsForEmptyValues()
        }
    }
    /**This method will check whether referral code is changed or not
     */
    private fun reVerifyReferral() {
        // Reached from a true referral validation and from losing focus on the referral field.
        // Matching text calls handleSuccessReferral with the remembered code, and any other text
        // resets the label to its verify state.
        if (referral.isNotEmpty() && referral == requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).inputBox.text.toString()) {
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyReferral).visibility =
                    VISIBLE
            handleSuccessReferral(referral)
        } else {
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyReferral).text =
                    CoreSDK.getInstance().context.getText(R.string.logindetails_verify_user)
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyReferral).background =
                    null
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerifyReferral).isClickable =
                    true
            isReferralCodeVerified = false
            checkFieldsForEmptyValues()
        }
    }
    /**This method will validate referral code
     */
    private fun validationUIReferralNumber() {
        // Unlike the mobile field, losing focus here does not run validation. It calls
        // reVerifyReferral directly to compare the text with the last accepted code.
        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).inputBox.onFocusChangeListener =
                object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (hasFocus) {
                            requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).showUiOnFocus()
                            requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext)
                                    .setHintColor(
                                            R.color.colorPrimary,
                                            R.color.colorPrimary
                                    )
                        } else {
                            requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).showUiOnNonFocus()
                            requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext)
                                    .setHintColor(
                                            R.color.logidetail_mobilenumber_hint_color,
                                            R.color.logidetail_mobilenumber_hint_color
                                    )
                            reVerifyReferral()
                        }
                    }
                }
    }
    /**This method will track keyboard visibility
     */
    private fun checkErrorOnKeyBoardDown() {
        // The context is cast to Activity, so this requires the fragment to be attached to an
        // Activity. The callback acts only when the keyboard closes.
        KeyboardVisibilityEvent.setEventListener(context as Activity,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        if (!isOpen) {
                            handleValidationErrorCheck()
                        }
                    }
                })
    }

    /**This method will handle validation error
     */
    private fun handleValidationErrorCheck() {
        // Only the first focused field, checked in the order mobile, referral, email, is
        // validated. The result flows through the same subjects as the IME and focus-change paths.
        if (requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.hasFocus())
            logindetailsViewModel.mobileNumberVerifyViewModel.validateMobileNumber(
                    requireView().findViewById<EdittextFloatingLabelsWithPrefix>(R.id.loginDetailMobilenoEdittext).inputBox.text.toString()
            )
        else if (requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).inputBox.hasFocus())
            logindetailsViewModel.validateReferral(
                    requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailReferralEdittext).inputBox.text.toString()
            )
        else if (requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext).inputBox.hasFocus())
            logindetailsViewModel.validateEmail(
                    requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext).inputBox.text.toString()
            )
    }

    /**This method will set verify icon for mobile number
     */
    private fun setVerifyIcon(verifiedMobileNumber: String) {
        // Marks the number as verified, remembers it for reVerifyMobileNumber, and shows the tick
        // on an unclickable label. The Next gate is then re-checked, so a ticked checkbox and a
        // passing email check enable the button at once.
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerify).text =
                ""
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerify).background =
                resources.getDrawable(R.drawable.logindetail_tick_icon)
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.loginDetailVerify).isClickable =
                false
        isNumberVerified = true
        mobileNumber = verifiedMobileNumber
        checkFieldsForEmptyValues()
    }

    /**This method will validatete email address ui
     */
    private fun validationUIEmailAddress() {
        // The email field uses the same focus styling as the mobile field. On focus loss it only
        // compares the address with the last verified email; it does not start validation.
        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext).inputBox.onFocusChangeListener =
                object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (hasFocus) {
                            requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext).showUiOnFocus()
                            requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext)
                                    .setHintColor(
                                            R.color.colorPrimary,
                                            R.color.colorPrimary
                                    )
                        } else {
                            requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext).showUiOnNonFocus()
                            requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext)
                                    .setHintColor(
                                            R.color.logidetail_mobilenumber_hint_color,
                                            R.color.logidetail_mobilenumber_hint_color
                                    )
                            reVerifyEmail()
                        }
                    }
                }
    }

    /**This method will check all the field for validation
     */
    private fun checkFieldsForEmptyValues() {
        // Next is enabled only when the number is verified, the checkbox is ticked, and
        // Utility.checkEmailVerify returns true for the email field. Kotlin's "and" does not
        // short-circuit, so all three are evaluated on every call. The method runs after every
        // verification change, so the button always reflects the latest state.
        if (isNumberVerified and requireView().findViewById<AppCompatCheckBox>(R.id.loginDetailCheckbox).isChecked and Utility.checkEmailVerify(
                        requireView().findViewById<EdittextFloatingLabels>(R.id.loginDetailEmailidEdittext)
                )
        ) {
            enableNextButton()
        } else {
            disableNextButton()
        }
    }

    /**This method will disable next button
     */
    private fun disableNextButton() {
        requireView().findViewById<RoundButton>(R.id.loginDetailNextButton).disableDefaultButtonWithAlpha()
    }

    /**This method will enable next button
     */
    private fun enableNextButton() {
        requireView().findViewById<RoundButton>(R.id.loginDetailNextButton).enableDefaultButtonWithAlpha()
    }

    private fun setUpLoginTextView() {
        // Joins the "already have an account" label and the login label with one space. Only the
        // login label becomes a link, using the same span rule as the terms text.
        val spannable = SpannableString(
                resources.getString(R.string.logindetails_alreadyaccount_label) + " " + resources.getString(
                        R.string.logindetails_login_text
                )
        )
        val loginClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The login callback comes from the router and may be absent. When it is null, a
                // tap on the link does nothing.
                val loginClickCallback = SelfregistrationRouter.getLoginClickCallback()
                if (loginClickCallback != null) {
                    loginClickCallback.onLoginClicked(requireActivity())
                }

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.colorPrimary)
                ds.isUnderlineText = false
            }

        }
        spannable.setSpan(
                loginClick,
                Utility.getSubstringIndex(
                        resources.getString(R.string.logindetails_login_text),
                        spannable
                ), Utility.getSubstringIndex(
                resources.getString(R.string.logindetails_login_text),
                spannable
        ) + resources.getString(R.string.logindetails_login_text).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextViewHeadingTitleRegularNormal>(R.id.loginDetailAlreadyAccountText)
                .setText(
                        spannable
                )
        // LinkMovementMethod is needed so the login span receives taps. The text itself is shown
        // only for BySelf registrations, as chosen in setupReferralUIEdittext.
        requireView().findViewById<TextViewHeadingTitleRegularNormal>(R.id.loginDetailAlreadyAccountText).movementMethod =
                LinkMovementMethod.getInstance()
    }
}
