/*
 * Lets the user link an account at the bank already chosen in AddBankAccountRouter, by collecting
 * the account name and number, while the bank code is filled in and locked. A tap on Add, or Done
 * on the keyboard, checks the number against saved payment methods and starts registration in
 * AddbanksViewModel. A register response with code "0" opens VerifyPinActivity. When that screen
 * returns OK, the fragment builds a FieldItem and starts the PIN screen for bank association, and
 * a successful association opens the receipt. Data passes between these steps through
 * AddBankAccountRouter fields, and the view model streams report each outcome back on the main
 * thread.
 */
package com.evdelia.mobiquityaddbankaccount.addbanks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.BankAssociationResponse
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.FieldItem
import com.evdelia.mobiquityaddbankaccount.AddBankAccountConstant
import com.evdelia.mobiquityaddbankaccount.AddBankAccountRouter
import com.evdelia.mobiquityaddbankaccount.R
import com.evdelia.mobiquityaddbankaccount.banklinking.BankLinkingReceiptActivity
import com.evdelia.mobiquityaddbankaccount.util.Utility
import com.evdelia.mobiquityaddbankaccount.validateUser.VerifyPinActivity
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Acts as the AddbanksFinishCallback for the flow, so closing the flow means finishing the host
 * activity.
 */
internal class AddbanksFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), AddbanksFinishCallback {

    /**
     * Created here rather than injected, and handed to the base class through getViewModel, so the
     * base class and this fragment share one instance.
     */
    private var addBankViewModel: AddbanksViewModel = AddbanksViewModel()
    /**
     * Holds the most recently shown error dialog; each showErrorDialog call replaces it with a new
     * one.
     */
    private var dialog: MaterialDialog? = null
    /**
     * The request codes never reach Android; the launcher lambdas pass them to the private
     * onActivityResult to tell the PIN and receipt results apart.
     */
    private val reqCodePinActivity = 1001
    private val reqCodeReceiptActivity = 1002

    /**
     * Ends the host activity, not just this fragment.
     */
    override fun finishActivity() {
        requireActivity().finish()
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return addBankViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.addbanks_fragment
    }

