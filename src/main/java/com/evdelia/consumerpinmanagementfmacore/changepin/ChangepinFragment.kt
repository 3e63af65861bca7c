/*
 * Runs a PIN change screen with three masked numeric fields (old, new and confirm), a submit
 * button, and success and error dialogs. onActivityCreated calls setupUI first, which installs the
 * dialog listeners, fields and button. It then calls bindView, which subscribes to the change-pin
 * SDK's streams for validation results, loading, success, failure and errors, and draws each
 * result on the main thread. Field validation runs when a field loses focus, and the shared
 * textWatcher turns the button on only when every needed field has text. The router's
 * pinmanagementfmacoreDependency supplies the view type, hints, a stored old PIN, the user
 * identifier and what to do after success.
 */
package com.evdelia.consumerpinmanagementfmacore.changepin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import com.evdelia.consumerpinmanagementfmacore.PinmanagementfmacoreRouter
import com.evdelia.consumerpinmanagementfmacore.R
import com.evdelia.consumerpinmanagementfmacore.util.BiggerDotPasswordTransformationMethod
import com.evdelia.consumerpinmanagementfmacore.util.ChangepinEnum
import com.evdelia.consumerpinmanagementrmacore.changepinrma.ChangepinrmaFlowCallBack
import com.evdelia.consumerpinmanagementrmacore.changepinrma.model.ChangepinrmaResponse
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangepinFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {


    /**
     * Set by setErrorDialogListner at the end of setupUI and handed to each error dialog, so it
     * stays null if showErrorDialog runs before setupUI.
     */
    private var errorDialogListener: AlertDialogListener? = null
    /**
     * Set by setNewpinDialogListwner as the first step of setupUI; openSuccessDialog passes it to
     * every success dialog it creates.
     */
    private var dialogListener: AlertDialogListener? = null
    /**
     * Created when the fragment is constructed; its changePinSdk holds the inner view model whose
     * streams and validate and submit methods this fragment drives.
     */
    private val changepinViewModel = ChangepinModule.createChangepinViewModel()
    /**
     * Replaced with a new MaterialDialog on every openSuccessDialog call; the earlier instance is
     * not dismissed here.
     */
    private var successDialog: MaterialDialog? = null
    /**
     * Replaced with a new MaterialDialog on every showErrorDialog call, in the same way as
     * successDialog.
     */
    private var errorDialog: MaterialDialog? = null

    /**
     * Every requireView().findViewById lookup below expects this layout's ids, such as
     * changepin_old_pin and changepin_button.
     */
    override fun getLayoutId(): Int {
        return R.layout.changepin_fragment
    }

    /**
     * Returns the same instance held in the field, so the base class and this fragment work on one
     * view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        return changepinViewModel
    }

    /**
     * Runs after the view exists, so requireView() works. setupUI must come before bindView so the
     * dialog listeners are set before any subscription can open a dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Configures the fields, the heading, the button and both dialog listeners.
        setupUI()
        // Subscribes to the SDK streams and registers the flow callback.
        bindView()
    }

    /*
  * Implementation of the TextWatcher Class
  * */
    private val textWatcher = object : TextWatcher {
        // One watcher instance is added to all three fields in setupPinET, so an edit in any field
        // re-checks the button state.
        override fun afterTextChanged(editable: Editable) {

            //changePin Button enabled/disabled with UI change

            checkFieldsForEmptyValues()

        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }
    }

    /**
     * Enables the button only when the old PIN is present, either typed or held in the
     * dependency's oldPin, and both the new and the confirm fields are non-empty. Example: in the
     * reset view the old field is hidden, but with a stored oldPin of "1234" and both new fields
     * filled, the button is enabled. Any failed check falls through to the disable call.
     */
    private fun checkFieldsForEmptyValues() {
        if (!TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_old_pin).inputBox.text.toString()) ||
            PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.oldPin.isNotEmpty()

        ) {
            if (!TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_new_pin).inputBox.text.toString())
            ) {
                if (!TextUtils.isEmpty(
                        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_confirm_pin).inputBox.text.toString()
                    )
                ) {
                    requireView().findViewById<RoundButton>(R.id.changepin_button).enableDefaultButtonWithAlpha()
                    return
                }
            }
        }

        // Reached whenever any of the nested checks fails, including when all fields are empty.
        requireView().findViewById<RoundButton>(R.id.changepin_button).disableDefaultButtonWithAlpha()

    }


    /**
     * The work is subscribed on the computation scheduler and observed on the main thread, because
     * every handler restyles views. Each Disposable goes into compositeDisposable so the base
     * class can release it.
     */
    private fun bindEditTextValidation() {
        compositeDisposable.add(
            changepinViewModel.changePinSdk
                .changepinViewModel
                .getOldPinValidation()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The old-PIN stream emits a Boolean: true clears the error with an empty
                    // message, false shows the fixed old-PIN error string. The old field never
                    // gets a success icon.
                    if (it) {
                        handlePinValidation(
                            "",
                            requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_old_pin),
                            false
                        )
                    } else {
                        handlePinValidation(
                            resources.getString(R.string.changepin_oldpin_error_text),
                            requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_old_pin),
                            false
                        )
                    }
                }
        )

        compositeDisposable.add(
            changepinViewModel.changePinSdk
                .changepinViewModel
                .getNewPinValidation()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The new-PIN stream emits the message itself; an empty string means valid and
                    // clears the error.
                    handlePinValidation(
                        it,
                        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_new_pin),
                        false
                    )
                }
        )


        compositeDisposable.add(
            changepinViewModel.changePinSdk
                .changepinViewModel
                .getConfirmPinValidation()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only the confirm field passes true, so it alone shows the success icon once
                    // its message is empty.
                    handlePinValidation(
                        it,
                        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_confirm_pin),
                        true
                    )

                }
        )


    }


    private fun bindView() {
        // Sets up the three field-validation subscriptions before the loading, success and failure
        // streams.
        bindEditTextValidation()


        compositeDisposable.add(
            changepinViewModel.changePinSdk
                .changepinViewModel
                .showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // The `!!` throws if the stream ever emits null; true shows the base class's
                    // loading UI and false hides it.
                    if (it!!) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
        )



        // Each success emission builds and shows a new success dialog.
        compositeDisposable.add(
            changepinViewModel.changePinSdk
                .changepinViewModel
                .getChangePinSuccessSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The flow callback's onChangepinSuccess in setChangePinFlowcallback also
                    // calls this method.
                    openSuccessDialog()

                }
        )

        compositeDisposable.add(

            changepinViewModel.changePinSdk
                .changepinViewModel
                .showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Passes the emitted value to the base fragment's showMobiquityError.
                    showMobiquityError(it)
                }
        )


        compositeDisposable.add(
            changepinViewModel.changePinSdk
                .changepinViewModel
                .getChangePinFailedSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A null or empty errors list falls back to the generic response-error string;
                    // otherwise only the first error's message is shown. Example: errors = [A, B]
                    // shows A's message.
                    if (it!!.errors.isNullOrEmpty()) {
                        // showErrorDialog casts this context to Activity; a fragment's
                        // requireContext() returns its host activity.
                        showErrorDialog(requireContext(), requireContext().getString(R.string.common_response_error_reason))
                    } else {
                        showErrorDialog(requireContext(), it!!.errors[0].message)
                    }
                }
        )


        // Runs last in bindView, after all the stream subscriptions are in place.
        setChangePinFlowcallback()


    }

    private fun setChangePinFlowcallback() {
        // The identifier is set on the SDK before the callback is registered; the value comes from
        // the router dependency.
        changepinViewModel.changePinSdk.identifierValue =
            PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.userIdentifier


        changepinViewModel.changePinSdk.setChangepinFlowCallback(object : ChangepinrmaFlowCallBack {
            override fun onChangepinSuccess(userinfoResponse: ChangepinrmaResponse) {
                // Opens the same dialog as the success subject in bindView, through a separate
                // path.
                openSuccessDialog()
            }

            override fun onChangepinFailed(userinfoResponse: ChangepinrmaResponse) {

            }

            override fun onChangepinThrowable(error: Throwable) {

            }
        })
    }


    /**
     * Sets up one PIN field as numeric password input with the SDK's maximum PIN length. It adds
     * the shared textWatcher and swaps the default masking for the bigger-dot transformation. The
     * IME action defaults to NEXT; only the confirm field passes DONE.
     */
    fun setupPinET(
        edittextFloatingLabels: EdittextFloatingLabels,
        hint: String,
        tagid: Int,
        tagname: String,
        imeOption: Int = EditorInfo.IME_ACTION_NEXT
    ) {

        edittextFloatingLabels.setEditTextUi(
            hint,
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
            imeOption,
            CoreSDK.getInstance().getPinMaxLength(),
            tagid,
            tagname
        )

        // Starts the field in its unfocused look. Focus changes later switch looks through
        // validationUIPin.
        edittextFloatingLabels.showUiOnNonFocus()

        // The same watcher object is added to every field, so button state always reflects all
        // three fields together.
        edittextFloatingLabels.inputBox.addTextChangedListener(textWatcher)

        edittextFloatingLabels.inputBox.setContentDescription(hint)
        // Uses the locale's medium font, loaded through FontCache with this fragment's context.
        edittextFloatingLabels.inputBox.typeface =
            FontCache.get(LocaleHelper.getMediumFont(), requireContext())
        edittextFloatingLabels.inputBox.setTransformationMethod(BiggerDotPasswordTransformationMethod)
        // Letter spacing is read from the same transformation object so the masked dots are spaced
        // to match.
        edittextFloatingLabels.inputBox.setLetterSpacing(BiggerDotPasswordTransformationMethod.LETTER_SPACING)
    }


    /**
     * Only called for the expiry and self views; in the reset view the old field is hidden and
     * never set up.
     */
    private fun setupOldPin() {
        setupPinET(
            requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_old_pin),
            PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.changePinAfterLoginOldPinHint,
            R.id.changepin_old_pin,
            "OldPin"
        )
        // When the field loses focus, sends its current text to validateOldPin; the result arrives
        // on the old-PIN stream bound in bindEditTextValidation.
        validationUIPin(
            requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_old_pin),
            {
                changepinViewModel.changePinSdk
                    .changepinViewModel
                    .validateOldPin(requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_old_pin).inputBox.text.toString())
            })
    }

    private fun setupNewPin() {
        setupPinET(
            requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_new_pin),
            PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.changePinNewHint,
            R.id.changepin_new_pin,
            "NewPin"
        )
        // Validates the new PIN against the old field's text as it stands. In the reset view that
        // is the text of the hidden, never-configured old field.
        validationUIPin(
            requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_new_pin),
            {
                changepinViewModel.changePinSdk
                    .changepinViewModel
                    .validateNewPin(
                        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_new_pin).inputBox.text.toString(),
                        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_old_pin).inputBox.text.toString()
                    )
            })
    }

    private fun setupConfirmPin() {
        // The only field given IME_ACTION_DONE, so its keyboard shows a Done key instead of Next.
        setupPinET(
            requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_confirm_pin),
            PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.changePinConfirmpinHint,
            R.id.changepin_confirm_pin,
            "ConfirmPin", EditorInfo.IME_ACTION_DONE
        )

        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_confirm_pin).inputBox
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
                    // Pressing Done clears focus on the wrapper and validates new and confirm
                    // together; other actions are ignored.
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_confirm_pin)
                            .clearFocus()
                        changepinViewModel.changePinSdk.changepinViewModel.validateConfirmPin(
                            requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_new_pin).inputBox.text.toString(),
                            requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_confirm_pin).inputBox.text.toString()
                        )
                    }
                    // Returning false leaves the action unconsumed, so the system's default
                    // handling of Done still runs.
                    return false
                }
            })

        // Also validates on focus loss, so the confirm PIN is checked whether the user taps Done
        // or moves away.
        validationUIPin(requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_confirm_pin),
            {
                changepinViewModel.changePinSdk.changepinViewModel.validateConfirmPin(
                    requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_new_pin).inputBox.text.toString(),
                    requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_confirm_pin).inputBox.text.toString()
                )
            })
    }


    /**
     * Picks which parts to show from the dependency's viewType. EXPIRY shows the heading and the
     * old field. RESET shows the heading and hides the old field, so the stored oldPin is used at
     * submit. SELF hides the heading and shows the old field. The new field, confirm field and
     * button are set up for every view type.
     */
    private fun setupUI() {
        // Set first so the success listener exists before any stream can open a success dialog.
        setNewpinDialogListwner()

        // The when has no else branch, so a viewType matching none of the three cases changes
        // neither the heading nor the old field.
        when (PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.viewType) {

            ChangepinEnum.CHANGE_PIN_EXPIRY -> {
                showHeadingLayout()
                setupOldPin()
            }
            ChangepinEnum.CHANGE_PIN_RESET -> {
                showHeadingLayout()
                requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_old_pin).visibility =
                    View.GONE
            }
            ChangepinEnum.CHANGE_PIN_SELF -> {
                requireView().findViewById<LinearLayout>(R.id.changepin_heading_layout).visibility = View.GONE
                setupOldPin()
            }
        }

        // Set up after the old field, because its validation reads the old field's text.
        setupNewPin()

        setupConfirmPin()

        setupButton()
        // The error listener is set last; bindView, which can open error dialogs, runs only after
        // setupUI returns.
        setErrorDialogListner()
    }

    fun setupButton() {

        // The button starts disabled; only checkFieldsForEmptyValues enables it once the needed
        // fields are filled.
        requireView().findViewById<RoundButton>(R.id.changepin_button).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.changepin_button).setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.changepin_button).setText(resources.getString(R.string.changepin_button_text))
        requireView().findViewById<RoundButton>(R.id.changepin_button).setContentDescription(
            resources.getString(
                R.string.changepin_button_text
            )
        )

        requireView().findViewById<RoundButton>(R.id.changepin_button).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                // A non-empty stored oldPin overrides whatever was typed. Example: stored "1234"
                // and typed "9999" sends "1234".
                var oldPinText =
                    requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_old_pin).inputBox.text.toString()
                if (PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.oldPin.isNotEmpty()) {
                    oldPinText = PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.oldPin
                }

                // The call returns nothing here; its outcome comes back through the loading,
                // success, failure and error streams subscribed in bindView.
                changepinViewModel.changePinSdk.changepinViewModel.changePinCall(
                    oldPinText,
                    requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_new_pin).inputBox.text.toString(),
                    requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_confirm_pin).inputBox.text.toString())

            }
        })
    }

    /**
     * Loads the resource as a LayerDrawable from the CoreSDK context, recolors its first layer and
     * returns the whole layer list. It throws ClassCastException if the resource is not a layer
     * list or its first layer is not a GradientDrawable.
     */
    fun getDrawable(drawableId: Int, color: Int): Drawable {
        val coreSDK = CoreSDK.getInstance()
        val context = coreSDK.getContext()
        val gradientDrawable =
            context.getResources().getDrawable(drawableId) as LayerDrawable
        val item = gradientDrawable.getDrawable(0) as GradientDrawable
        item.setColor(color)
        return gradientDrawable
    }


    /**
     * Replaces any focus listener already on the input box. The action runs only when focus is
     * lost, never when it is gained.
     */
    private fun validationUIPin(editText: EdittextFloatingLabels, action: () -> Unit) {

        editText.inputBox.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    // Switches the field to its focused look and hint colors.
                    editText.showUiOnFocus()
                    editText.setHintColor(R.color.mobiquityuilibrary_edittext_focused_hint_color,
                        R.color.mobiquityuilibrary_edittext_focused_hint_color)

                } else {
                    editText.showUiOnNonFocus()
                    editText.setHintColor(R.color.floating_edittext_hint_textcolor,
                        R.color.floating_edittext_hint_textcolor)

                    // Runs after the unfocused styling, so the validation result that comes back
                    // on a stream restyles the field last.
                    action()
                }
            }
        }
    }

    /**
     * An empty errorMsg means valid: it restores the normal background, hides the error text and
     * optionally shows the success icon. A non-empty errorMsg disables the field, sets the error
     * background, shows the message and hides any icon.
     */
    private fun handlePinValidation(
        errorMsg: String,
        editText: EdittextFloatingLabels,
        showSuccessIcon: Boolean
    ) {

        // The subscriptions pass an empty string to mean valid, so any non-empty text takes the
        // error branch.
        if (errorMsg.isEmpty()) {
            editText.setEditTextBackground(
                resources.getDrawable(
                    R.drawable.pinmanagement_edittext_background
                )
            )
            editText.setHintColor(R.color.floating_edittext_hint_textcolor,
                R.color.floating_edittext_hint_textcolor)
            if (showSuccessIcon)
                editText.showIcon(
                    resources.getDrawable(R.drawable.changepin_mobiquityui_success_icon),
                    2
                )

            editText.hideErrorText()
        } else {
            // Nothing in this fragment calls setEnabled(true) again, not even resetEditText.
            editText.setEnabled(false)
            editText.setEditTextBackground(resources.getDrawable(R.drawable.floating_edittext_error))
            editText.setHintColor(R.color.floating_edittext_hint_textcolor,
                R.color.floating_edittext_hint_textcolor)
            editText.setErrorText(errorMsg)
            editText.showErrorText()
            editText.hideIcon()
        }
    }

    /**
     * Shows the dialog first and then fills in its title, message, icon and button. OK is handled
     * by dialogListener, which setupUI must have assigned before this runs.
     */
    fun openSuccessDialog() {
        successDialog = MaterialDialog(dialogListener)
        successDialog!!.showDialog(requireActivity())
        // Hides the close icon, so the OK button is the only visible way out, and it leads to the
        // post-success navigation.
        successDialog!!.showHideCloseIcon(false)
        successDialog!!.setTitle(resources.getString(R.string.successDialog_title_text))
        successDialog!!.setMessage(resources.getString(R.string.successDialog_description_text))
        successDialog!!.setDialogIcon(resources.getDrawable(R.drawable.changepin_success_icon))
        successDialog!!.setOkButtonText(resources.getString(R.string.successDialog_button_text))
        successDialog!!.setOkButtonBackgroundColor(resources.getDrawable(R.drawable.changepin_success_button))
        successDialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        successDialog!!.setRoundButtonBorderColor(resources.getColor(R.color.white))

        successDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        successDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        successDialog!!.setButtonAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        successDialog!!.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        // Left and right padding share one dimension, and top and bottom share another.
        successDialog!!.setButtonPadding(
            resources.getDimensionPixelSize(R.dimen.changepin_success_button_left_padding),
            resources.getDimensionPixelSize(R.dimen.changepin_success_button_bottom_padding),
            resources.getDimensionPixelSize(R.dimen.changepin_success_button_left_padding),
            resources.getDimensionPixelSize(R.dimen.changepin_success_button_bottom_padding)
        )
    }


    /**
     * Builds the success OK handler, which has two paths. If actionOnChangePinSuccess is set, the
     * activity finishes and then the action runs. Otherwise showClassAfterChangePin starts with
     * CLEAR_TASK and NEW_TASK, which clears the current task so Back cannot return to this screen.
     */
    fun setNewpinDialogListwner() {
        dialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                if (PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.actionOnChangePinSuccess != null) {
                    // The activity finishes before the action is invoked.
                    requireActivity().finish()
                    PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.actionOnChangePinSuccess?.invoke()
                } else {

                    val returnIntent = Intent(requireContext(), PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.showClassAfterChangePin)
                    // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are set.
                    returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

                    requireActivity().startActivity(returnIntent)
                }
            }

            // The cancel callback does nothing.
            override fun onCancelClick() {}
        }
    }


    /**
     * Casts the given context to Activity, which throws ClassCastException for any other context.
     * The dialog uses errorDialogListener, so OK clears the fields through resetEditText.
     */
    fun showErrorDialog(context: Context, errorMessage: String) {
        errorDialog = MaterialDialog(errorDialogListener)
        val activity = context as Activity

        errorDialog!!.showDialog(activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(activity.resources.getString(R.string.errorDialog_title_text))
        // Uses the error-specific OK button background, unlike the success dialog's button
        // drawable.
        errorDialog!!.setOkButtonBackgroundColor(activity.resources.getDrawable(R.drawable.changepin_mobiquity_ok_button))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(activity.resources.getDrawable(R.drawable.changepin_mobiquityui_error_icon))
        errorDialog!!.setOkButtonText(activity.resources.getString(R.string.errorDialog_button_text))
        errorDialog!!.setRoundButtonTextColor(activity.resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(activity.resources.getColor(R.color.white))

        errorDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setButtonAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)

        //setting button padding
        errorDialog!!.setButtonPadding(
            activity.resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
            activity.resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding),
            activity.resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
            activity.resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding)
        )
    }


    /*
   * Reset edittext
   * */
    fun resetEditText() {
        // Clearing the text fires textWatcher for each field, which disables the button again.
        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_confirm_pin).inputBox.setText("")
        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_new_pin).inputBox.setText("")
        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_old_pin).inputBox.setText("")

        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_confirm_pin).showUiOnNonFocus()
        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_new_pin).showUiOnNonFocus()
        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_old_pin).showUiOnNonFocus()
        // Only the confirm field can show the success icon, so it is the only icon hidden here.
        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_confirm_pin).hideIcon()

        // Puts focus back on the old PIN field to start the next attempt.
        requireView().findViewById<EdittextFloatingLabels>(R.id.changepin_old_pin).requestFocus()

    }

    fun setErrorDialogListner() {
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                // Dismissing an error starts a fresh attempt with all three fields emptied.
                resetEditText()
            }

            override fun onCancelClick() {}
        }
    }

    /*
      * Handling Header layout
      * */
    private fun showHeadingLayout() {

        // The title and subtitle text come from the router dependency; their sizes and colors come
        // from this module's resources.
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.changepin_heading_title).text =
            PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.changePinTitleText
        // Utils.getDimensionSize returns an Int that is converted to Float for setTextSize.
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.changepin_heading_title).setTextSize(
            Utils.getDimensionSize(R.dimen.changepin_title_text).toFloat())

        requireView().findViewById<TextViewTitleRegularNormal>(R.id.changepin_heading_subtitle).text =
            PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.changePinSubTitleText
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.changepin_heading_subtitle).setTextSize(
            Utils.getDimensionSize(R.dimen.changepin_subtitle_text).toFloat())


        // Colors the title and subtitle with this module's changepin_title_text and
        // changepin_subtitle_text colors.
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.changepin_heading_title).setTextColor(
                resources
                    .getColor(R.color.changepin_title_text))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.changepin_heading_subtitle).setTextColor(  resources
            .getColor(R.color.changepin_subtitle_text))
    }


}
