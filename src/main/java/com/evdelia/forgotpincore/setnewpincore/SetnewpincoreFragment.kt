/*
 * Drives the screen where a user picks a new PIN after a forgotten-PIN flow. Two PIN fields are
 * checked by the rma view model, which sends its results back through subjects. Those results set
 * two flags, and the confirm button is enabled only while both flags are true. Pressing the button
 * sends both PINs through the core view model, whose success, error and throwable streams close
 * the loading state. They then show a success dialog, an error dialog, or hand off to the shared
 * error handler. The success dialog's OK button clears the stored mobile number and starts the
 * activity configured for after a forgotten PIN.
 */
package com.evdelia.forgotpincore.setnewpincore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.SetnewpinrmaModule
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.SetnewpinrmaViewModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.forgotpincore.ForgotpincoreConstant
import com.evdelia.forgotpincore.ForgotpincoreRouter
import com.evdelia.forgotpincore.R
import com.evdelia.consumerpinmanagementfmacore.util.BiggerDotPasswordTransformationMethod
import com.evdelia.forgotpincore.util.Utility
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.toolbar.CustomToolBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * This class is used to set the new pin.
 */
open class SetnewpincoreFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Validates both fields and performs the PIN-setting retry; its two validation subjects feed
     * handleNewPinValidateSuccess and handleConfirmPinValidateSuccess.
     */
    var setnewpinrmaViewModel: SetnewpinrmaViewModel =
        SetnewpinrmaModule.createSetnewpinrmaViewModel()
    /**
     * Returned from getViewModel, so the base fragment works with this instance; its
     * confirm-new-PIN view model supplies the three result streams subscribed in bindViewConsumer.
     */
    private val setnewpincoreViewModel: SetnewpincoreViewModel = SetnewpincoreViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return setnewpincoreViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.setnewpincore_fragment
    }

    /**
     * setupUI runs before the subscriptions are made, so the fields and the button exist and are
     * configured before any validation result tries to update them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindViewConsumer()
    }

    /**
     * Together with confirmPin, holds the latest validation outcome of each field; both start
     * false, so the confirm button stays disabled until both fields have passed validation.
     */
    private var newPin: Boolean = false;
    private var confirmPin: Boolean = false;

    /**
     * Every subscription is added to compositeDisposable, so all of them are released together
     * with the base fragment's disposables rather than one at a time.
     */
    private fun bindViewConsumer() {
        // Results are observed on the main thread because every handler reads or changes views.
        compositeDisposable.add(
            setnewpinrmaViewModel.newpinValidationSubject.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            Consumer { validationString -> handleNewPinValidateSuccess(validationString) })
        )
        compositeDisposable.add(
            setnewpinrmaViewModel.confirmpinValidationSubject.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            Consumer { validationString -> handleConfirmPinValidateSuccess(validationString) })
        )
        // The emitted value is not read; any emission closes the loading state started by the
        // confirm button and opens the success dialog.
        compositeDisposable.add(
            setnewpincoreViewModel.getConfirmNewPinViewModel().successConfirmPinResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { successUiModel ->
                    //Success
                    hideLoading()
                    openSuccessDialog()
                })
        )
        // The status message of the error model is shown as is in the shared error dialog.
        compositeDisposable.add(
            setnewpincoreViewModel.getConfirmNewPinViewModel().errorConfirmPinResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { errorUiModel ->
                    hideLoading()
                    Utility.showErrorDialog(requireContext(), errorUiModel.statusMessage)

                })
        )
        // Failures that arrive as exceptions go to MobiquityUtils.handleError, along with the rma
        // view model and a block that sets the new PIN again.
        compositeDisposable.add(
            setnewpincoreViewModel.getConfirmNewPinViewModel().throwableConfirmPinResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { throwable ->
                    hideLoading()
                MobiquityUtils.handleError(throwable, setnewpinrmaViewModel, null) {
                        ForgotpincoreRouter.pinmanagementrmacoreSDK.identifierValue =
                            ForgotpincoreRouter.forgotpincoreDependency.userMobileNumber

                        // When run, the block resends the stored security answers with only one
                        // entry kept per questionId. For example, three stored answers with
                        // questionIds 1, 1 and 2 become two, the first answer for 1 and the one
                        // for 2. The PINs are read from the fields as they are at that moment, not
                        // as they were first submitted.
                        setnewpinrmaViewModel.setNewPin(
                            (ForgotpincoreRouter.questionDetails.values.distinctBy { it.questionId }
                                .toMutableList()), requireView()
                                .findViewById<EdittextFloatingLabels>(
                                    R.id.newPinEditText
                                ).inputBox.text.toString(), requireView()
                                .findViewById<EdittextFloatingLabels>(
                                    R.id.confirmPinEditText
                                ).inputBox.text.toString()
                        )
                    }
                })
        )
    }

    /**
     * An empty string means the confirm PIN passed; any other text is treated as the error message
     * to show. For example, "" sets confirmPin to true and shows the success style and icon, while
     * a message sets it to false and shows that message under the field.
     */
    fun handleConfirmPinValidateSuccess(validationString: String) {
        if (validationString.isNotEmpty()) {
            confirmPin = false;
            Utility.showErrorOnEditText(
                requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText),
                validationString
            )
        } else {
            confirmPin = true;
            Utility.showSuccessOnEditText(
                requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText)
            )
            // The success icon is hidden again by the confirm field's text watcher as soon as the
            // text changes.
            requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText)
                .showIcon(
                    resources.getDrawable(R.drawable.verifymobilenumber_edittext_successicon),
                    2
                )
        }
        // Called on both branches so the button always reflects the flag just set.
        updateValidation()
    }

    /**
     * Same rule as the confirm handler: empty means valid and sets newPin, any other text is shown
     * as an error and clears newPin; no icon is shown for this field.
     */
    fun handleNewPinValidateSuccess(validationString: String) {
        if (validationString.isNotEmpty()) {
            Utility.showErrorOnEditText(
                requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText),
                validationString
            )
            newPin = false;
        } else {
            Utility.showSuccessOnEditText(
                requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText)
            )
            newPin = true;
        }
        updateValidation()
    }

    /**
     * The button is enabled only when both newPin and confirmPin are true. For example, newPin
     * true with confirmPin false, or newPin false with either value of confirmPin, leaves it
     * disabled.
     */
    fun updateValidation() {
        if (newPin) {
            if (confirmPin) {
                requireView().findViewById<RoundButton>(R.id.setNewPinConfirmButton)
                    .enableDefaultButtonWithAlpha()
            } else {
                requireView().findViewById<RoundButton>(R.id.setNewPinConfirmButton)
                    .disableDefaultButtonWithAlpha()
            }
        } else {
            requireView().findViewById<RoundButton>(R.id.setNewPinConfirmButton)
                .disableDefaultButtonWithAlpha()
        }
    }

    /**
     * This method is called to set up UI components.
     */
    fun setupUI() {
        setNewpinLabel()
        // dialogListener must be set here, before any success result arrives, because
        // openSuccessDialog passes the listener in when it builds the dialog.
        setNewpinDialogListwner()
        setConfirmpinButton()
        setNewpinToolbar()
        setNewPinEditText()
        setConfirmPinEditText()
        // Registers the listener used by the shared error dialog helper, so it is ready before any
        // error dialog is shown.
        Utility.setErrorDialogListner()
    }

    /**
     * Built once in setNewpinDialogListwner and reused for every success dialog.
     */
    private var dialogListener: AlertDialogListener? = null
    /**
     * Identifies if ok or cancel is clicked.
     */
    fun setNewpinDialogListwner () {
        // OK ends the flow: the stored mobile number is cleared and the configured activity is
        // started.
        this.dialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                ForgotpincoreRouter.forgotpincoreDependency.userMobileNumber = ""
                val intent = Intent(
                    context,
                    ForgotpincoreRouter.forgotpincoreDependency.showClassAfterForgotPin
                )
                // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target activity to
                // the front and removes the activities above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // The log-in's first screen reads whether it shows another user's log-in.
                intent.putExtra("ShowAnotherUser", false)
                // If the fragment is no longer attached, context is null and nothing is started.
                context?.startActivity(intent)
            }

            // Cancel does nothing, so the user stays on this screen.
            override fun onCancelClick() {

            }
        }


    }
    /**
     * Replaced each time openSuccessDialog runs.
     */
    private var successDialog: MaterialDialog? = null
    /**
     * Sets up the toolbar; the back icon closes the activity.
     */
    fun setNewpinToolbar (){
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar)
            .setToobarColor(resources.getColor(R.color.white))
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar).setTitleText(resources.getString(R.string.forgotpin_label_text))
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar).setTitleTextColor(resources.getColor(R.color.verifysecurityquestion_toolbar_color))
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar).setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar).isTextAlignmentCenter(true)
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar).setToolbarIcon(resources.getDrawable(R.drawable.forgotpin_toolbar_backarrow))
        // The back arrow finishes the host activity without asking for confirmation and without
        // clearing any stored flow data.
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar).getToolbarImageView().setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * This method is used to set Confirm UI components.
     */
    fun setConfirmpinButton () {
        requireView().findViewById<RoundButton>(R.id.setNewPinConfirmButton).setText(resources.getString(R.string.setnewpin_confirm_button_text))
        // Starts disabled to match the initial false flags; only updateValidation enables it.
        requireView().findViewById<RoundButton>(R.id.setNewPinConfirmButton).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.setNewPinConfirmButton).setOnClickListener(View.OnClickListener {
            // Compares the two fields as plain strings, so the PINs must match exactly. "1234" and
            // "1234" go on to the API call, while "1234" and "1243" do not.
            if (requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).inputBox.text.toString() == requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).inputBox.text.toString()){
                showLoading()
                // The loading shown just before this call is hidden only by one of the three
                // result subscriptions in bindViewConsumer.
                setnewpincoreViewModel.callInitiatedApi(
                    requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).inputBox.text.toString(),
                    requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).inputBox.text.toString()
                )
            }else {
                // A mismatch goes through the normal confirm handler as a non-empty message, so
                // confirmPin becomes false, the message appears on the field and the button is
                // disabled again.
                handleConfirmPinValidateSuccess("Please enter PIN thant matches the first")
            }
        })
        // Called after the text, enabled state and listener have been set.
        requireView().findViewById<RoundButton>(R.id.setNewPinConfirmButton).setupPrimaryButtonView()
    }

    /**
     * This method is used to set up the new pin label.
     */
    fun setNewpinLabel (){
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.setNewPinLabel).setText(resources.getString(R.string.setnewpin_label_text))
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.setNewPinLabel).setTextColor(resources.getColor(R.color.setnewpin_label_color))
    }

    /**
     * This method is set UI components for editText new of Pin.
     */
    fun setNewPinEditText ()  {
        // Numeric password input, a Next key action and a maximum length taken from CoreSDK; the
        // same settings are used for the confirm field, except that its key action is Done.
        requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).setEditTextUi(
            resources.getString(R.string.setnewpin_newpin_hint_text),
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
            EditorInfo.IME_ACTION_NEXT,
            CoreSDK.getInstance().getPinMaxLength(),
            R.id.newPinEditText,
            "newpin"
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText)
            .setEditTextBackground(resources.getDrawable(R.drawable.verifymobilenumber_edittext_success))
        // The letter spacing and the larger-dot masking are applied to the inner input box, not to
        // the wrapper view.
        requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).inputBox.letterSpacing = ForgotpincoreConstant.SPACINGSIZE
        requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).inputBox.setTransformationMethod(
            BiggerDotPasswordTransformationMethod
        )
        // Next triggers validation of the new PIN. Returning false lets the default Next handling
        // still move focus on.
        requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).inputBox.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    if(actionId == EditorInfo.IME_ACTION_NEXT){
                        setnewpinrmaViewModel.validateNewPin(requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).inputBox.text.toString())
                        return false
                    }
                    return false
                }
            }
        )
        // Gaining focus hides any earlier error. Losing focus validates the current text, and the
        // result comes back through newpinValidationSubject.
        requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).inputBox.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).showUiOnFocus()
                    requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).hideErrorText()
                } else {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).showUiOnNonFocus()
                    setnewpinrmaViewModel.validateNewPin(requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).inputBox.text.toString())
                }
            }
    }

    /**
     * This method is used to set Confirm pin editText UI components.
     */
    fun setConfirmPinEditText() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).setEditTextUi(
            resources.getString(R.string.setnewpin_confirmpin_hint_text),
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
            EditorInfo.IME_ACTION_DONE,
            CoreSDK.getInstance().getPinMaxLength(),
            R.id.confirmPinEditText,
            "confirmpin"
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText)
            .setEditTextBackground(resources.getDrawable(R.drawable.verifymobilenumber_edittext_success))
        requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).inputBox.letterSpacing = ForgotpincoreConstant.SPACINGSIZE
        requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).inputBox.setTransformationMethod(
            BiggerDotPasswordTransformationMethod
        )
        // The confirm PIN is validated against the new PIN's current text whenever the confirm
        // field loses focus.
        requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).inputBox.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).showUiOnFocus()
                    requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).hideErrorText()
                } else {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).showUiOnNonFocus()
                    setnewpinrmaViewModel.validateConfirmPin(
                        requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).inputBox.text.toString(),
                        requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).inputBox.text.toString()
                    )
                }
            }
        // Done triggers the same check as losing focus, and returning false keeps the default Done
        // handling.
        requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).inputBox.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    if(actionId == EditorInfo.IME_ACTION_DONE){
                        setnewpinrmaViewModel.validateConfirmPin(requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).inputBox.text.toString(), requireView().findViewById<EdittextFloatingLabels>(R.id.newPinEditText).inputBox.text.toString())
                        return false
                    }
                    return false
                }
            }
        )
        // Any edit hides the success icon, so the tick never stays next to text that has not been
        // checked again.
        requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).inputBox.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable) {
                requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText).hideIcon()
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Set up last, after both fields are configured, because the keyboard listener works on
        // the confirm field.
        checkErrorOnKeyBoardDown()
    }

    /**
     * Removes focus from the confirm pin field when the keyboard is hidden.
     */
    private fun checkErrorOnKeyBoardDown() {
        // Requires the fragment's context to be an Activity. Clearing focus when the keyboard
        // closes runs the confirm field's focus-loss validation, so an error can appear without
        // the user leaving the field.
        KeyboardVisibilityEvent.setEventListener(context as Activity, object :
            KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (!isOpen) {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.confirmPinEditText)
                        .clearFocus()
                }
            }
        })
    }


    /**
     * Builds a new dialog with dialogListener, so OK runs onOkClick. The close icon is hidden, and
     * the title, message, image and button are centred with the same gravity constant.
     */
    fun openSuccessDialog () {
        successDialog = MaterialDialog(dialogListener)
        // The dialog is shown before it is styled, so every setter below changes a dialog that is
        // already open.
        successDialog!!.showDialog(requireActivity())
        successDialog!!.showHideCloseIcon(false)
        successDialog!!.setTitle(resources.getString(R.string.successDialog_title_text))
        successDialog!!.setMessage(resources.getString(R.string.successDialog_description_text))
        successDialog!!.setDialogIcon(resources.getDrawable(R.drawable.setnewpin_success_icon))
        successDialog!!.setOkButtonText(resources.getString(R.string.successDialog_button_text))
        successDialog!!.setOkButtonBackgroundColor(resources.getDrawable(R.drawable.rounded_button_enabled))
        successDialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        successDialog!!.setRoundButtonBorderColor(resources.getColor(R.color.white))
        successDialog!!.setTitleTextAlignment(ForgotpincoreConstant.CENTER_GRAVITY)
        successDialog!!.setMessageTextAlignment(ForgotpincoreConstant.CENTER_GRAVITY)
        successDialog!!.setButtonAlignment(ForgotpincoreConstant.CENTER_GRAVITY)
        successDialog!!.setTitleImageAlignment(ForgotpincoreConstant.CENTER_GRAVITY)
        successDialog!!.setButtonPadding(resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
            resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding),
            resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
            resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding))
    }


}
