/*
 * Runs the forgot-PIN screen where the user enters a mobile number, then starts a
 * security-question step once the server accepts it. onActivityCreated sets up the views first,
 * then subscribes to every result stream, then prefills any number carried over from login. The
 * Next button and the keyboard Done action send the typed number to the initiate call or to
 * validation. Success, error and throwable results come back as Rx streams, observed on the main
 * thread, which update the ForgotpincoreRouter state and either move on or show support or error
 * UI. Each subscription is held in compositeDisposable, and almost every handler reads the number
 * again from the edit text when it runs.
 */
package com.evdelia.forgotpincore.verifymobilenumbercore

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.forgotpincore.ForgotpincoreRouter
import com.evdelia.forgotpincore.R
import com.evdelia.forgotpincore.util.Utility
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsModule
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsViewModel
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsResponse
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 1. This class is used to show UI for enter mobile number screen.
 * 2. Prefills and validates the mobile number passed from login.
 *
 */
class VerifymobilenumbercoreFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * The base fragment uses the view model returned here. It is the same instance whose streams
     * are subscribed below.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        return verifymobilenumbercoreViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.verifymobilenumbercore_fragment
    }

    /**
     * Owns the validation subject and gives access to the initiate view model whose streams drive
     * navigation.
     */
    private var verifymobilenumbercoreViewModel = VerifymobilenumbercoreViewModel()
    /**
     * Built by its module factory. Its loading, success, error and throwable streams are all
     * subscribed in bindQnAViewConsumer.
     */
    private val fetchsecurityquestionViewModelConsumer: FetchusersecurityquestionsViewModel =
        FetchusersecurityquestionsModule.createFetchusersecurityquestionsViewModel()

    /**
     * Order matters here: the views and text watcher must exist, and the streams must have
     * subscribers, before the prefill runs. Otherwise the prefill's validation result and text
     * change would find nothing to update.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindQnAViewConsumer()

        validateMobileNumberFromLogin()
    }

    /**
     * Does nothing when the login number is null or empty. Otherwise it styles the field as
     * prefilled, validates the number and puts it into the box. The setText call fires the text
     * watcher, so the Next button is also set from the prefilled length.
     */
    private fun validateMobileNumberFromLogin() {
        if (!ForgotpincoreRouter.forgotpincoreDependency.userMobileNumber.isNullOrEmpty()) {
            requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText)
                .showUiOnPreFilledValue()
            verifymobilenumbercoreViewModel.validateMobileNumber(ForgotpincoreRouter.forgotpincoreDependency.userMobileNumber)
            requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).inputBox.setText(
                ForgotpincoreRouter.forgotpincoreDependency.userMobileNumber
            )
        }
    }

    private fun bindQnAViewConsumer() {
        // Initiate success: hides the loader and stores the returned service request id on the
        // router. It also stores the number exactly as it now reads in the field, not as it read
        // when the call was made. Then it opens the security question step.
        compositeDisposable.add(verifymobilenumbercoreViewModel.getInitiatedViewModel().successSecurityinitiateResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { securityinitiateSuccessUiModel: SecurityinitiateSuccessUiModel? ->
                hideLoading()
                ForgotpincoreRouter.serviceRequestId = securityinitiateSuccessUiModel!!.serviceRequestId
                ForgotpincoreRouter.mobileNumber =
                    requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).inputBox.text.toString()

                ForgotpincoreRouter.startVerifySecurityQuestion()
            })
        )
        // Initiate error: a status code equal to QA_004, ignoring case, is handled as a
        // contact-support case rather than a plain error. Any other code shows its status message
        // in an error dialog.
        compositeDisposable.add(verifymobilenumbercoreViewModel.getInitiatedViewModel().errorSecurityinitiateResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { securityinitiateErrorUiModel: SecurityinitiateErrorUiModel ->
                hideLoading()
                if (securityinitiateErrorUiModel.statusCode
                        .equals("QA_004", ignoreCase = true)
                ) {
                    // The flag is set even when no contact-support callback is registered. In that
                    // case nothing else is shown to the user.
                    ForgotpincoreRouter.forgotpincoreDependency.showContactSupportTitle = true
                    if (ForgotpincoreRouter.getContactsupportFlowCallback() != null) {
                        ForgotpincoreRouter.getContactsupportFlowCallback()!!.openContactSupportWebview(
                            requireActivity()
                        )
                    }
                } else {
                    Utility.showErrorDialog(
                        requireContext(),
                        securityinitiateErrorUiModel.statusMessage
                    )
                }
            })
        )
        compositeDisposable.add(verifymobilenumbercoreViewModel.getInitiatedViewModel().throwableSecurityinitiateResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { throwable: Throwable ->
                hideLoading()
                // On retry, the initiate call is made again for the entered number
                MobiquityUtils.handleError(
                    throwable, this.verifymobilenumbercoreViewModel,
                    null
                ) {
                    // The number is the current field text, read when the retry runs.
                    showLoading()
                    // The retry goes through the same callInitiatedApi used by the Next button, so
                    // its outcome arrives on the three initiate streams above.
                    verifymobilenumbercoreViewModel.callInitiatedApi(
                        requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).inputBox.text.toString()
                    )
                }
            })
        )
        // Each validation result (true or false) updates the button and the field style through
        // handleMobileNumberValidateSuccess. This can override the enabled state that the text
        // watcher set from length alone.
        compositeDisposable.add(verifymobilenumbercoreViewModel.mobilenumberValidationSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { aBoolean: Boolean ->
                handleMobileNumberValidateSuccess(aBoolean)
            })
        )
        // Mirrors the security-questions loading state onto the shared loader: true shows it and
        // false hides it.
        compositeDisposable.add(fetchsecurityquestionViewModelConsumer.getShowLoading().subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { showLoader: Boolean ->
                if (showLoader) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })
        )
        // Security questions loaded: saves the field text as the dependency's mobile number and
        // initialises the verify-question SDK. It then copies each returned question into the
        // SDK's list before starting the step.
        compositeDisposable.add(
            fetchsecurityquestionViewModelConsumer.successUserSecurityQuestionsResponse.subscribeOn(
                Schedulers.computation()
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { fetchusersecurityquestionsResponse: FetchusersecurityquestionsResponse ->
                    hideLoading()
                    ForgotpincoreRouter.forgotpincoreDependency.userMobileNumber =
                        requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).inputBox.text.toString()
                    ForgotpincoreRouter.verifysecurityquestionSDK.initVerifySecurityQuestion()
                    val fetchsecurityquestionDetailsList: MutableList<FetchsecurityquestionDetails> =
                        ArrayList()
                    fetchsecurityquestionDetailsList.clear()
                    // Copies the questions in their received order. For three questions, indices
                    // 0, 1 and 2 go into positions 0, 1 and 2, because add(i, ...) always inserts
                    // at the current end of the list.
                    for (i in fetchusersecurityquestionsResponse.getQuestions().indices) {
                        val detail = FetchsecurityquestionDetails()
                        detail.langCode =
                            fetchusersecurityquestionsResponse.getQuestions()[i].getLanguage()
                        detail.question =
                            fetchusersecurityquestionsResponse.getQuestions()[i].getQuestion()
                        detail.qnsCode =
                            fetchusersecurityquestionsResponse.getQuestions()[i].getQuestionId()
                        fetchsecurityquestionDetailsList.add(i, detail)
                    }
                    // The list is handed over before startVerifySecurityQuestion, so the next step
                    // can read its questions.
                    ForgotpincoreRouter.verifysecurityquestionSDK
                        .question = fetchsecurityquestionDetailsList
                    ForgotpincoreRouter.startVerifySecurityQuestion()
                })
        )
        // Security-questions error: only the first entry of the error list is read, both for its
        // code and for its message. QA_004 takes the same contact-support path as the initiate
        // error.
        compositeDisposable.add(
            fetchsecurityquestionViewModelConsumer.errorUserdSecurityQuestionsResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { fetchusersecurityquestionsResponse: FetchusersecurityquestionsResponse ->
                    hideLoading()
                    // The code is compared ignoring case, so qa_004 also opens contact support.
                    if (fetchusersecurityquestionsResponse.getErrorCodeDAOList()[0].getCode()
                            .equals("QA_004", ignoreCase = true)
                    ) {
                        ForgotpincoreRouter.forgotpincoreDependency.showContactSupportTitle = true
                        if (ForgotpincoreRouter.getContactsupportFlowCallback() != null) {
                            ForgotpincoreRouter.getContactsupportFlowCallback()!!.openContactSupportWebview(
                                requireActivity()
                            )
                        }
                    } else {
                        Utility.showErrorDialog(
                            requireContext(),
                            fetchusersecurityquestionsResponse.getErrorCodeDAOList()[0].getMessage()
                        )
                    }
                })
        )
        // On retry, the questions are fetched again using the text currently in the field as the
        // second argument.
        compositeDisposable.add(
            fetchsecurityquestionViewModelConsumer.throwableUserSecurityQuestionsResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { throwable: Throwable ->
                    hideLoading()
                    MobiquityUtils.handleError(
                        throwable,
                        this.verifymobilenumbercoreViewModel,
                        null
                    ) {
                        fetchsecurityquestionViewModelConsumer.fetchUserSecurityQuestions(
                            "",
                            requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).inputBox.text.toString()
                        )
                    }
                })
        )
    }

    /**
     * The argument is the validator's verdict, not a string. False disables Next and shows the
     * localized error under the field; true enables Next and shows the success style.
     */
    private fun handleMobileNumberValidateSuccess(validationString: Boolean) {
        if (!validationString) {
            requireView().findViewById<RoundButton>(R.id.verifymobilenumberNextButton)
                .disableDefaultButtonWithAlpha()
            Utility.showErrorOnEditText(
                requireView().findViewById(R.id.verifymobilenumberEditText),
                resources.getString(R.string.verifymobilenumber_enter_mobile_number_error)
            )
        } else {
            requireView().findViewById<RoundButton>(R.id.verifymobilenumberNextButton)
                .enableDefaultButtonWithAlpha()
            Utility.showSuccessOnEditText(requireView().findViewById(R.id.verifymobilenumberEditText))
        }
    }

    /**
     * Builds all static UI before any stream is bound. The error-dialog listener is set up through
     * Utility here, once per activity creation.
     */
    private fun setupUI() {
        setVerifymobilenumberLabel()
        setVerifymobilenumberDescriptionText()
        setVerifymobilenumberEditText()
        setVerifymobilenumberButton()
        setVerifymobilenumberToolbar()
        Utility.setErrorDialogListner()
    }

    /**
     * White toolbar with a back arrow that can be mirrored for RTL layouts by
     * Utils.getRTLDrawable.
     */
    private fun setVerifymobilenumberToolbar() {
        requireView().findViewById<CustomToolBar>(R.id.verifymobilenumberToolbar)
            .setToobarColor(resources.getColor(R.color.white))
        requireView().findViewById<CustomToolBar>(R.id.verifymobilenumberToolbar)
            .setToolbarIcon(
                Utils.getRTLDrawable(
                    resources.getDrawable(R.drawable.forgotpin_toolbar_backarrow),
                )
            )
        requireView().findViewById<CustomToolBar>(R.id.verifymobilenumberToolbar)
            .getToolbarImageView().setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (activity != null) {
                        activity!!.finish()
                    }
                }
            })
    }

    /**
     * The button starts disabled and is enabled later only by the text watcher or by a true
     * validation result.
     */
    private fun setVerifymobilenumberButton() {
        requireView().findViewById<RoundButton>(R.id.verifymobilenumberNextButton)
            .setText(resources.getString(R.string.verifymobilenumber_next_button_label))
        requireView().findViewById<RoundButton>(R.id.verifymobilenumberNextButton)
            .disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.verifymobilenumberNextButton)
            .setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.verifymobilenumberNextButton)
            .setOnClickListener(object : View.OnClickListener {
                // The loader is shown before the call. It is hidden by whichever initiate stream
                // (success, error or throwable) answers.
                override fun onClick(v: View?) {
                    showLoading()
                    verifymobilenumbercoreViewModel.callInitiatedApi(
                        requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).inputBox.text.toString()
                    )
                }
            })
    }

    /**
     * Numeric-only input with a Done action, limited to the SDK's maximum mobile-number length.
     * The other arguments are the view id and the "mobileNumber" key passed to the custom widget.
     */
    private fun setVerifymobilenumberEditText() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText)
            .setEditTextUi(
                resources.getString(R.string.verifymobilenumber_enter_mobile_number_text),
                InputType.TYPE_CLASS_NUMBER, EditorInfo.IME_ACTION_DONE,
                CoreSDK.getInstance().mobileNumberMaxLength,
                R.id.verifymobilenumberEditText,
                "mobileNumber"
            )
        requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText)
            .setEditTextBackground(
                resources.getDrawable(
                    R.drawable.verifymobilenumber_edittext_success,
                )
            )
        requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).inputBox.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                // Runs after every edit, including the programmatic setText from the login
                // prefill. It resets the field to focus styling, clears any error, and enables
                // Next only on an exact length match. For example, with a maximum length of 9,
                // eight digits leave Next disabled and nine enable it.
                override fun afterTextChanged(s: Editable) {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText)
                        .showUiOnFocus()
                    requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText)
                        .hideErrorText()
                    // The next button is enabled only once the full number length is reached
                    if (requireView().findViewById<EdittextFloatingLabels>(
                            R.id.verifymobilenumberEditText
                        ).inputBox.text.length == CoreSDK.getInstance().getMobileNumberMaxLength()
                        ) requireView().findViewById<RoundButton>(
                        R.id.verifymobilenumberNextButton
                    )
                        .enableDefaultButtonWithAlpha() else requireView().findViewById<RoundButton>(
                        R.id.verifymobilenumberNextButton
                    )
                        .disableDefaultButtonWithAlpha()
                }
            })
        requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).inputBox.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                // Done triggers full validation of the current text. Returning false leaves the
                // action unconsumed, so the keyboard's default Done handling still runs.
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE){
                        verifymobilenumbercoreViewModel.validateMobileNumber(
                            requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).inputBox.text.toString()
                        )
                    }
                    return false
                }
            })
        requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).inputBox.setOnFocusChangeListener(
            object : View.OnFocusChangeListener {
                // Gaining focus clears the error display. Losing focus switches to non-focus
                // styling and validates, so leaving the field shows an error or a success state
                // through the validation subject.
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).showUiOnFocus()
                        requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).hideErrorText()
                    } else {
                        requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).showUiOnNonFocus()
                        verifymobilenumbercoreViewModel.validateMobileNumber(
                            requireView().findViewById<EdittextFloatingLabels>(R.id.verifymobilenumberEditText).inputBox.text.toString()
                        )
                    }
                }
            })
    }

    /**
     * Sets the subtitle text, the locale's regular font taken from FontCache, and its colour.
     */
    private fun setVerifymobilenumberDescriptionText() {
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.verifymobilenumberText)
            .setText(
                resources.getString(R.string.verifymobileumber_enter_mobile_number_label)
            )
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.verifymobilenumberText)
            .setTypeface(
                FontCache.get(LocaleHelper.getRegularTextFont(), context)
            )
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.verifymobilenumberText)
            .setTextColor(
                resources.getColor(
                    R.color.verifymobilenumber_enter_mobile_number_color
                )
            )
    }

    /**
     * Sets the screen heading text and its colour.
     */
    private fun setVerifymobilenumberLabel() {
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.forgotPinLabel)
            .setText(resources.getString(R.string.forgotpin_label_text))
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.forgotPinLabel)
            .setTextColor(
                resources.getColor(
                    R.color.forgotpin_label_color
                )
            )
    }
}
