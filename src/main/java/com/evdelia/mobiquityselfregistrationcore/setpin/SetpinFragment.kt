/*
 * Collects a new PIN and its confirmation, checks them through SetpinViewModel, and submits the
 * self registration request. onActivityCreated first runs setupUI, which configures both PIN
 * fields, the register button and the dialog listeners, and then runs bindView, which subscribes
 * to the view model's streams. Pressing Next on the PIN field or Done on the confirm field starts
 * validation. Each validation subject emits a string, empty when the input is valid, which sets
 * one of two flags and styles the field. The register button is enabled only while both flags are
 * true. A click stores the PIN in SelfregistrationRouter and starts the request, whose loading,
 * success, error and throwable streams drive the spinner and the dialogs.
 */
package com.evdelia.mobiquityselfregistrationcore.setpin

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationConstant
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationRouter
import com.evdelia.mobiquityselfregistrationcore.register.RegisterDataModel
import com.evdelia.mobiquityselfregistrationcore.util.DotPasswordTransformationMethod
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfRegistrationErrorUiModel
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfRegistrationSuccessUiModel
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SetpinFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Built together with the fragment and handed to the base class through getViewModel, so the
     * base fragment and these subscriptions share one instance; its selfRegistrationViewModel
     * exposes the request streams.
     */
    var setpinViewModel: SetpinViewModel = SetpinViewModel()
    /**
     * Replaced with a new MaterialDialog each time an error is shown; the listener it receives is
     * the one built in setupUI.
     */
    private var errorPopupDialog: MaterialDialog? = null
    private var errorPopupListener: AlertDialogListener? = null
    /**
     * Created in showSuccessDialog with successDialogListener, which setupUI assigns before any
     * subscription can fire.
     */
    private var successDialog: MaterialDialog? = null
    private var successDialogListener: AlertDialogListener? = null
    /**
     * Becomes true only when pinErrorSubject emits an empty string, and is cleared by any later
     * edit to the PIN field.
     */
    private var isNewPinValidate = false
    /**
     * Becomes true only when confirmPinErrorSubject emits an empty string, and is cleared by an
     * edit to either field, because the confirmation depends on both values.
     */
    private var isConfirmPinValidate = false


    override fun getLayoutId(): Int = R.layout.setpin_fragment

    /**
     * Returns the same instance held in setpinViewModel, so the base class works on the view model
     * whose streams this fragment observes.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        return setpinViewModel
    }

    /**
     * setupUI runs before bindView, so the fields, the button and the dialog listeners are in
     * place before any stream emission reaches them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    /**
     * Every subscription goes into the base fragment's compositeDisposable. Each stream runs on
     * the computation scheduler and is observed on the main thread, because every handler touches
     * views or shows dialogs.
     */
    private fun bindView() {
        validateInputBox()
        compositeDisposable.add(setpinViewModel.selfRegistrationViewModel.showLoading
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Boolean?> {
                    @Throws(Exception::class)
                    override fun accept(aBoolean: Boolean?) {
                        // true shows the loading indicator and false hides it.
                        if (aBoolean!!) {
                            showLoading()
                        } else {
                            hideLoading()
                        }
                    }
                }))

        // Any success emission opens the success dialog; the fields of the success model are not
        // read here.
        compositeDisposable.add(setpinViewModel.selfRegistrationViewModel.successSelfRegistrationResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<SelfRegistrationSuccessUiModel?> {
                    @Throws(Exception::class)
                    override fun accept(aBoolean: SelfRegistrationSuccessUiModel?) {
                        showSuccessDialog()
                    }
                }))

        // An error response shows its statusMessage in the error dialog.
        compositeDisposable.add(setpinViewModel.selfRegistrationViewModel.errorSelfRegistrationResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<SelfRegistrationErrorUiModel?> {
                    @Throws(Exception::class)
                    override fun accept(aBoolean: SelfRegistrationErrorUiModel?) {
                        showErrorPopup(aBoolean!!.statusMessage)
                    }
                }))

        // Throwables raised by the request, separate from the error responses above, go to the
        // shared MobiquityUtils handler together with this fragment's view model.
        compositeDisposable.add(setpinViewModel.selfRegistrationViewModel.throwableSelfRegistration
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { error ->
                    // Retrying repeats the self registration request
                    MobiquityUtils.handleError(error, setpinViewModel, null) {
                        setpinViewModel.selfRegistrationViewModel.selfRegistration()
                    }
                })
    }

    /**
     * The dialog is displayed first and then filled in: title, message, icon, OK text and colours,
     * with the close icon hidden and the text centred. Its OK click runs
     * successDialogListener.onOkClick.
     */
    private fun showSuccessDialog() {
        successDialog = MaterialDialog(successDialogListener)
        successDialog!!.showDialog(requireActivity())
        successDialog!!.showHideCloseIcon(false)
        successDialog!!.setTitle(resources.getString(R.string.selfregistration_success_titletext))
        successDialog!!.setMessage(resources.getString(R.string.selfregistration_success_message))
        successDialog!!.setDialogIcon(resources.getDrawable(R.drawable.selfregistration_success_icon))
        successDialog!!.setOkButtonText(resources.getString(R.string.selfregistration_success_buttontext))
        successDialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        successDialog!!.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.logindetail_dialog_button_background, false, 0))
        successDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        successDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    /**
     * Uses the same steps as the success dialog but with error strings and icon, and with the
     * message passed in by the caller; errorPopupListener does nothing on OK or cancel.
     */
    private fun showErrorPopup(message: String) {
        errorPopupDialog = MaterialDialog(errorPopupListener)
        errorPopupDialog!!.showDialog(requireActivity())
        errorPopupDialog!!.showHideCloseIcon(false)
        errorPopupDialog!!.setTitle(resources.getString(R.string.logindetail_verifymobile_error_title))
        errorPopupDialog!!.setMessage(message)
        errorPopupDialog!!.setDialogIcon(resources.getDrawable(R.drawable.logindetail_error_icon))
        errorPopupDialog!!.setOkButtonText(resources.getString(R.string.logindetail_verifymobile_ok))
        errorPopupDialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        errorPopupDialog!!.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.logindetail_dialog_button_background, false, 0))
        errorPopupDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorPopupDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }


    /**
     * Each validation result is a string: empty means valid, and non-empty is the message to show.
     * For example, pinErrorSubject emitting an empty string sets isNewPinValidate to true,
     * re-checks the button and restores the normal field style. Emitting a message clears the
     * flag, disables the button and shows the message under the PIN field. The flag is set before
     * checkFieldsSetPinForEmptyValues runs, so the button reflects the new result.
     */
    private fun validateInputBox() {
        compositeDisposable.add(setpinViewModel.pinErrorSubject
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { s -> if (s.isNotEmpty()) {
                    isNewPinValidate = false
                    checkFieldsSetPinForEmptyValues()
                    handleInputValidation(true, requireView().findViewById(R.id.setPinPinEdittext), s)
                } else {
                    isNewPinValidate = true
                    checkFieldsSetPinForEmptyValues()
                    handleInputValidation(false, requireView().findViewById(R.id.setPinPinEdittext), s)
                } })

        // Handles the confirm field in the same way, driving isConfirmPinValidate and the styling
        // of setPinConfirmEdittext.
        compositeDisposable.add(setpinViewModel.confirmPinErrorSubject
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { s -> if (s.isNotEmpty()) {
                    isConfirmPinValidate = false
                    checkFieldsSetPinForEmptyValues()
                    handleInputValidation(true, requireView().findViewById(R.id.setPinConfirmEdittext), s)
                } else {
                    isConfirmPinValidate = true
                    checkFieldsSetPinForEmptyValues()
                    handleInputValidation(false, requireView().findViewById(R.id.setPinConfirmEdittext), s)
                } })
    }

    /**
     * When isError is false, the normal background is restored and the error text hidden. When it
     * is true, the error background is applied and errorMessage is set and shown. The hint colour
     * is the same in both branches.
     */
    private fun handleInputValidation(isError: Boolean, editText: EdittextFloatingLabels, errorMessage: String) {
        if (!isError) {
            editText.setEditTextBackground(resources.getDrawable(R.drawable.logindetail_edittext_background))
            editText.setHintColor(R.color.logidetail_mobilenumber_hint_color,R.color.logidetail_mobilenumber_hint_color)
            editText.hideErrorText()
        } else {
            editText.setEditTextBackground(resources.getDrawable(R.drawable.logindetail_edittext_error))
            editText.setHintColor(R.color.logidetail_mobilenumber_hint_color,R.color.logidetail_mobilenumber_hint_color)
            editText.setErrorText(errorMessage)
            editText.showErrorText()
        }
    }

    /**
     * Sets up both fields, then the button, then the listeners that the dialogs created later will
     * use.
     */
    private fun setupUI() {
        setPin()
        setConfirmPin()
        pinNextButtonUI()
        // On OK, builds a RegisterDataModel from the mobile number stored in
        // SelfregistrationRouter and the first and last names in its dependency, then passes it to
        // setPinFlowCallBack.onRegistrationSuccess.
        successDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                val registerDataModel = RegisterDataModel()
                registerDataModel.registeredMobileNumber = SelfregistrationRouter.registrationMobileNumber
                registerDataModel.registeredFirstName = SelfregistrationRouter.selfregistrationDependency.firstName
                registerDataModel.registeredLastName = SelfregistrationRouter.selfregistrationDependency.lastName
                SelfregistrationRouter.selfregistrationDependency.setPinFlowCallBack.onRegistrationSuccess(registerDataModel)
            }

            override fun onCancelClick() {

            }
        }

        // The error dialog's buttons trigger no further action from this fragment.
        errorPopupListener = object : AlertDialogListener {
            override fun onOkClick() {}

            override fun onCancelClick() {

            }
        }
    }

    /**
     * Configures the confirm field as a numeric password input with the Done IME action and
     * CoreSDK's pinMaxLength as its length limit. It masks the text with
     * DotPasswordTransformationMethod, sets a content description because the text is hidden, and
     * applies letter spacing and the medium font.
     */
    private fun setConfirmPin() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinConfirmEdittext)
                .setEditTextUi(resources.getString(R.string.setpin_confirmpin_hint), InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD, EditorInfo.IME_ACTION_DONE,
                        CoreSDK.getInstance().pinMaxLength, R.id.setPinConfirmEdittext, SelfregistrationConstant.confirmPin)

        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinConfirmEdittext).inputBox
                .letterSpacing = SelfregistrationConstant.PIN_SPACING

        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinConfirmEdittext)
                .showUiOnNonFocus()

        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinConfirmEdittext).inputBox
                .contentDescription = resources.getString(R.string.setpin_confirmpin_hint)

        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinConfirmEdittext).inputBox
                .transformationMethod = DotPasswordTransformationMethod()

        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinConfirmEdittext)
                .inputBox.typeface = FontCache.get(LocaleHelper.getMediumFont(), requireContext())


        // Done validates the confirmation against the current PIN text. Returning false leaves the
        // action unconsumed, so the default handling of Done still runs.
        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinConfirmEdittext).inputBox
                .setOnEditorActionListener { _, id, _ ->
                    if (id == EditorInfo.IME_ACTION_DONE) {
                        setpinViewModel.validateConfirmPin(requireView().findViewById<EdittextFloatingLabels>(R.id.setPinPinEdittext).inputBox.text.toString(), requireView().findViewById<EdittextFloatingLabels>(R.id.setPinConfirmEdittext).inputBox.text.toString())
                    }
                    false
                }

        // Uses the same watcher as the PIN field, so an edit to either field clears the confirm
        // flag.
        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinConfirmEdittext)
                .inputBox.addTextChangedListener(setPinTextWatcher)
        // Replaces the focus listener of the inner input box with the focus styling from
        // validationUIEditText.
        validationUIEditText(requireView().findViewById<EdittextFloatingLabels>(R.id.setPinConfirmEdittext))
    }

    /**
     * Mirrors setConfirmPin for the PIN field, except that it uses the Next IME action and
     * validates only this field.
     */
    private fun setPin() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinPinEdittext)
                .setEditTextUi(resources.getString(R.string.setpin_pin_hint), InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD, EditorInfo.IME_ACTION_NEXT,
                        CoreSDK.getInstance().pinMaxLength, R.id.setPinPinEdittext, SelfregistrationConstant.pin)

        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinPinEdittext).inputBox
                .letterSpacing = SelfregistrationConstant.PIN_SPACING

        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinPinEdittext)
                .showUiOnNonFocus()

        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinPinEdittext).inputBox
                .contentDescription = resources.getString(R.string.setpin_pin_hint)

        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinPinEdittext).inputBox
                .transformationMethod = DotPasswordTransformationMethod()

        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinPinEdittext)
                .inputBox.typeface = FontCache.get(LocaleHelper.getMediumFont(), requireContext())

        // Next validates the PIN on its own. Returning false lets the default Next handling still
        // run.
        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinPinEdittext).inputBox
                .setOnEditorActionListener { _, id, _ ->
                    if (id == EditorInfo.IME_ACTION_NEXT) {
                        setpinViewModel.validateNewPin(requireView().findViewById<EdittextFloatingLabels>(R.id.setPinPinEdittext)
                                .inputBox.text.toString())
                    }
                    false
                }

        // The shared watcher compares Editable identity to tell whether this field or the confirm
        // field was edited.
        requireView().findViewById<EdittextFloatingLabels>(R.id.setPinPinEdittext)
                .inputBox.addTextChangedListener(setPinTextWatcher)
        validationUIEditText(requireView().findViewById<EdittextFloatingLabels>(R.id.setPinPinEdittext))


    }

    /**
     * Both PIN fields share this watcher. It clears the flags an edit may invalidate and
     * re-evaluates the button; it does not validate the text itself.
     */
    private val setPinTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        // An edit to the PIN field clears both flags. An edit to the confirm field clears only
        // isConfirmPinValidate. For example, typing in the confirm field after both passed leaves
        // isNewPinValidate true and disables the button until Done emits an empty result again.
        override fun afterTextChanged(s: Editable) {
            if (s === requireView().findViewById<EdittextFloatingLabels>(R.id.setPinPinEdittext).inputBox.text) {
                isNewPinValidate = false
            }
            isConfirmPinValidate = false
            checkFieldsSetPinForEmptyValues()
        }
    }

    /**
     * On focus, shows the focused style with the primary hint colour; on losing focus, returns to
     * the unfocused style and the default hint colour.
     */
    private fun validationUIEditText(edittext: EdittextFloatingLabels) {
        edittext .inputBox .onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, b: Boolean) {
                if (b) {
                    edittext.showUiOnFocus()
                    edittext.setHintColor(R.color.colorPrimary, R.color.colorPrimary)
                } else {
                    edittext.showUiOnNonFocus()
                    edittext.setHintColor(R.color.logidetail_mobilenumber_hint_color,R.color.logidetail_mobilenumber_hint_color)
                }
            }
        }
    }

    /**
     * The button starts disabled and is enabled only through checkFieldsSetPinForEmptyValues.
     */
    private fun pinNextButtonUI() {
        requireView().findViewById<RoundButton>(R.id.setPinSaveRegisterButton).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.setPinSaveRegisterButton).text = resources.getString(R.string.setpin_register_button)
        requireView().findViewById<RoundButton>(R.id.setPinSaveRegisterButton).setupPrimaryButtonView()
        // The PIN text is stored through SelfregistrationRouter.iniSelfRegistrationData before
        // selfRegistration is started. The confirm text is not passed on, because it has already
        // been validated against the PIN.
        requireView().findViewById<RoundButton>(R.id.setPinSaveRegisterButton).setOnClickListener{
            SelfregistrationRouter.iniSelfRegistrationData(requireView().findViewById<EdittextFloatingLabels>(R.id.setPinPinEdittext).inputBox.text.toString())
            setpinViewModel.selfRegistrationViewModel.selfRegistration()
        }
    }

    private fun checkFieldsSetPinForEmptyValues() {
        // The register button is enabled only after both fields have passed validation. Typing
        // clears the flags the edit may invalidate, and only the next validation emission sets
        // them again.
        if (isNewPinValidate && isConfirmPinValidate) {
            requireView().findViewById<RoundButton>(R.id.setPinSaveRegisterButton).enableDefaultButtonWithAlpha()
        } else {
            requireView().findViewById<RoundButton>(R.id.setPinSaveRegisterButton).disableDefaultButtonWithAlpha()
        }
    }
}