    /**
     * setupUI must run before setupData and bindView, because it fills addBankViewModel.bankCode,
     * which the duplicate check reads later.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers this fragment on the shared dependency, so code holding that dependency can
        // close the host activity through finishActivity.
        AddBankAccountRouter.addBankAccountDependency.addbankFinishCallback = this
        setupUI()
        setupData()
        bindView()
    }

    /**
     * Shows the selected bank's name and logo; the bank icon drawable is the placeholder while
     * loading and the fallback when the load fails.
     */
    private fun setupData() {
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.addbankName).setText(
            AddBankAccountRouter.selectedBank?.bankName
        )
        Glide.with(requireContext())
            .load(AddBankAccountRouter.selectedBank?.bankImageURL)
            .apply(
                RequestOptions
                    .placeholderOf(R.drawable.ic_bank_icon)
                    .error(R.drawable.ic_bank_icon)
            )
            .apply(RequestOptions.circleCropTransform())
            .into(requireView().findViewById<CustomImageview>(R.id.addbankImage))
    }

    /**
     * The register, association and unlink view models all drive the same loader through this
     * method.
     */
    fun handleLoader(isShowLoader: Boolean) {
        if (isShowLoader)
            showLoading()
        else hideLoading()
    }

    /**
     * Each stream subscribes on the computation scheduler and observes on the main thread, so the
     * dialogs and launches in the handlers touch views only on the UI thread. Every subscription
     * goes into the base class's compositeDisposable.
     */
    private fun bindView() {
        compositeDisposable.add(
            addBankViewModel.getRegisterAccountViewModel().showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isShowLoader: Boolean -> handleLoader(isShowLoader) }
        )

        compositeDisposable.add(
            addBankViewModel.getRegisterAccountViewModel().successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { getRegisterAccountResponse ->
                    if (getRegisterAccountResponse != null) {
                        // Only the exact code "0" counts as a successful registration. Any other
                        // code shows the server's message instead.
                        if (getRegisterAccountResponse.code.equals("0")) {
                            // Kept in the router, where later steps of the flow can read the
                            // register response.
                            AddBankAccountRouter.registerAccountResponse =
                                getRegisterAccountResponse
                            // The PIN result comes back through activityPinLauncher into
                            // onActivityResult with reqCodePinActivity.
                            this.activityPinLauncher.launch (Intent(activity, VerifyPinActivity::class.java))
                        } else {
                            showErrorDialog(getRegisterAccountResponse.message)
                        }
                    } else {
                        showErrorDialog("Failed Data Response")
                    }
                }
        )

        // TextUtils.isEmpty is true for both null and "", so either case shows the generic failure
        // text.
        compositeDisposable.add(
            addBankViewModel.getRegisterAccountViewModel().errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { errorMessage ->
                    showErrorDialog(if (TextUtils.isEmpty(errorMessage)) "Failed Data Response" else errorMessage)
                }
        )

        compositeDisposable.add(
            addBankViewModel.getRegisterAccountViewModel().throwableResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showErrorDialog(resources.getString(R.string.register_account_throwable_error_text))
                }
        )

        compositeDisposable.add(
            addBankViewModel.getBankAssociationViewModel().showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isShowLoader: Boolean -> handleLoader(isShowLoader) }
        )

        // Each association outcome first closes the PIN screen through the confirmation SDK's
        // callback, and only then shows a receipt or an error.
        compositeDisposable.add(
            addBankViewModel.getBankAssociationViewModel().successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { getBankAssociationResponse: BankAssociationResponse? ->
                    AddBankAccountRouter.getConfirmationcoreSDK().verifypinViewCallback.finishActivity()

                    if (getBankAssociationResponse != null) {
                        // Only an exact "SUCCEEDED" status opens the receipt. Any other status
                        // shows the first error's message, if there is one.
                        if (getBankAssociationResponse.status == "SUCCEEDED") {
                            this.activityReceiptLauncher.launch(Intent(activity, BankLinkingReceiptActivity::class.java))
                        } else {
                            // Association failures pass bankAssociationListener to the dialog, so
                            // pressing OK may start a delink for the account.
                            showErrorDialog(getBankAssociationResponse.errors.firstOrNull()?.message ?: "Bank association failed", bankAssociationListener)
                        }
                    } else {
                        showErrorDialog("Bank association failed", bankAssociationListener)
                    }

                })


        // An empty or null message falls back to "Bank association failed", and OK still goes
        // through bankAssociationListener.
        compositeDisposable.add(
            addBankViewModel.getBankAssociationViewModel().errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { m ->
                    AddBankAccountRouter.getConfirmationcoreSDK().verifypinViewCallback.finishActivity()

                    showErrorDialog(
                        if (TextUtils.isEmpty(m)) "Bank association failed" else m,
                        bankAssociationListener
                    )
                }
        )

        // A thrown error shows a fixed resource string instead of any message from the throwable.
        compositeDisposable.add(
            addBankViewModel.getBankAssociationViewModel().throwableResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    AddBankAccountRouter.getConfirmationcoreSDK().verifypinViewCallback.finishActivity()

                    showErrorDialog(
                        resources.getString(R.string.banklink_throwable_error_text),
                        bankAssociationListener
                    )
                }
        )

        // Only the loader of the unlink view model is observed, so the delink started from the
        // dialog gives no result dialog of its own here.
        compositeDisposable.add(
            addBankViewModel.getBankUnLinkViewModel().showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isShowLoader: Boolean -> handleLoader(isShowLoader) }
        )

    }

    /**
     * On OK, a delink starts only when the selected bank's routing key equals "NPS" and a
     * verify-OTP response exists. A null routing key makes equals false, so nothing happens.
     */
    var bankAssociationListener = object : AlertDialogListener {
        override fun onOkClick() {
            if (AddBankAccountRouter.selectedBank?.routingKey.equals("NPS") && (AddBankAccountRouter.verifyOtpResponse != null)) {
                // Uses the same routing key and the OTP token that were used for the association
                // attempt.
                addBankViewModel.initiateBankDeLinkProcess(
                    AddBankAccountRouter.selectedBank?.routingKey!!,
                    AddBankAccountRouter.verifyOtpResponse?.token!!
                )
            }
        }

        // Cancel only dismisses; no cleanup runs.
        override fun onCancelClick() {}
    }


    /**
     * Called only from the two launchers registered below, with the request code each of them
     * supplies.
     */
    private fun onActivityResult(requestCode: Int, result: ActivityResult) {
        if (requestCode == reqCodePinActivity && result.resultCode == Activity.RESULT_OK) {
            // The PIN branch does nothing unless the result is RESULT_OK and the router holds a
            // verify-OTP response.
            val userDataModel = PlatformDataManager.getUserDataModel()

            if (AddBankAccountRouter.verifyOtpResponse != null) {
                // As with registration, only code "0" continues; any other code shows the OTP
                // response's message.
                if (AddBankAccountRouter.verifyOtpResponse!!.code.equals("0")) {

                    addBankViewModel.mobileNumber = userDataModel.mobileNo
                    // Packs the name and number saved by initiateRegistrationProcess together with
                    // the selected bank's routing key and ID and the OTP token. The account name
                    // fills two slots and the other two values are fixed literals.
                    addBankViewModel.setFieldItem(
                        FieldItem(
                            AddBankAccountRouter.accountName,
                            AddBankAccountRouter.accountNumber,
                            AddBankAccountRouter.accountName,
                            "savings",
                            "101",
                            AddBankAccountRouter.selectedBank?.routingKey,
                            AddBankAccountRouter.verifyOtpResponse!!.token,
                            AddBankAccountRouter.selectedBank?.bankID
                        )
                    )
                    // Skips the PIN screen if the fragment is no longer attached, since
                    // startPinScreen needs a Context.
                    if (context != null) {
                        val dataModel = PlatformDataManager.getUserDataModel()
                        // An empty profile mobile number falls back to the money-user record. A
                        // profile number such as "0712..." is used as it is.
                        if (dataModel.mobileNo == "") {
                            addBankViewModel.mobileNumber = PlatformDataManager.getMoneyUserInfo().userMobileNumber
                        } else {
                            addBankViewModel.mobileNumber = dataModel.mobileNo
                        }
                        addBankViewModel.startPinScreen(context!!)
                    }
                } else {
                    showErrorDialog(AddBankAccountRouter.verifyOtpResponse!!.message)
                }
            }

        }
        // The receipt closes the whole flow either way; the difference is only whether a result is
        // passed up to the host activity.
        if (requestCode == reqCodeReceiptActivity && result.resultCode == Activity.RESULT_OK) {
            // A null result Intent is replaced by an empty one, so the hasExtra check below needs
            // no null check.
            var intent = result.data
            if (intent == null) {
                intent = Intent()
            }
            if (intent.hasExtra("ReceiptClose")) {
                // Forwards the receipt's Intent as the host activity's OK result only when it
                // carries the "ReceiptClose" extra.
                activity?.setResult(Activity.RESULT_OK, intent)
                finishActivity()
            } else {
                finishActivity()
            }
        }
    }

    /**
     * Sets up the name field, the number field, the bank code and the button in that order.
     */
    private fun setupUI() {
        setAccountNameEditText()
        setAccountNumberEditText()
        setBankCode()
        addButton()
    }

    /**
     * Prefills the account name with the profile's first and last names joined by a space: first
     * "A" and last "B" give "A B", and two empty names give a single space.
     */
    fun setAccountNameEditText() {
        val dataModel = PlatformDataManager.getUserDataModel()
        val fullName = dataModel.firstName + " " + dataModel.lastName
        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountName).setEditTextUi(
            resources.getString(R.string.addbank_accountname_label),
            1,
            5,
            AddBankAccountRouter.addBankAccountDependency.accountNameMaxLength,
            R.id.addBankAccountName,
            AddBankAccountConstant.accountNameTag
        )

        // Starts the field in its success styling before the user has typed anything.
        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountName)
            .setEditTextBackground(
                resources.getDrawable(
                    R.drawable.addbank_accountnumber_edittext_success
                )
            )

        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountName).inputBox.setText(
            fullName
        )

    }

    /**
     * Sets up the account number field, whose text decides whether the Add button is enabled.
     */
    fun setAccountNumberEditText() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber).setEditTextUi(
            resources.getString(R.string.addbank_accountnumber_label),
            1,
            6,
            AddBankAccountRouter.addBankAccountDependency.accountNumberMaxLength,
            R.id.addBankAccountNumber,
            AddBankAccountConstant.accountNumberTag
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber)
            .setEditTextBackground(
                resources.getDrawable(
                    R.drawable.addbank_accountnumber_edittext_success
                )
            )

        // letterSpacing is measured in ems, so 0.3 adds three tenths of the text size between
        // digits.
        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber).inputBox.letterSpacing =
            SPACINGSIZE

        // Done on an empty field only disables the button. Done on a non-empty field enables it
        // and then runs the same duplicate check and registration as a tap on the button.
        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber).inputBox.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber).inputBox.text.length == 0) {
                    requireView().findViewById<RoundButton>(R.id.addbankButton).disableDefaultButtonWithAlpha()
                } else {
                    requireView().findViewById<RoundButton>(R.id.addbankButton).enableDefaultButtonWithAlpha()
                    if (validationAccountNumber()) {
                        initiateRegistrationProcess()
                    } else {
                        Utility.showErrorOnEditText(requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber),
                            resources.getString(R.string.register_account_number_already_added_error_text))
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the editor's default handling for
            // the action still runs.
            false
        }

        // Gaining focus switches to focused styling and clears any earlier error text. Losing
        // focus, including when the keyboard closes, restores the unfocused styling.
        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber).inputBox.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber)
                        .showUiOnFocus()
                    requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber)
                        .hideErrorText()
                } else {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber)
                        .showUiOnNonFocus()
                }
            }

        // After every edit the button is enabled exactly when the field is non-empty, and the
        // success icon is hidden until validation shows it again.
        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber).inputBox.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber)
                        .hideIcon()
                    if (s.toString().length == 0)
                        requireView().findViewById<RoundButton>(R.id.addbankButton)
                            .disableDefaultButtonWithAlpha()
                    else
                        requireView().findViewById<RoundButton>(R.id.addbankButton)
                            .enableDefaultButtonWithAlpha()
                }

            })

        // Registered here so the number field's focus listener above is in place before
        // keyboard-close events start clearing focus.
        checkErrorOnKeyBoardDown()
    }

    /**
     * Reuses accountNumberMaxLength for the bank code field's length setting.
     */
    fun setBankCode() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankCode).setEditTextUi(
            resources.getString(R.string.addbank_code_label),
            1,
            6,
            AddBankAccountRouter.addBankAccountDependency.accountNumberMaxLength,
            R.id.addBankCode,
            AddBankAccountConstant.bankCodeTag
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankCode)
            .setEditTextBackground(
                resources.getDrawable(
                    R.drawable.addbank_accountnumber_edittext_success
                )
            )

        // The bank code comes from the selected bank and cannot be typed in
        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankCode).inputBox.inputType =
            InputType.TYPE_NULL

        // The field shows the selected bank's ID, which is the bank code that the duplicate check
        // and the registration read.
        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankCode).inputBox.setText(
            AddBankAccountRouter.selectedBank?.bankID
        )
        // Reads the value back from the field. A null bankID leaves the field empty, so bankCode
        // becomes "", and the duplicate check compares saved bank IDs with "".
        addBankViewModel.bankCode = requireView().findViewById<EdittextFloatingLabels>(R.id.addBankCode).inputBox.text.toString()

    }

    /**
     * The button starts disabled and is enabled only by the number field's listeners or by
     * updateValidation.
     */
    fun addButton() {
        requireView().findViewById<RoundButton>(R.id.addbankButton)
            .setText(resources.getString(R.string.addbank_add_label))
        requireView().findViewById<RoundButton>(R.id.addbankButton).setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.addbankButton)
            .disableDefaultButtonWithAlpha()
        // A duplicate number puts the error on the number field instead of starting registration.
        requireView().findViewById<RoundButton>(R.id.addbankButton).setOnClickListener {
            if (validationAccountNumber()) {
                initiateRegistrationProcess()
            } else
                Utility.showErrorOnEditText(requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber),
                    resources.getString(R.string.register_account_number_already_added_error_text))

        }
    }

    /**
     * Both launchers are registered as field initializers, which happens while the fragment is
     * created, before it is started as registerForActivityResult requires.
     */
    private val activityPinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onActivityResult(reqCodePinActivity, result) }

    private val activityReceiptLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result -> onActivityResult(reqCodeReceiptActivity,result)
    }

    /**
     * Returns false only when a saved payment method has the same bank ID as bankCode and the same
     * account number as the typed text. A null or empty list always passes. Example: a saved entry
     * with bank "X" and number "123" blocks "123" at bank "X" but allows "123" at bank "Y".
     */
    private fun validationAccountNumber(): Boolean {
        val paymentMethodArrayList = AddBankAccountRouter.paymentMethodLists
        if (paymentMethodArrayList != null && paymentMethodArrayList.size > 0) {
            for (paymentCard in paymentMethodArrayList) {
                if (paymentCard.getBankId() == addBankViewModel.bankCode) {
                    if (paymentCard.getBankAccountNumber() ==
                        requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber).inputBox.text.toString()
                    )
                        return false
                }
            }
        }
        return true
    }

    /**
     * Saves the typed name and number in the router, where onActivityResult later reads them to
     * build the FieldItem after PIN verification.
     */
    private fun initiateRegistrationProcess() {
        AddBankAccountRouter.accountName = requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountName).inputBox.text.toString()
        AddBankAccountRouter.accountNumber = requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber).inputBox.text.toString()
        val dataModel = PlatformDataManager.getUserDataModel()
        // The same mobile number fallback as in onActivityResult: an empty profile number means
        // the money-user record's number is used.
        if (dataModel.getMobileNo() == "") {
            addBankViewModel.mobileNumber = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        } else {
            addBankViewModel.mobileNumber = dataModel.mobileNo
        }
        addBankViewModel.dateOfBirth = dataModel.dateOfBirth
        // The routing key of the selected bank becomes the service type for registration.
        addBankViewModel.SERVICE_TYPE = AddBankAccountRouter.selectedBank?.routingKey!!
        addBankViewModel.initRegistration()

    }

    /**
     * Needs the context to be an Activity for the cast. When the keyboard hides, any focused field
     * is cleared, which fires the focus listener and restores the unfocused styling.
     */
    private fun checkErrorOnKeyBoardDown() {
        KeyboardVisibilityEvent.setEventListener(
            context as Activity
        ) { isOpen ->
            if (!isOpen) {
                if (requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountName).inputBox.hasFocus()) {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountName).clearFocus()
                }
                if (requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber).hasFocus()) {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber).clearFocus()
                }

            }
        }
    }

    /**
     * Despite their names, these flags track whether the account name (newPin) and the account
     * number (confirmPin) passed validation.
     */
    private var newPin = false
    private var confirmPin = false
    /**
     * An empty validation string means the name is valid. Any other text is shown as the field's
     * error and marks the name invalid.
     */
    fun handleNewAccountValidateSuccess(validationString: String) {
        if (validationString.length > 0) {
            Utility.showErrorOnEditText(
                requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountName),
                validationString
            )
            newPin = false
        } else {
            Utility.showSuccessOnEditText(requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountName))
            newPin = true
        }
        updateValidation()
    }

    /**
     * Same rule for the account number, which also gets the success icon when its string is empty.
     */
    fun handleConfirmAccountValidateSuccess(validationString: String) {
        if (validationString.length > 0) {
            confirmPin = false
            Utility.showErrorOnEditText(
                requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber),
                validationString
            )
        } else {
            confirmPin = true
            Utility.showSuccessOnEditText(requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber))
            requireView().findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber)
                .setIcon(resources.getDrawable(R.drawable.addbank_success_icon))
        }
        updateValidation()
    }

    /**
     * Enables the button only when both flags are true. Any other combination disables it.
     */
    fun updateValidation() {
        if (newPin) {
            if (confirmPin) {
                requireView().findViewById<RoundButton>(R.id.addbankButton)
                    .enableDefaultButtonWithAlpha()
            } else {
                requireView().findViewById<RoundButton>(R.id.addbankButton)
                    .disableDefaultButtonWithAlpha()
            }
        } else {
            requireView().findViewById<RoundButton>(R.id.addbankButton)
                .disableDefaultButtonWithAlpha()
        }
    }

    /**
     * Without a listener, a no-op listener is used, so OK and cancel just dismiss the dialog.
     */
    private fun showErrorDialog(
        message: String,
        listener: AlertDialogListener? = null
    ) {
        dialog = MaterialDialog(listener ?: object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }
        })
        // The dialog is shown first and styled afterwards, and each later setter acts on the
        // dialog that is already showing.
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setTitle(resources.getString(R.string.error_title))
        dialog!!.setMessage(message)
        dialog!!.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        dialog!!.setOkButtonText(resources.getString(R.string.ok))
        dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.paymerchant_dialog_reenter_background,
                false,
                0
            )
        )
        dialog!!.setTitleTextAlignment(AddBankAccountConstant.CENTER_GRAVITY)
        dialog!!.setMessageTextAlignment(AddBankAccountConstant.CENTER_GRAVITY)

    }

    /**
     * Letter spacing in ems for the account number input.
     */
    companion object {
        const val SPACINGSIZE = 0.3f
    }

}
